/*
 * Links the circular seek bar to playback. User drags move the player to the chosen position, and
 * the start and stop of tracking are ignored.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.CircularSeekBar;

class SeekBarListener implements CircularSeekBar.CircularSeekBarListener {
    final Player player;

    SeekBarListener(Player player) {
        this.player = player;
    }

    @Override
    public void onStartTracking(CircularSeekBar circularSeekBar) {
    }

    @Override
    public void onStopTracking(CircularSeekBar circularSeekBar) {
    }

    @Override
    public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
        // Only seek when the change comes from the user
        if (fromUser) {
            // Progress goes straight to seekTo, so the bar's range uses the same units as the
            // position that the progress updater writes into it.
            MusicPlayer.seekTo(progress);
            this.player.seekBar.setProgress(progress);
        }
    }
}
