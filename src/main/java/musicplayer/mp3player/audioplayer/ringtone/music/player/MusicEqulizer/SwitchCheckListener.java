/*
 * Toggle handler that passes the switch's new checked state straight to the equalizer screen's
 * dragLayout each time it flips.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicEqulizer;

import android.widget.CompoundButton;

class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final music_Equalizer_bar equalizer;

    SwitchCheckListener(music_Equalizer_bar equalizer) {
        this.equalizer = equalizer;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.equalizer.dragLayout(isChecked);
    }
}
