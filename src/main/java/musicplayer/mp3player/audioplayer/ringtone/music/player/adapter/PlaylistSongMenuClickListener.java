package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

/**
 * Opens the side popup menu for the row at the position captured when the row was bound.
 */
class PlaylistSongMenuClickListener implements View.OnClickListener {
    final PlaylistSongAdapter adapter;
    final int position;

    PlaylistSongMenuClickListener(PlaylistSongAdapter paramSongListAdapter, int paramInt) {
        adapter = paramSongListAdapter;
        position = paramInt;
    }

    @Override
    public void onClick(View paramView) {
        PopupMenu localPopupMenu = new PopupMenu(adapter.activity, paramView);
        localPopupMenu.inflate(R.menu.song_side_menu);
        // The menu is shown before items are removed, so the removals act on the menu that is
        // already showing.
        localPopupMenu.show();
        // "remove from playlist" only makes sense when the list shows a playlist
        if (adapter.playlistId == -1) {
            localPopupMenu.getMenu().removeItem(R.id.popup_song_removefrom_playlist);
        }
        localPopupMenu.getMenu().removeItem(R.id.popup_song_play);
        localPopupMenu.getMenu().removeItem(R.id.popup_song_addto_playlist);
        // The one-song list is built now, so the delete confirm acts on the song at click time.
        ArrayList localArrayList = new ArrayList<>();
        localArrayList.add(adapter.songs.get(position));
        localPopupMenu.setOnMenuItemClickListener(new PlaylistSongMenuItemListener(this, localArrayList));
    }
}
