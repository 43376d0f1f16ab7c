/*
 * Rate-dialog dismiss handler: clears the rate-us setting and closes the dialog.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.app.Dialog;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;

class RateDialogNegativeListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;
    RateDialogNegativeListener(MainActivity mainActivity,Dialog dialog)
    {
        activity=mainActivity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v)
    {
        // Writes false to the rate-us value in SettingsStore before closing.
        SettingsStore.getInstance(activity).setRateUs(false);
        dialog.cancel();
    }
}
