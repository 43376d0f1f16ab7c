/*
 * Handles the Cancel button of the playlist delete dialog by dismissing the dialog and doing
 * nothing else.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CancelPlaylistDeleteListener implements MaterialDialog.SingleButtonCallback {

    final PlaylistMenuItemListener owner;

    CancelPlaylistDeleteListener(PlaylistMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
