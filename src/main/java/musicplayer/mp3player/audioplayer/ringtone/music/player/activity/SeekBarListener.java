/*
 * Turns user drags on the activity's seek bar into MusicPlayer seeks; touch start and stop are
 * ignored.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.widget.SeekBar;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final WaveOpenWithIntent_new activity;

    SeekBarListener(WaveOpenWithIntent_new c) {
        this.activity = c;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic updates, such as ProgressUpdater's setProgress calls, arrive with fromUser
        // false, so they never trigger a seek back into the player.
        if (fromUser) {
            MusicPlayer.seekTo(progress);
            this.activity.seekBar.setProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
