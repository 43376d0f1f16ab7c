package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.view.View;
import android.widget.PopupMenu;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

/**
 * Opens the side menu for the search row at the position captured at bind time.
 */
class SearchResultMenuClickListener implements View.OnClickListener {
    final SearchResultsAdapter adapter;
    final int position;

    SearchResultMenuClickListener(SearchResultsAdapter paramSearchResultsAdapter, int paramInt) {
        this.adapter = paramSearchResultsAdapter;
        this.position = paramInt;
    }

    @Override
    public void onClick(View paramView) {
        PopupMenu localPopupMenu = new PopupMenu(this.adapter.activity, paramView);
        localPopupMenu.inflate(R.menu.song_side_menu);
        // Items are removed after show, from the menu that is already showing.
        localPopupMenu.show();
        // Search results never come from a playlist, so this item is always removed.
        localPopupMenu.getMenu().removeItem(R.id.popup_song_removefrom_playlist);
        localPopupMenu.getMenu().removeItem(R.id.popup_song_play);
        localPopupMenu.setOnMenuItemClickListener(new SearchResultMenuItemListener(this));
    }
}
