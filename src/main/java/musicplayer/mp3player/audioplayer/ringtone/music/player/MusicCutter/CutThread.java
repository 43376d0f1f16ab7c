/*
 * Background job that writes the chosen frame range of the activity's loaded sound to the output
 * path, then opens the written file with AudioDecoder. A failure becomes a user message that is
 * handed to the activity's handler as a WriteErrorPoster. Success hands a SaveRunnable to the same
 * handler. Either way the progress dialog is dismissed first.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import java.io.File;

import musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs.AudioDecoder;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

class CutThread extends Thread {

    final music_mp3CutterActivity activity;
    final int startFrame;
    final int endFrame;
    final int duration;
    final CharSequence title;

    CutThread(final music_mp3CutterActivity activity, final int startFrame, final int endFrame,
              final CharSequence title, final int duration) {
        this.activity = activity;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.title = title;
        this.duration = duration;
    }


    @Override
    public void run() {
        File outFile = new File(music_mp3CutterActivity.outputPath);
        try {
            // The third argument is a frame count, not an end frame: for startFrame 100 and
            // endFrame 350 it writes 250 frames starting at frame 100.
            activity.soundFile.writeSegment(outFile, startFrame, endFrame - startFrame);

            AudioDecoder.ProgressListener listener = new CutProgressListener(this);
            // Opening the just-written file through the decoder means a file it cannot read fails
            // here and takes the error path below.
            AudioDecoder.open(music_mp3CutterActivity.outputPath, listener);

        } catch (Exception e) {
            this.activity.progressDialog.dismiss();
            CharSequence errorMessage;
            Exception error = null;
            // Only an exception whose message equals this text exactly gets the no-space message,
            // and in that case no exception is passed on with it.
            if ("No space left on device".equals(e.getMessage())) {
                errorMessage = activity.getResources().getText(R.string.no_space_error);
                e = null;
            } else {
                errorMessage = activity.getResources().getText(R.string.write_error);
                error = e;
            }
            //error to user
            WriteErrorPoster writeErrorPoster = new WriteErrorPoster(this, errorMessage, error);
            // Posted rather than shown here, so the error is displayed from the handler's thread.
            activity.handler.post(writeErrorPoster);
            return;
        }
        //extraction sucessfull
        activity.progressDialog.dismiss();

        // The MediaStore insert and the after-save dialog run from the handler, not on this
        // thread.
        SaveRunnable saveRunnable = new SaveRunnable(this, outFile);

        activity.handler.post(saveRunnable);
    }
}
