/*
 * MaterialDialog single-button callback that closes the dialog whose button was pressed, whichever
 * action that button stands for.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DismissListener implements MaterialDialog.SingleButtonCallback {

    final music_mp3CutterActivity activity;


    DismissListener(final music_mp3CutterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(final MaterialDialog dialog, final DialogAction which) {
        dialog.dismiss();
    }
}
