/*
 * Knob handler that turns the knob value into a reverb preset. It stores the preset in
 * MainActivity and the saved state before applying it to Player's preset reverb.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicEqulizer;

import musicplayer.mp3player.audioplayer.ringtone.music.player.CustomViews.pan_AnalogController;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.Player;

class ThreeDChangeListener implements pan_AnalogController.ValueListener {
    final music_Equalizer_bar equalizer;

    ThreeDChangeListener(music_Equalizer_bar equalizer) {
        this.equalizer = equalizer;
    }

    @Override
    public void onValueChanged(int val) {
        // Integer division truncates: val 19 gives 6, val 10 gives 3 and val 3 gives 0.
        MainActivity.reverbPreset = (short) ((val * 6) / 19);
        MainActivity.equalizerState.setReverbPreset(MainActivity.reverbPreset);
        try {
            Player.presetReverb.setPreset(MainActivity.reverbPreset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The raw knob value is kept even when setPreset throws.
        this.equalizer.reverbLevel = val;
    }
}
