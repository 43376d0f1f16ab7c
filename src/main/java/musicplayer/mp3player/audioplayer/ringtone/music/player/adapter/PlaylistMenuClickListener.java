/*
 * Opens the playlist_side_menu popup anchored to a row's menu button and passes itself to
 * PlaylistMenuItemListener. That listener thereby gets the adapter and the row position captured
 * when the row was bound.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.view.View;
import android.widget.PopupMenu;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

class PlaylistMenuClickListener implements View.OnClickListener {

    final PlaylistAdapter adapter;
    final int position;

    PlaylistMenuClickListener(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(adapter.activity, v);
        popupMenu.inflate(R.menu.playlist_side_menu);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PlaylistMenuItemListener(this));
    }
}
