/*
 * Click handler on the after-save dialog's delete button that asks the activity to delete the file
 * at the shared output path.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import android.view.View;

class DeleteClick implements View.OnClickListener {

    final SaveRunnable saver;


    DeleteClick(final SaveRunnable saver) {
        this.saver = saver;
    }


    @Override
    public void onClick(View v) {
        this.saver.thread.activity.deleteSong(saver.thread.activity, music_mp3CutterActivity.outputPath);
    }
}
