/*
 * Handles the Cancel button of the delete-song dialog opened from an album song row. It only
 * dismisses the dialog, so nothing is deleted and the list stays as it is.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

class AlbumSongDeleteCancelListener implements SingleButtonCallback {
    final AlbumSongMenuItemListener outer;

    AlbumSongDeleteCancelListener(AlbumSongMenuItemListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
