/*
 * Checks that the song cutter screen's search box narrows the cutter list and that closing search
 * brings the full list back. Three short WAV files go into a temporary folder handed to Host,
 * MainActivity opens the cutter page from its drawer menu, and each check reads titles from
 * CutterSongAdapter's static songs.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.NavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.CutterSongAdapter;

@RunWith(RobolectricTestRunner.class)
public class SongCutterFragmentTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private static List<String> titles() {
        return CutterSongAdapter.songs.stream().map(song -> song.title).collect(Collectors.toList());
    }

    @Test
    public void searchFiltersTheCutterListByTitleOrAlbumAndClearRestoresIt() throws Exception {
        File folder = temp.newFolder("cuttersearch");
        for (String name : new String[]{"Alpha", "Beta", "Alps"}) {
            Host.writeWav(new File(folder, name + ".wav"), 1000);
        }
        Host.setUp(folder);
        // cutterSongs is static, so it is emptied first to keep songs from an earlier test out of
        // this one.
        SongCutterFragment.cutterSongs.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_cutter));
        // Advances the main looper by 350 ms so that delayed work posted after the menu choice
        // runs before the fragment is looked up.
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        Host.idle();
        SongCutterFragment fragment = (SongCutterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        fragment.searchButton.performClick();
        // The folder name in capitals still keeps all three songs, though no title contains it, so
        // matching ignores case and looks past the title.
        fragment.searchEdit.setText("CUTTERSEARCH");
        assertEquals(3, titles().size());
        fragment.searchEdit.setText("alp");
        assertEquals(List.of("Alpha", "Alps"), titles());
        fragment.closeSearchButton.performClick();
        // All three songs return, in alphabetical order.
        assertEquals(List.of("Alpha", "Alps", "Beta"), titles());
    }
}
