package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Cancel button of the "delete song" dialog opened from the song list menu.
 */
class PlaylistSongDeleteCancelListener implements MaterialDialog.SingleButtonCallback {
    final PlaylistSongMenuItemListener listener;

    /**
     * The owning menu listener is kept but never read here; the button only dismisses.
     */
    PlaylistSongDeleteCancelListener(PlaylistSongMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(MaterialDialog paramDialog, DialogAction paramAction) {
        // Nothing else happens; the song list and the adapter stay unchanged.
        paramDialog.dismiss();
    }
}
