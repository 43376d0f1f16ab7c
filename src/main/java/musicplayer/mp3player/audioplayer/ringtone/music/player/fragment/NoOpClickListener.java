/*
 * Click listener that ignores every click. Attaching it still makes the view clickable while
 * nothing reacts.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final Player player;

    NoOpClickListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
    }
}
