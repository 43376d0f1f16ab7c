/*
 * Opens the song popup menu for a search result row, without the remove-from-playlist and play
 * items. Menu clicks go to a SearchResultMenuItemListener, which receives this listener and
 * through it the adapter and position.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.view.View;
import android.widget.PopupMenu;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

class SearchResultMenuClickListener implements View.OnClickListener {
    final SearchResultsAdapter adapter;
    /**
     * Row index, fixed when the listener is created.
     */
    final int position;

    SearchResultMenuClickListener(SearchResultsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.adapter.activity, view);
        popupMenu.inflate(R.menu.song_side_menu);
        popupMenu.show();
        popupMenu.getMenu().removeItem(R.id.popup_song_removefrom_playlist);
        popupMenu.getMenu().removeItem(R.id.popup_song_play);
        popupMenu.setOnMenuItemClickListener(new SearchResultMenuItemListener(this));
    }
}
