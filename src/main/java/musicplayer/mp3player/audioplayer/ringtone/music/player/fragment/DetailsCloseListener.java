/*
 * Dismisses the song-details dialog when its close image is clicked. This is needed because that
 * dialog is built non-cancelable, so the back key does not close it.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.app.Dialog;
import android.view.View;

class DetailsCloseListener implements View.OnClickListener {
    final ShowDetailsListener showDetailsListener;
    final Dialog dialog;

    DetailsCloseListener(ShowDetailsListener showDetailsListener, Dialog dialog) {
        this.showDetailsListener = showDetailsListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
