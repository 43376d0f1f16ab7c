package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import b.a.a.l;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

/**
 * Handles the playlist popup. Only the delete entry is acted on.
 */
class PlaylistMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final PlaylistMenuClickListener owner;

    PlaylistMenuItemListener(PlaylistMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.popup_delete_playlist: {
                Log.e("position", String.valueOf(owner.position));
                l.a_2 dialog = new l.a_2(owner.adapter.activity);
                dialog.d("Delete playlist?");
                dialog.a("Are you sure you want to delete playlist " + owner.adapter.playlists.get(owner.position).name + " ?");
                dialog.c("Delete");
                dialog.b("Cancel");
                dialog.c(new ConfirmPlaylistDeleteListener(this));
                dialog.a(new CancelPlaylistDeleteListener(this));
                dialog.c();
                break;
            }
        }
        // Returning false leaves the click unconsumed.
        return false;
    }
}
