/*
 * Tests the details dialog reached from the bottom sheet of the playing song. One two-second WAV
 * is written and queued for playback. After the service intents are delivered, the menu icon opens
 * a sheet and its details row opens a second dialog. Each field in that dialog is compared with
 * the file's own values.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Date;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.SongDataLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetDetailsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void detailsRowShowsThePlayingSongsFileValues() throws Exception {
        File folder = temp.newFolder("w2details");
        Host.writeWav(new File(folder, "Alpha.wav"), 2000);
        File file = new File(Host.setUp(folder), "Alpha.wav");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        MusicPlayer.playQueue(SongDataLoader.loadSongs(activity), 0, true);
        // Hands queued service intents to the service so playQueue takes effect before the menu is
        // opened.
        Host.deliverServiceIntents();
        Host.idle();

        activity.findViewById(R.id.menu_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_details).performClick();
        // The details dialog is now the latest one, so lookups go to it rather than the sheet.
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Title : Alpha", text(details, R.id.title));
        // A 2000 ms file shows as 0:02, minutes then two-digit seconds.
        assertEquals("Duration : 0:02", text(details, R.id.duration));
        assertEquals(file.getPath(), text(details, R.id.path));
        assertEquals("Size : 31 KB", text(details, R.id.fileSize));
        // The expected date drops milliseconds, so 1234567 ms becomes 1234000 ms, matching a
        // displayed date of whole seconds.
        assertEquals("Last Modified : " + new Date(file.lastModified() / 1000 * 1000), text(details, R.id.lastMod));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
