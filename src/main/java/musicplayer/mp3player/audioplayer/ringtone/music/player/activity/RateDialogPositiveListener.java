/*
 * Rate-dialog accept handler: closes the dialog, clears the rate-us setting and opens this app's
 * store page.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;

class RateDialogPositiveListener implements View.OnClickListener {

    final MainActivity activity;
    final Dialog dialog;
    RateDialogPositiveListener(MainActivity mainActivity,Dialog dialog)
    {
        activity=mainActivity;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v)
    {
        dialog.cancel();
        // The setting is cleared before the launch attempt, so it stays false even when no store
        // app is found.
        SettingsStore.getInstance(activity).setRateUs(false);
        final String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity object
        // Needs an app that handles market links; with none, a toast says so.
        try {
            // The package name comes from the running app, so the link points at whichever package
            // is installed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app can open the store", Toast.LENGTH_SHORT).show();
        }
    }
}
