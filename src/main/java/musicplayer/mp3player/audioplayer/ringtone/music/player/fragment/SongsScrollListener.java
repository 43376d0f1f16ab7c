/*
 * Hides the shuffle button while the song list scrolls down (positive dy) and shows it on upward
 * scrolling. The visibility checks skip a call when the button is already in that state; a zero dy
 * changes nothing.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SongsScrollListener extends RecyclerView.OnScrollListener {
    final SongsFragment fragment;

    SongsScrollListener(SongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (dy > 0 && fragment.shuffleFab.getVisibility() == View.VISIBLE) {
            fragment.shuffleFab.hide();
        } else if (dy < 0 && fragment.shuffleFab.getVisibility() != View.VISIBLE) {
            fragment.shuffleFab.show();
        }
    }
}
