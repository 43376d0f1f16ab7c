package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

/**
 * Cancel handler for the dialog opened from ArtistSongMenuItemListener. It only closes the dialog.
 */
class ArtistSongDeleteCancelListener implements SingleButtonCallback {
    final ArtistSongMenuItemListener outer;

    /**
     * Bound to the dialog's negative button. Closing the dialog deletes no files and leaves the
     * list unchanged.
     */
    ArtistSongDeleteCancelListener(ArtistSongMenuItemListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
