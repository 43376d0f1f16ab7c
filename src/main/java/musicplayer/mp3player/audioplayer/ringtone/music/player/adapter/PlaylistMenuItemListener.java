/*
 * Handles the playlist popup, where only the delete item is acted on. Delete opens a confirm
 * dialog whose buttons go to ConfirmPlaylistDeleteListener and CancelPlaylistDeleteListener, each
 * given this listener so they can reach the adapter and position through its owner. Any other item
 * id is ignored, and false is returned in every case.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.MaterialDialog;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

class PlaylistMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final PlaylistMenuClickListener owner;

    PlaylistMenuItemListener(PlaylistMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.popup_delete_playlist: {
                // The position is logged at error level under the tag "position".
                Log.e("position", String.valueOf(owner.position));
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(owner.adapter.activity);
                dialog.title("Delete playlist?");
                // The dialog names the playlist at the owner's position, read when the item is
                // clicked.
                dialog.content("Are you sure you want to delete playlist " + owner.adapter.playlists.get(owner.position).name + " ?");
                dialog.positiveText("Delete");
                dialog.negativeText("Cancel");
                dialog.onPositive(new ConfirmPlaylistDeleteListener(this));
                dialog.onNegative(new CancelPlaylistDeleteListener(this));
                dialog.show();
                break;
            }
        }
        return false;
    }
}
