/*
 * Handles the negative button of a delete-song dialog built around a SongMenuItemListener: it
 * dismisses the dialog and leaves the song, the list and the adapter unchanged.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Cancel button of a "delete song" dialog; only closes the dialog.
 */
class SongDeleteCancelListener implements MaterialDialog.SingleButtonCallback {
    final SongMenuItemListener listener;

    SongDeleteCancelListener(SongMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(MaterialDialog paramDialog, DialogAction paramAction) {
        paramDialog.dismiss();
    }
}
