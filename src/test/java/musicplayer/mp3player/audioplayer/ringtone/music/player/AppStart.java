/*
 * Drives the app from outside under Robolectric. It prepares the host with a folder of audio,
 * launches the main activity as a launcher would, then runs the semicolon-separated actions given
 * in a system property. After each action, settle runs queued work, starts the activities the app
 * asked for and drops finished ones, and report prints the visible texts, any shown dialog and the
 * newest toast. Activities started so far form a stack whose top receives the actions, unless one
 * of its dialogs is showing. Each run ends with a screenshot named screen.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.text.Html;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.WaveOpenWithIntent_new;

/**
 * The start: runs the app under Robolectric on a folder of audio files, as a launcher would start it.
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dmusic.dir=FOLDER [-Dactions="a;b;..."]
 * Each action is one of: tap:TEXT (a touch on the shown view with that text or description),
 * id:NAME (a touch on the view with that id), type:TEXT (into the search field or focused text field),
 * at:X,Y (a touch at that pixel of the screenshot), menu:NAME (options menu item), popup:TITLE (item of the open popup menu), back, alarm (fire the next alarm),
 * wait:MS, shot:NAME, pick:TEXT (item of the shown spinner), drag:ID:X,Y:X,Y (a touch moved across the view, at
 * fractions of its size), open:PATH (another app's VIEW intent on the file, or on a content:// URI), drag:X1,Y1,X2,Y2 (a finger moved across the screenshot's pixels), allow/deny (answer the
 * storage permission request). -Dpermission=ask (or =rationale, with Android saying to show the rationale) starts
 * without the storage permission. After each action the screen's visible texts and new toasts are printed; screenshots go to target/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class AppStart {
    /**
     * The launched main activity comes first, and the top is the last entry; settle never removes
     * the first.
     */
    private final List<Activity> stack = new ArrayList<>();
    /**
     * The number of toasts shown at the last report, so only newer ones are printed.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        File folder = new File(System.getProperty("music.dir", "music"));
        Host.setUp(folder.getAbsoluteFile());
        String permission = System.getProperty("permission", "");
        // The denial has to come after Host.setUp, which grants the storage permissions. Any
        // non-empty value denies; only "rationale" also makes Android say to show the rationale.
        if (!permission.isEmpty()) shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission.equals("rationale")) shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        stack.add(Robolectric.buildActivity(MainActivity.class, launch).setup().get());
        settle();
        report("start");
        String actions = System.getProperty("actions", "");
        for (String action : actions.split(";")) {
            // Blank entries, such as those an empty property or a trailing semicolon leave, are
            // skipped.
            if (action.trim().isEmpty()) continue;
            run(action.trim());
            settle();
            report(action.trim());
        }
        shot("screen");
    }

    private Activity top() {
        return stack.get(stack.size() - 1);
    }

    private void run(String action) throws Exception {
        // The argument is everything after the first colon, so further colons stay in it, as the
        // id form of drag needs.
        String arg = action.contains(":") ? action.substring(action.indexOf(':') + 1) : "";
        Dialog dialog = shownDialog();
        // Actions go to a dialog's window while one of the top activity's dialogs shows, and
        // otherwise to the top activity's window.
        View root = dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        if (action.startsWith("tap:")) {
            View hit = find(root, arg, 0);
            List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
            // When the text is not in that window, the last window in the window manager's list is
            // searched too.
            if (hit == null) hit = find(windows.get(windows.size() - 1), arg, 0); // an open popup window (e.g. a spinner's list)
            touch(hit);
        } else if (action.startsWith("drag:") && arg.contains(":")) { // drag:ID:X,Y:X,Y, as fractions of the view's size
            String[] a = arg.split(":");
            View v = find(root, null, top().getResources().getIdentifier(a[0], "id", top().getPackageName()));
            int[] at = new int[2];
            v.getLocationInWindow(at);
            long now = SystemClock.uptimeMillis();
            int[] steps = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
            for (int i = 0; i < 3; i++) {
                String[] xy = a[i == 0 ? 1 : 2].split(",");
                float x = at[0] + v.getWidth() * Float.parseFloat(xy[0]), y = at[1] + v.getHeight() * Float.parseFloat(xy[1]);
                // The coordinates are window-relative, so the events go to the root view rather
                // than to v.
                v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, steps[i], x, y, 0));
            }
        } else if (action.startsWith("pick:")) { // pick:TEXT, the item of the shown spinner
            Spinner spinner = (Spinner) findType(root, Spinner.class);
            for (int i = 0; i < spinner.getCount(); i++) {
                // Every matching item is selected in turn, so with duplicate labels the last one
                // stays selected.
                if (arg.equals(String.valueOf(spinner.getItemAtPosition(i)))) spinner.setSelection(i);
            }
        } else if (action.startsWith("drag:")) { // drag:X1,Y1,X2,Y2 in the screenshot's pixels
            String[] p = arg.split(",");
            float x1 = Float.parseFloat(p[0]), y1 = Float.parseFloat(p[1]), x2 = Float.parseFloat(p[2]), y2 = Float.parseFloat(p[3]);
            long now = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
            // Ten moves 10 ms apart: from (100,200) to (300,200) the fifth move is at (200,200),
            // and the lift comes at 110 ms.
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, x2, y2, 0));
        } else if (action.startsWith("at:")) { // a touch at the screenshot's pixel X,Y
            View screen = top().getWindow().getDecorView();
            // A dialog's window is drawn centred in the screenshot, so the pixel is shifted by
            // half the size difference: with an 800 px screen and a 600 px dialog, x 250 becomes
            // 150. Without a dialog both sizes match and nothing shifts.
            float x = Float.parseFloat(arg.split(",")[0]) - (screen.getWidth() - root.getWidth()) / 2f;
            float y = Float.parseFloat(arg.split(",")[1]) - (screen.getHeight() - root.getHeight()) / 2f;
            press(root, x, y);
        } else if (action.startsWith("id:")) {
            // The id name is resolved through the app's resources, as menu: does below.
            touch(find(root, null, top().getResources().getIdentifier(arg, "id", top().getPackageName())));
        } else if (action.startsWith("type:")) {
            View field = findType(root, SearchView.class);
            // A shown SearchView takes the text as its query without submitting it; otherwise the
            // focused view must be a text field.
            if (field != null) ((SearchView) field).setQuery(arg, false);
            else ((EditText) root.findFocus()).setText(arg);
        } else if (action.startsWith("menu:")) {
            shadowOf(top()).clickMenuItem(top().getResources().getIdentifier(arg, "id", top().getPackageName()));
        } else if (action.startsWith("popup:")) {
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            for (int i = 0; i < popup.getMenu().size(); i++) {
                if (arg.equals(String.valueOf(popup.getMenu().getItem(i).getTitle()))) {
                    // Calls the popup's listener directly, once for each item whose title matches.
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                }
            }
        } else if (action.equals("back")) {
            // Back goes to the shown dialog first, so it closes the dialog rather than the
            // activity.
            if (dialog != null) dialog.onBackPressed();
            else top().onBackPressed();
        } else if (action.equals("alarm")) {
            AlarmManager alarms = (AlarmManager) top().getSystemService(Context.ALARM_SERVICE);
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
            PendingIntent operation = alarm.operation;
            // Cancelling before sending takes the alarm off the schedule, so the next alarm action
            // finds the following alarm instead of this one again.
            alarms.cancel(operation);
            operation.send();
        } else if (action.startsWith("wait:")) {
            // Real time passes first, for work on other threads; then the main looper's clock
            // moves forward by the same span so delayed posts due in it run.
            long end = System.currentTimeMillis() + Long.parseLong(arg);
            while (System.currentTimeMillis() < end) Host.idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
        } else if (action.equals("allow") || action.equals("deny")) {
            ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
            // Only allow grants; deny leaves the permission as it was and reports it as denied.
            if (action.equals("allow")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, action.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            // The answer goes straight to the top activity's callback, with one result per
            // requested permission.
            top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        } else if (action.startsWith("open:")) { // another app's VIEW intent on the file, or on a content URI
            // An argument containing :// is taken as a URI as it stands, and anything else as a
            // file path.
            Intent view = new Intent(Intent.ACTION_VIEW, arg.contains("://") ? android.net.Uri.parse(arg) : android.net.Uri.fromFile(new File(arg)));
            // The viewer activity is pushed on the stack directly, as if another app had launched
            // it.
            stack.add(Robolectric.buildActivity(WaveOpenWithIntent_new.class, view).setup().get());
        } else if (action.startsWith("shot:")) {
            shot(arg);
        } else {
            throw new IllegalArgumentException("unknown action " + action);
        }
    }

    /** Starts the activities the app asked for, finishes the finished ones, hands the service its intents. */
    private void settle() {
        // Several rounds let effects chain, e.g. a service intent that leads to a started
        // activity, which sends intents of its own.
        for (int round = 0; round < 5; round++) {
            Host.idle();
            Host.deliverServiceIntents();
            Host.addMediaInfo(RuntimeEnvironment.getApplication()); // files the app has added, e.g. a cut
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Starts requested through the application are checked before those through the top
            // activity, and only one is taken per round.
            if (next == null) next = shadowOf(top()).getNextStartedActivity();
            // Only activities of the app's own package are built and pushed; intents to other apps
            // are printed instead.
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(top().getPackageName())) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    stack.add(Robolectric.buildActivity(type, next).setup().get());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            } else if (next != null) {
                System.out.println("[start] the app sent out " + next);
            }
            while (stack.size() > 1 && top().isFinishing()) stack.remove(stack.size() - 1);
        }
    }

    /** The latest dialog, while it shows over the top screen. */
    private Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's context is unwrapped down to an activity if there is one. A showing dialog
        // counts only when it belongs to no activity or to the top one, so a dialog left from an
        // activity below is ignored.
        Context c = d == null ? null : d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return d != null && d.isShowing() && (!(c instanceof Activity) || c == top()) ? d : null;
    }

    private void touch(View view) {
        if (view == null) throw new IllegalStateException("nothing shown to tap");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // a pause, so taps are not one double tap
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Aims at the view's centre in window coordinates: a 100 by 40 view at (20,300) is pressed
        // at (70,320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        press(view.getRootView(), x, y);
    }

    private void press(View root, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a plain tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A list's item click comes after its pressed-state delay (125 ms here): the touch takes that long.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    private View find(View view, String text, int id) {
        // Hidden views and everything under them are skipped; the search is depth first and the
        // first match wins.
        if (!view.isShown()) return null;
        // A non-zero id matches by id alone; otherwise the text must exactly equal the content
        // description or a text view's text.
        if (id != 0 ? view.getId() == id
                : text.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View findType(View view, Class<?> type) {
        if (!view.isShown()) return null;
        // Returns the first shown view of the type in depth-first order, as type: and pick: use
        // it.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            // Style blocks are cut out before the HTML is turned into text, whitespace is
            // collapsed, and at most 200 characters are printed.
            String page = Html.fromHtml(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("(?s)<style.*?</style>", ""), 0).toString().replaceAll("\\s+", " ");
            out.append(" | web page: ").append(page, 0, Math.min(page.length(), 200));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private void report(String step) {
        StringBuilder out = new StringBuilder();
        texts(top().getWindow().getDecorView(), out);
        Dialog dialog = shownDialog();
        if (dialog != null) {
            out.append("\n  dialog:");
            texts(dialog.getWindow().getDecorView(), out);
        }
        // Only the newest toast's text is printed, even if several appeared since the last report.
        if (ShadowToast.shownToastCount() > toasts) out.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        System.out.println("[start] after " + step + " on " + top().getClass().getSimpleName()
                + (top().isFinishing() ? " (finishing)" : "") + ":" + out);
    }

    private void shot(String name) throws Exception {
        View root = top().getWindow().getDecorView();
        // The bitmap has the top activity's size; a shown dialog is drawn centred over it after
        // dimming with half-transparent black, the placement that at: assumes.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so areas without a background do not come out transparent in the
        // PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = shownDialog();
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot " + file.getAbsolutePath());
    }
}
