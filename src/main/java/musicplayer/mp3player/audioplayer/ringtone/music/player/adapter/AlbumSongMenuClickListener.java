/*
 * Opens the song side menu anchored to the tapped button, with the play and remove-from-playlist
 * items taken out. Item clicks go to an AlbumSongMenuItemListener, which reads the adapter and
 * position kept here.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.view.View;
import android.widget.PopupMenu;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

/**
 * Opens the popup menu for an AlbumSongAdapter row. The position is fixed at bind time.
 */
class AlbumSongMenuClickListener implements View.OnClickListener {
    final AlbumSongAdapter adapter;
    final int position;

    AlbumSongMenuClickListener(AlbumSongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.adapter.activity, view);
        popupMenu.inflate(R.menu.song_side_menu);
        popupMenu.show();
        popupMenu.getMenu().removeItem(R.id.popup_song_play);
        popupMenu.getMenu().removeItem(R.id.popup_song_removefrom_playlist);
        // Setting the listener after show still takes effect, since an item can only be clicked
        // after this method returns on the UI thread.
        popupMenu.setOnMenuItemClickListener(new AlbumSongMenuItemListener(this));
    }
}
