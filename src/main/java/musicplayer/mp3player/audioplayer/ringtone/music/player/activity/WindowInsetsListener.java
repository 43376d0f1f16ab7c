/*
 * Insets listener (API 21+) that hands window insets to the navigation view.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    final MainActivity activity;
    WindowInsetsListener(MainActivity mActivity)
    {
        activity=mActivity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // Passes the full insets to navView first.
        activity.navView.dispatchApplyWindowInsets(insets);
        // Returns a copy with the system window insets set to zero, so the view this listener is
        // set on gets no system-window inset values.
        return insets.replaceSystemWindowInsets(0, 0, 0, 0);
    }
}
