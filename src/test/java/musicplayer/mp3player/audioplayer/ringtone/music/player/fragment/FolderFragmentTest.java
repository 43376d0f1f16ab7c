/*
 * Tests the folder browser tab. setUp writes an audio file at the top of a music folder, one in a
 * subfolder and one in an Android folder. It also adds an empty folder and a text file, then taps
 * Folder, emulated and w4folders to reach that music folder. shown reads the static
 * FolderFragment.fileNames, so assertions see whatever the fragment listed last.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

@RunWith(RobolectricTestRunner.class)
public class FolderFragmentTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        File folder = temp.newFolder("w4folders");
        Host.writeWav(new File(folder, "top.wav"), 1000);
        Host.writeWav(new File(folder, "sub/inner.wav"), 1000);
        // This folder holds audio yet must still be left out of the listing, as the third test
        // checks.
        Host.writeWav(new File(folder, "Android/hidden.wav"), 1000);
        new File(folder, "empty").mkdirs();
        Files.write(new File(folder, "notes.txt").toPath(), "x".getBytes());
        Host.setUp(folder);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        tap("Folder");
        tap("emulated");
        tap("w4folders");
    }

    @Test
    public void descendsIntoTheMusicFolderAndPlaysAFile() {
        tap("top.wav");
        assertTrue(MusicPlayer.getCurrentTrack().data.endsWith("/w4folders/top.wav"));
    }

    @Test
    public void upRowAndBackGoUpFromASubfolder() {
        tap("sub");
        assertEquals(Set.of("inner.wav"), shown());
        // Up returns to the music folder, and the back key then goes one level higher, where
        // w4folders itself is listed.
        tap("Up");
        assertEquals(Set.of("top.wav", "sub"), shown());
        activity.onBackPressed();
        Host.idle();
        assertTrue(shown().contains("w4folders"));
    }

    @Test
    public void emptyFoldersNonAudioFilesAndAndroidAreNotListed() {
        assertEquals(Set.of("top.wav", "sub"), shown());
    }

    private Set<String> shown() {
        // Copies into a TreeSet so comparisons ignore listing order and any later change to the
        // static list.
        return new TreeSet<>(FolderFragment.fileNames);
    }

    private void tap(String text) {
        Touch.tap(activity.getWindow().getDecorView(), text);
    }
}
