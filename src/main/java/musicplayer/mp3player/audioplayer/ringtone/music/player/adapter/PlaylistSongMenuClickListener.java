/*
 * Opens the song popup menu for the row at position in a PlaylistSongAdapter, with the play and
 * add-to-playlist items removed. Menu clicks go to a PlaylistSongMenuItemListener together with
 * that row's song.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

class PlaylistSongMenuClickListener implements View.OnClickListener {
    final PlaylistSongAdapter adapter;
    final int position;

    PlaylistSongMenuClickListener(PlaylistSongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(adapter.activity, view);
        popupMenu.inflate(R.menu.song_side_menu);
        popupMenu.show();
        // "remove from playlist" only makes sense when the list shows a playlist
        if (adapter.playlistId == -1) {
            popupMenu.getMenu().removeItem(R.id.popup_song_removefrom_playlist);
        }
        popupMenu.getMenu().removeItem(R.id.popup_song_play);
        popupMenu.getMenu().removeItem(R.id.popup_song_addto_playlist);
        // The item listener gets a one-element list holding only the song at position, read from
        // adapter.songs when the button is tapped.
        ArrayList songList = new ArrayList<>();
        songList.add(adapter.songs.get(position));
        popupMenu.setOnMenuItemClickListener(new PlaylistSongMenuItemListener(this, songList));
    }
}
