/*
 * Opens the song popup menu for one artist-song row and keeps the adapter and the row's bind-time
 * position for the item listener. The play and remove-from-playlist entries are taken out of the
 * shared song_side_menu before the menu is used.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.view.View;
import android.widget.PopupMenu;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

class ArtistSongMenuClickListener implements View.OnClickListener {

    final ArtistSongAdapter adapter;
    final int position;

    ArtistSongMenuClickListener(ArtistSongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The popup is anchored to the tapped menu button and uses the adapter's activity as its
        // context.
        PopupMenu popupMenu = new PopupMenu(adapter.activity, v);
        popupMenu.inflate(R.menu.song_side_menu);
        popupMenu.show();
        // Items are removed after show(). The menu object is the same one the popup displays, so
        // the entries drop out of it.
        popupMenu.getMenu().removeItem(R.id.popup_song_play);
        popupMenu.getMenu().removeItem(R.id.popup_song_removefrom_playlist);
        popupMenu.setOnMenuItemClickListener(new ArtistSongMenuItemListener(this));

    }
}
