/*
 * Touch handler that does the same as the accept button: closes the dialog, clears the rate-us
 * setting and opens this app's store page.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;

class RateDialogTouchListener implements View.OnTouchListener {

    final MainActivity activity;
    final Dialog dialog;
    RateDialogTouchListener(MainActivity mainActivity, Dialog dialog)
    {
        activity=mainActivity;
        this.dialog=dialog;
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Runs for every touch event the view delivers, not only on a completed tap.
        dialog.cancel();
        SettingsStore.getInstance(activity).setRateUs(false);
        final String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity object
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app can open the store", Toast.LENGTH_SHORT).show();
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still run.
        return false;
    }
}
