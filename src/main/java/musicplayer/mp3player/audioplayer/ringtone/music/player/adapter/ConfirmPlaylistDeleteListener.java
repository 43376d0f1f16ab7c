/*
 * Handles the Delete button of the playlist delete dialog. The playlist is reached through the
 * chain owner.owner.adapter at position owner.owner.position. The toast text and the id for
 * deletion are both read before the entry is removed; after remove, the same index points at the
 * next playlist or is out of range.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmPlaylistDeleteListener implements MaterialDialog.SingleButtonCallback {

    final PlaylistMenuItemListener owner;

    ConfirmPlaylistDeleteListener(PlaylistMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        Toast.makeText(owner.owner.adapter.activity, owner.owner.adapter.playlists.get(owner.owner.position).name + " deleted successfully...", Toast.LENGTH_SHORT).show();
        owner.owner.adapter.playlistStore.deletePlaylist(owner.owner.adapter.activity, owner.owner.adapter.playlists.get(owner.owner.position).id);
        // The local list is changed before notifyItemRemoved so that the adapter's count already
        // matches the removal when the RecyclerView asks for it.
        owner.owner.adapter.playlists.remove(owner.owner.position);
        owner.owner.adapter.notifyItemRemoved(owner.owner.position);
    }
}
