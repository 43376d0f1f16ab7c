/*
 * Click listener whose handler is empty, so clicks do nothing beyond keeping a Player reference.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

class IdleClickListener implements View.OnClickListener {
    final Player player;

    IdleClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
    }
}
