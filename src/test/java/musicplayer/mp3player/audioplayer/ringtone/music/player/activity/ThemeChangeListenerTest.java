/*
 * Checks the theme picker on the main screen. Choosing the theme menu item opens a dialog of
 * colour swatches. Clicking one should store that palette colour in the settings store, finish the
 * activity, and start a replacement whose toolbar background is that colour. With no stored
 * choice, the toolbar uses the colorPrimaryDarkTheme resource. Before each test the settings
 * singleton is cleared and Host gets a fresh temporary folder, so no choice carries over from an
 * earlier test.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;
import musicplayer.mp3player.audioplayer.ringtone.music.player.theme.ThemeColorSwatch;
import musicplayer.mp3player.audioplayer.ringtone.music.player.theme.ThemeUtils;

@RunWith(RobolectricTestRunner.class)
public class ThemeChangeListenerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // the store is a process-wide singleton; each test has a fresh application
        ReflectionHelpers.setStaticField(SettingsStore.class, "instance", null);
        Host.setUp(temp.newFolder("theme"));
    }

    /**
     * Reads the background colour of the toolbar nested inside the main_frag_top view; the cast
     * assumes the background is a plain ColorDrawable and throws ClassCastException otherwise.
     */
    private static int toolbarColor(MainActivity activity) {
        View toolbar = activity.findViewById(R.id.main_frag_top).findViewById(R.id.toolbar);
        return ((ColorDrawable) toolbar.getBackground()).getColor();
    }

    /**
     * Collects every ThemeColorSwatch under the view depth first, a parent before its children and
     * children in index order, so the list follows the layout order the test indexes into.
     */
    private static void swatches(View view, List<View> out) {
        if (view instanceof ThemeColorSwatch) out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            swatches(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void choosingTheThirdSwatchStoresItAndRestartsInItsColour() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_theme));
        // Lets the posted work run so the dialog exists before getLatestDialog is read.
        Host.idle();
        List<View> found = new ArrayList<>();
        swatches(ShadowDialog.getLatestDialog().getWindow().getDecorView(), found);
        found.get(2).performClick();
        Host.idle();

        // Swatch index 2 is compared with palette index 2, which holds only if the dialog lays out
        // its swatches in palette order.
        int third = ThemeUtils.ColorPalette.getColors(activity)[2];
        assertEquals(third, SettingsStore.getInstance(activity).getThemeChooser());
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        // Builds a new activity from the intent the finishing one started, as the relaunch whose
        // toolbar is then checked.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(third, toolbarColor(restarted));
    }

    @Test
    public void withNothingStoredTheDefaultColourIsUsed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getResources().getColor(R.color.colorPrimaryDarkTheme), toolbarColor(activity));
    }
}
