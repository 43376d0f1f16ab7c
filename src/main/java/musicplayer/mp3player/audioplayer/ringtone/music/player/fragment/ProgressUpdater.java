/*
 * Periodic task that copies the playback position into the Player's time label and both progress
 * bars, then posts itself again on the Player's handler after 100 ms. Any exception skips the
 * repost and so ends the loop, as does removing the task from the handler.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

class ProgressUpdater implements Runnable {
    final Player player;

    ProgressUpdater(Player player) {
        this.player = player;
    }

    @Override
    public void run() {
        try {
            int j = MusicPlayer.getPosition();
            this.player.currentTimeText.setText(MusicUtils.formatTime(j));
            this.player.seekBar.setProgress(j);
            this.player.songProgressBar.setProgress(j);
            // Reschedules itself to refresh the progress every 100 ms
            this.player.handler.postDelayed(this, 100);
        } catch (Exception e) {
        }
    }
}
