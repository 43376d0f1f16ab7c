/*
 * Opens the song_side_menu popup anchored to the tapped menu button and removes its
 * remove-from-playlist and play items. It then hands item clicks to a SongMenuItemListener, which
 * reaches the adapter and the bind-time row position through this object.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.view.View;
import android.widget.PopupMenu;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

class SongMenuClickListener implements View.OnClickListener {
    final SongAdapter adapter;
    final int position;

    SongMenuClickListener(SongAdapter adapter, int position) {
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
        popupMenu.setOnMenuItemClickListener(new SongMenuItemListener(this));
    }
}
