/*
 * Tests that tapping a song row starts playback and shows its title in the mini bar. It also
 * checks that a play state change replaces the Equalizer and releases the old one. The class holds
 * tap and find, the text-based view lookups that other tests call.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.audiofx.Equalizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void tappingASongRowPlaysItAndTheMiniBarShowsIt() throws Exception {
        File folder = temp.newFolder("w1playersongs");
        Host.writeWav(new File(folder, "Dawn.wav"), 1000);
        Host.writeWav(new File(folder, "Dusk.wav"), 2000);
        Host.setUp(folder);
        SongsFragment.songs.clear(); // a new process starts with no songs cached from another test
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        tap(activity, "Songs");
        tap(activity, "Dusk");

        assertTrue(Host.service.isPlaying());
        assertEquals("Dusk", Host.service.getCurrentTrack().title);
        assertEquals("Dusk", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        assertEquals("Dusk", MainActivity.titleTextView.getText().toString());

        // Each play state change rebuilds the effects; the one it replaces is released.
        Equalizer replaced = Player.equalizer;
        // Toggling play through the panel is the state change that should rebuild the effects.
        activity.findViewById(R.id.btnPanel).performClick();
        Host.idle();
        assertNotSame(replaced, Player.equalizer);
        // A released audio effect throws IllegalStateException when used, which is how the release
        // is detected.
        assertThrows(IllegalStateException.class, replaced::getEnabled);
    }

    /**
     * Idles and searches up to 20 times because rows may appear only after loading finishes; if
     * the text never shows up, view stays null and the climb below throws. It then climbs to the
     * nearest ancestor with a click listener, since the row rather than its text view handles the
     * click.
     */
    public static void tap(MainActivity activity, String text) {
        View view = null;
        for (int i = 0; view == null && i < 20; i++) {
            Host.idle();
            view = find(activity.getWindow().getDecorView(), text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.idle();
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose whole text equals
     * the given text, or null when none matches.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
