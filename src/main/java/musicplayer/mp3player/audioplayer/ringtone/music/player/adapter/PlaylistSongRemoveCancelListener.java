/*
 * Handles the Cancel button of the playlist-song remove dialog by only dismissing it.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PlaylistSongRemoveCancelListener implements MaterialDialog.SingleButtonCallback {

    final PlaylistSongMenuItemListener owner;

    PlaylistSongRemoveCancelListener(PlaylistSongMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
