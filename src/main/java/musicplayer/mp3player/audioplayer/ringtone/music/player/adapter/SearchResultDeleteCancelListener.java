package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Cancel button of the "delete song" dialog opened from the search results menu.
 */
class SearchResultDeleteCancelListener implements MaterialDialog.SingleButtonCallback {
    /**
     * Kept for symmetry with the confirm button; it is not read.
     */
    final SearchResultMenuItemListener listener;

    /**
     * The constructor only stores the menu listener and has no other effect.
     */
    SearchResultDeleteCancelListener(SearchResultMenuItemListener listener) {
        this.listener = listener;
    }

    /**
     * The action argument is ignored; this callback is wired only to the negative button.
     */
    @Override
    public void onClick(MaterialDialog paramDialog, DialogAction paramAction) {
        // Only closes the dialog; nothing is deleted.
        paramDialog.dismiss();
    }
}
