/*
 * Spinner handler that applies the chosen equalizer preset and updates each band's seek bar, the
 * chart and the stored levels from the effect. Position p selects effect preset p-1.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicEqulizer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.Player;

class PresetSelectListener implements AdapterView.OnItemSelectedListener {
    final music_Equalizer_bar equalizer;

    PresetSelectListener(music_Equalizer_bar equalizer) {
        this.equalizer = equalizer;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Position 0 is the custom entry; the rest map to the equalizer's presets.
        if (position != 0) {
            try {
                Player.equalizer.usePreset((short) (position - 1));
                // presetIndex changes only if usePreset did not throw.
                MainActivity.presetIndex = position;
                // Seek bars count from 0, so levels are shifted by the range minimum, e.g. minimum
                // -15 and a band at 3 give progress 18.
                short minLevel = Player.equalizer.getBandLevelRange()[0];
                // Exactly five bands are updated, so the seek bar and level arrays need at least
                // five entries.
                for (short i = (short) 0; i < (short) 5; i = (short) (i + 1)) {
                    this.equalizer.bandSeekBars[i].setProgress(Player.equalizer.getBandLevel(i) - minLevel);
                    this.equalizer.bandLevels[i] = Player.equalizer.getBandLevel(i) - minLevel;
                    MainActivity.bandLevels[i] = Player.equalizer.getBandLevel(i);
                    MainActivity.equalizerState.getBandLevels()[i] = Player.equalizer.getBandLevel(i);
                }
                this.equalizer.chartData.updateValues(this.equalizer.bandLevels);
                this.equalizer.chartView.notifyDataUpdate();
            } catch (Exception e) {
                // Any failure here shows a short toast, and bands already updated keep their new
                // values.
                Toast.makeText(this.equalizer.context, "Error while updating Equalizer", 0).show();
            }
        }
        // The position is saved even for 0 or after a failure.
        MainActivity.equalizerState.setPresetPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
