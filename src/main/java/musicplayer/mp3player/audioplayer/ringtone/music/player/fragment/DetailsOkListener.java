/*
 * Dismisses the song-details dialog when its OK button is clicked. It does the same as the close
 * icon's listener, so either control closes the dialog.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.app.Dialog;
import android.view.View;

class DetailsOkListener implements View.OnClickListener {
    final ShowDetailsListener showDetailsListener;
    final Dialog dialog;

    DetailsOkListener(ShowDetailsListener showDetailsListener, Dialog dialog) {
        this.showDetailsListener = showDetailsListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
