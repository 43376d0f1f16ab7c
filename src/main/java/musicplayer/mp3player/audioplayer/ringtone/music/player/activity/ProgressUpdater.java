/*
 * Self-repeating task that copies MusicPlayer's current position into the activity's seek bar and
 * reposts itself on the activity's handler every 100 ms.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

class ProgressUpdater implements Runnable {
    final WaveOpenWithIntent_new activity;

    ProgressUpdater(WaveOpenWithIntent_new c) {
        this.activity = c;
    }

    @Override
    public void run() {
        try {
            int playPos = MusicPlayer.getPosition();
            this.activity.seekBar.setProgress(playPos);
            // An exception thrown before this repost ends the loop silently until something posts
            // the task again.
            activity.handler.postDelayed(this, 100);
        } catch (Exception ignored) {
        }
    }
}
