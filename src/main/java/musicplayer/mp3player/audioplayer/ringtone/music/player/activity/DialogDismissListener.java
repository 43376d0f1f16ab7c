/*
 * Cancel callback for the delete confirmation. It only dismisses the dialog and leaves the file
 * and the paused playback untouched.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DialogDismissListener implements MaterialDialog.SingleButtonCallback {
    final DeleteClickListener deleteClickListener;

    DialogDismissListener(DeleteClickListener c) {
        this.deleteClickListener = c;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
