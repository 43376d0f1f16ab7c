/*
 * Two activity helpers: one starts the WaveSongSearch screen with an explicit intent, and the
 * other sets the translucent status bar flag on a window.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.util;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.WaveSongSearch;

public class AppUtils {

    public static void openSearch(Activity activity) {
        activity.startActivity(new Intent(activity, WaveSongSearch.class));
    }

    public static void makeStatusBarTranslucent(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
