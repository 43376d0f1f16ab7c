package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

/**
 * Cancel handler for the dialog opened from SongMenuItemListener2. It only closes the dialog.
 */
class AlbumCancelDialogListener implements SingleButtonCallback {
    final SongMenuItemListener2 outer;

    AlbumCancelDialogListener(SongMenuItemListener2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
