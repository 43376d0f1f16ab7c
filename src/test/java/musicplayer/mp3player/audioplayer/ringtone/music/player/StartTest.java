/*
 * Starts MainActivity over a folder of three WAVs of 1, 2 and 3 s. It checks that the static
 * SongAdapter.songs list holds their titles in order. It then opens the Songs tab and reads the
 * duration shown in Alpha's row.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.SongAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.PlayerTest;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void mainActivityListsTheFolderSongsUnderSongs() throws Exception {
        File folder = temp.newFolder("startsongs");
        Host.writeWav(new File(folder, "Alpha.wav"), 1000);
        Host.writeWav(new File(folder, "Beta.wav"), 2000);
        Host.writeWav(new File(folder, "Gamma.wav"), 3000);
        Host.setUp(folder);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();

        List<String> titles = new ArrayList<>();
        for (Song song : SongAdapter.songs) {
            titles.add(song.title);
        }
        assertEquals(List.of("Alpha", "Beta", "Gamma"), titles);
        PlayerTest.tap(activity, "Songs");
        // The title view's parent's parent must be the row holding R.id.duration; this depends on
        // the row layout.
        View alphaRow = (View) PlayerTest.find(activity.getWindow().getDecorView(), "Alpha").getParent().getParent();
        // Alpha lasts 1000 ms, shown as 0:01.
        assertEquals("0:01", ((TextView) alphaRow.findViewById(R.id.duration)).getText().toString());
    }
}
