/*
 * Seek bar handler for one equalizer band. Progress is an offset from baseLevel and is applied to
 * Player's shared equalizer. It is then copied into the screen's levels, MainActivity's static
 * array and the saved state before the chart is refreshed. Starting a touch resets the preset
 * selection to position 0.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicEqulizer;

import android.widget.SeekBar;

import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.Player;

class BandSeekListener implements SeekBar.OnSeekBarChangeListener {
    final short band;
    final short baseLevel;
    final music_Equalizer_bar equalizer;

    BandSeekListener(music_Equalizer_bar equalizer, short band, short baseLevel) {
        this.equalizer = equalizer;
        this.band = band;
        this.baseLevel = baseLevel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
        Player.equalizer.setBandLevel(this.band, (short) (this.baseLevel + p));
        // The seek bar's id is used as the array index, so each band bar's id must be its band
        // index. The screen keeps the level relative to baseLevel, read back from the effect,
        // while MainActivity stores the absolute value, e.g. baseLevel -15 and p 20 give 5.
        this.equalizer.bandLevels[seekBar.getId()] = Player.equalizer.getBandLevel(this.band) - this.baseLevel;
        MainActivity.bandLevels[seekBar.getId()] = this.baseLevel + p;
        MainActivity.equalizerState.getBandLevels()[seekBar.getId()] = this.baseLevel + p;
        this.equalizer.chartData.updateValues(this.equalizer.bandLevels);
        this.equalizer.chartView.notifyDataUpdate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.equalizer.presetSpinner.setSelection(0);
        MainActivity.presetIndex = 0;
        MainActivity.equalizerState.setPresetPosition(0);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
