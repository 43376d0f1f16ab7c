package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

/**
 * Confirm button of the "delete song" dialog opened from the search results menu.
 */
class SearchResultDeleteConfirmListener implements b.a.a.l.k {
    final SearchResultMenuItemListener listener;
    final ArrayList songList;

    SearchResultDeleteConfirmListener(SearchResultMenuItemListener listener, ArrayList songList) {
        this.listener = listener;
        this.songList = songList;
    }

    @Override
    public void a(b.a.a.l paramDialog, b.a.a.c_2 paramAction) {
        // Deletes the files, then removes the row from the search items at the position captured
        // at bind time.
        MusicUtils.deleteSongs(this.listener.menuClickListener.adapter.activity, this.songList);
        this.listener.menuClickListener.adapter.items.remove(this.listener.menuClickListener.position);
        SearchResultMenuClickListener clickListener = this.listener.menuClickListener;
        clickListener.adapter.d(clickListener.position);
        // Unlike PlaylistSongDeleteConfirmListener, songList is not cleared afterwards.
        this.listener.menuClickListener.adapter.c();
    }
}
