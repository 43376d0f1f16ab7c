/*
 * Closes the delete confirmation dialog when its negative button is pressed and does nothing else;
 * it keeps the DeleteClickListener that built the dialog.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteCancelCallback implements MaterialDialog.SingleButtonCallback {
  final DeleteClickListener owner;
  
  DeleteCancelCallback(DeleteClickListener deleteclicklistener) {
    this.owner = deleteclicklistener;
  }
  
  @Override
  public void onClick(MaterialDialog dialog, DialogAction which) {
    dialog.dismiss();
  }
}
