/*
 * Tests the screen that plays an audio file handed over by another app through an ACTION_VIEW
 * intent. Before each test, two WAV files are written and Host.setUp registers their folder. The
 * activity is then built with a file URI for Echo.wav and idled so playback has started through
 * Host.service. The tests cover the shown title, a MediaStore content URI in place of a file URI,
 * the play/pause icon, deleting through a confirmation dialog, and the back key.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.PlayerTest;

@RunWith(RobolectricTestRunner.class)
public class WaveOpenWithIntentTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private File song;
    private WaveOpenWithIntent_new activity;

    @Before
    public void openTheFileFromAnotherApp() throws Exception {
        File folder = temp.newFolder("w1openwith");
        Host.writeWav(new File(folder, "Other.wav"), 1000);
        Host.writeWav(new File(folder, "Echo.wav"), 2000);
        // The file is resolved against the directory Host.setUp returns, not the temporary folder,
        // so its path matches the _data path later used to query MediaStore.
        song = new File(Host.setUp(folder), "Echo.wav");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(song));
        activity = Robolectric.buildActivity(WaveOpenWithIntent_new.class, view).setup().get();
        Host.idle();
    }

    @Test
    public void aViewIntentOnALibrarySongPlaysIt() {
        // The title view shows the file name lower-cased with its extension, while the service's
        // track title is the bare name with its case kept.
        assertEquals("echo.wav", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(Host.service.isPlaying());
        assertEquals("Echo", Host.service.getCurrentTrack().title);
    }

    @Test
    public void aMediaStoreContentUriPlaysItsFileAndDeleteRemovesIt() {
        File other = new File(song.getParentFile(), "Other.wav");
        // Finds the MediaStore _id of Other.wav by its path; moveToFirst is unchecked, so the test
        // relies on exactly that row being present.
        Cursor c = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=?", new String[]{other.getPath()}, null);
        c.moveToFirst();
        Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, c.getString(0));
        c.close();
        // Replaces the activity from setUp with one opened by the content URI, so the rest of this
        // test acts on the new screen.
        activity = Robolectric.buildActivity(WaveOpenWithIntent_new.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        Host.idle();
        assertEquals("other.wav", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Other", Host.service.getCurrentTrack().title);
        activity.findViewById(R.id.img_delet).performClick();
        PlayerTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        assertFalse(other.exists());
    }

    @Test
    public void playPauseShowsThePlayIconWhenItPauses() {
        activity.findViewById(R.id.playpausefloating).performClick();
        // Advances the main looper by 500 ms so the pause and its icon change can finish; the
        // drawable's private fraction field at 0 is then read as the play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(Host.service.isPlaying());
        assertEquals(0f, (float) ReflectionHelpers.getField(activity.playPauseDrawable, "fraction"), 0f);
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndCloses() {
        activity.findViewById(R.id.img_delet).performClick();
        assertTrue(song.exists());
        PlayerTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        assertFalse(song.exists());
        assertEquals(activity.getString(R.string.deleted_songs), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPausesAndCloses() {
        // Back alone must both pause playback and finish the activity.
        activity.onBackPressed();
        assertFalse(Host.service.isPlaying());
        assertTrue(activity.isFinishing());
    }
}
