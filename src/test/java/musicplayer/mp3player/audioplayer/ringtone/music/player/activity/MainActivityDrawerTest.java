/*
 * Robolectric tests of MainActivity's drawer items and back key, each on a fresh one-song library.
 * Drawer items are chosen by calling onNavigationItemSelected directly. The tests check the share
 * chooser, the permission rationale followed by a denial, the rate dialog shown on back, and the
 * licence notices in a WebView dialog. SettingsStore's static instance is cleared in setUp so a
 * rate answer from one test does not carry into the next.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityDrawerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Writes one 1 s WAV and sets up the library before any activity starts.
     */
    @Before
    public void setUp() throws Exception {
        File folder = temp.newFolder("drawersongs");
        Host.writeWav(new File(folder, "Alpha.wav"), 1000);
        Host.setUp(folder);
        // the settings live for the process; each test is a fresh process
        ReflectionHelpers.setStaticField(SettingsStore.class, "instance", null);
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        return activity;
    }

    /**
     * Skips the drawer UI: the menu item is taken from navView and passed to the handler directly,
     * then Host.idle() runs.
     */
    private void select(MainActivity activity, int id) {
        activity.onNavigationItemSelected(activity.navView.getMenu().findItem(id));
        Host.idle();
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        MainActivity activity = start();
        select(activity, R.id.nav_share);
        // Sharing starts an ACTION_CHOOSER whose EXTRA_INTENT is an ACTION_SEND. Its text must
        // begin with the store page address for this app's package.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                "https://play.google.com/store/apps/details?id=musicplayer.mp3player.audioplayer.ringtone.music.player"));
    }

    @Test
    public void refusingThePermissionAfterTheRationaleClosesTheApp() {
        // Denying READ_EXTERNAL_STORAGE and asking for a rationale makes the activity show the
        // rationale dialog on start.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        MainActivity activity = start();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button leads to a permission request for READ_EXTERNAL_STORAGE.
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The activity keeps running until the request's result arrives.
        assertFalse(activity.isFinishing());
        // A result with every grant denied must finish the activity.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogShowsOnceAndBackLeavesAfterNotNow() {
        MainActivity activity = start();
        // The first back press shows the rate dialog instead of leaving. The dialog is not
        // cancelable, so only its buttons close it.
        activity.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(shadowOf(rate).isCancelable());
        assertFalse(activity.isFinishing());
        // bt_cancel closes the dialog and leaves the rate-us flag false.
        rate.findViewById(R.id.bt_cancel).performClick();
        assertFalse(rate.isShowing());
        assertFalse(SettingsStore.getInstance(activity).getRateUs());
        // The second back press shows no new dialog, since the latest dialog is still the same
        // one, and finishes the activity.
        activity.onBackPressed();
        assertEquals(rate, ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateWithNoStoreAppSaysSo() {
        MainActivity activity = start();
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // so opening the store fails here.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.onBackPressed();
        // bt_ok tries the store; the failure shows a toast and the rate-us flag stays false.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        assertEquals("No app can open the store", ShadowToast.getTextOfLatestToast());
        assertFalse(SettingsStore.getInstance(activity).getRateUs());
    }

    @Test
    public void licencesShowsTheNoticesStyled() {
        MainActivity activity = start();
        select(activity, R.id.nav_licence);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The notices are loaded as HTML data with a base URL. The checks look for one library's
        // name and the dark background style in that HTML.
        String html = shadowOf(findWebView(dialog.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Universal Image Loader"));
        assertTrue(html.contains("background-color: #424242"));
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null. The loop
     * condition stops at once for views that are not ViewGroups.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
