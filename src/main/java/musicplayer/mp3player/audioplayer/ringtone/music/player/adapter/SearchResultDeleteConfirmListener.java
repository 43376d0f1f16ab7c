/*
 * Handles the positive button of the delete-song dialog for a search result. It deletes the songs
 * in the list it was given, removes the item at the menu's captured position from the adapter's
 * items, and notifies the adapter.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

/**
 * Confirm button of the "delete song" dialog opened from the search results menu.
 */
class SearchResultDeleteConfirmListener implements MaterialDialog.SingleButtonCallback {
    final SearchResultMenuItemListener listener;
    /**
     * The one-song list that SearchResultMenuItemListener builds for this menu click; a new list
     * is made for each click.
     */
    final ArrayList songList;

    SearchResultDeleteConfirmListener(SearchResultMenuItemListener listener, ArrayList songList) {
        this.listener = listener;
        this.songList = songList;
    }

    @Override
    public void onClick(MaterialDialog paramDialog, DialogAction paramAction) {
        MusicUtils.deleteSongs(this.listener.menuClickListener.adapter.activity, this.songList);
        this.listener.menuClickListener.adapter.items.remove(this.listener.menuClickListener.position);
        SearchResultMenuClickListener clickListener = this.listener.menuClickListener;
        clickListener.adapter.notifyItemRemoved(clickListener.position);
        // Unlike PlaylistSongDeleteConfirmListener, songList is not cleared afterwards.
        this.listener.menuClickListener.adapter.notifyDataSetChanged();
    }
}
