package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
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

import java.io.File;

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
        song = new File(Host.setUp(folder), "Echo.wav");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(song));
        activity = Robolectric.buildActivity(WaveOpenWithIntent_new.class, view).setup().get();
        Host.idle();
    }

    @Test
    public void aViewIntentOnALibrarySongPlaysIt() {
        assertEquals("echo.wav", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(Host.service.isPlaying());
        assertEquals("Echo", Host.service.getCurrentTrack().title);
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
        activity.onBackPressed();
        assertFalse(Host.service.isPlaying());
        assertTrue(activity.isFinishing());
    }
}
