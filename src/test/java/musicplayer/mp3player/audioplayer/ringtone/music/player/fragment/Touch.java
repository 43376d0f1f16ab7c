package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;

/** A finger for the tests: touches the shown view with a text, and reads shown texts. */
class Touch {
    static void tap(View root, String text) {
        // A person pauses between taps; taps closer than the double-tap timeout would be one double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View view = find(root, text);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates: a 50 by 20 view at (100, 200) is tapped at
        // (125, 210).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sent through the root so hit-testing picks whatever view is under the point; down and up
        // 50 ms apart make a plain tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle();
    }

    static View find(View view, String text) {
        // A hidden view and everything under it are skipped, so only text on screen is tapped.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of the shown views with that id under the root. */
    static Set<String> texts(View view, int id, Set<String> out) {
        // A shown view with this id must be a TextView, or the cast throws.
        if (view.isShown() && view.getId() == id) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), id, out);
        }
        return out;
    }

    static Set<String> texts(View view, int id) {
        // A TreeSet keeps the texts sorted and drops duplicates.
        return texts(view, id, new TreeSet<>());
    }
}
