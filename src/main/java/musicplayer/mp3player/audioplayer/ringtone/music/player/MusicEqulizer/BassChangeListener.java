/*
 * Knob handler that scales the knob value into a bass boost strength, stores it in MainActivity,
 * then applies it to Player's bass boost and saves it to the state.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicEqulizer;

import musicplayer.mp3player.audioplayer.ringtone.music.player.CustomViews.pan_AnalogController;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.Player;

class BassChangeListener implements pan_AnalogController.ValueListener {
    final music_Equalizer_bar equalizer;

    BassChangeListener(music_Equalizer_bar equalizer) {
        this.equalizer = equalizer;
    }

    @Override
    public void onValueChanged(int val) {
        // The value is truncated: val 19 gives 1000 and val 10 gives 526. If the effect throws,
        // MainActivity keeps the new value but the state is not saved.
        MainActivity.bassStrength = (short) ((int) (val * 52.63158f));
        try {
            Player.bassBoost.setStrength(MainActivity.bassStrength);
            MainActivity.equalizerState.setBassStrength(MainActivity.bassStrength);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
