/*
 * Click handler that opens the equalizer screen's preset spinner by simulating a click on it, so
 * another view can trigger the dropdown.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicEqulizer;

import android.view.View;

class DropdownClickListener implements View.OnClickListener {
    final music_Equalizer_bar equalizer;

    DropdownClickListener(music_Equalizer_bar equalizer) {
        this.equalizer = equalizer;
    }

    @Override
    public void onClick(View v) {
        this.equalizer.presetSpinner.performClick();
    }
}
