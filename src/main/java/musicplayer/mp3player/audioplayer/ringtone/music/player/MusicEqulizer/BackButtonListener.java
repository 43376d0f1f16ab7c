/*
 * Click handler that forwards a click on its view to the equalizer screen's onBackPressed, so the
 * view acts as a back button.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicEqulizer;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final music_Equalizer_bar equalizer;

    BackButtonListener(music_Equalizer_bar equalizer) {
        this.equalizer = equalizer;
    }

    @Override
    public void onClick(View view) {
        this.equalizer.onBackPressed();
    }
}
