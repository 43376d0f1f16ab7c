/*
 * Progress listener that CutThread hands to AudioDecoder.open; it keeps a reference to that thread
 * and answers every progress report with true, whatever the fraction.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter.codecs.AudioDecoder;

class CutProgressListener implements AudioDecoder.ProgressListener {

    final CutThread thread;


    CutProgressListener(final CutThread thread) {
        this.thread = thread;
    }


    @Override
    public boolean onProgress(double fractionComplete) {
        return true;
    }
}
