/*
 * Close-button handler for the after-save dialog; it dismisses the dialog first and only then
 * tells the activity that the dialog has closed.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import android.view.View;

class DismissClick implements View.OnClickListener {

    final SaveRunnable saver;


    DismissClick(final SaveRunnable saver) {
        this.saver = saver;
    }


    @Override
    public void onClick(View v) {
        saver.thread.activity.afterSaveDialog.dismiss();
        saver.thread.activity.onAfterSaveClosed();
    }
}
