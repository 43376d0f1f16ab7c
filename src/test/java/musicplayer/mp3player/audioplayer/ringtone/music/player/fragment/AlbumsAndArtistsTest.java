/*
 * Tests the album grid, the artist list and their detail screens. setUp writes four untagged WAV
 * files in artist/album folders. This gives Ann the albums First (two songs) and Second (one
 * song), and Bob the album Third (one song). It then starts the main activity and resets the
 * static selected tab. The tests tap through by visible text and read back the song names shown in
 * a detail fragment's list.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Set;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class AlbumsAndArtistsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private MainActivity activity;
    private View root;

    @Before
    public void setUp() throws Exception {
        // Untagged files take their album from their folder and their artist from the folder above.
        File folder = temp.newFolder("w4library");
        Host.writeWav(new File(folder, "Ann/First/a1.wav"), 1000);
        Host.writeWav(new File(folder, "Ann/First/a2.wav"), 1000);
        Host.writeWav(new File(folder, "Ann/Second/b1.wav"), 1000);
        Host.writeWav(new File(folder, "Bob/Third/c1.wav"), 1000);
        Host.setUp(folder);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        root = activity.getWindow().getDecorView();
        MainFragment.selectedTab = 0; // the tab a test before left selected
    }

    @Test
    public void opensAnAlbumFromTheGridSeesItsSongsAndComesBack() {
        Touch.tap(root, "First");
        // The album detail fragment is found through the framework fragment manager, while the
        // back check below looks in the support one.
        assertEquals(Set.of("a1", "a2"), Touch.texts(((AlbumDetailFragment) screen()).songsRecyclerView, R.id.albumsName));
        // The rate-us setting is turned off before back is pressed; the test then expects back to
        // return straight to MainFragment.
        SettingsStore.getInstance(activity).setRateUs(false);
        activity.onBackPressed();
        Host.idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
    }

    @Test
    public void anArtistsScreenListsOnlyThatArtistsSongs() {
        Touch.tap(root, "Artists");
        Touch.tap(root, "Bob");
        assertEquals(Set.of("c1"), Touch.texts(((ArtistDetailFragment) screen()).songsRecycler, R.id.albumsName));
    }

    @Test
    public void anArtistWhoseSongsWentSinceTheListLoadedOpensEmpty() {
        // Removes c1's media row after the artist list was loaded, so Bob still appears but his
        // screen must show no songs.
        activity.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "title=?", new String[]{"c1"});
        Touch.tap(root, "Artists");
        Touch.tap(root, "Bob");
        assertEquals(Set.of(), Touch.texts(((ArtistDetailFragment) screen()).songsRecycler, R.id.albumsName));
    }

    @Test
    public void detailScreensBuiltBeforeOthersKeepTheirTitles() {
        // All four fragments are created before any is shown; the checks below fail if a later
        // newInstance call overwrote the titles of earlier ones.
        ArtistDetailFragment ann = ArtistDetailFragment.newInstance(1, false, null, "Ann");
        AlbumDetailFragment first = AlbumDetailFragment.newInstance(1, false, null, "First");
        ArtistDetailFragment.newInstance(2, false, null, "Bob");
        AlbumDetailFragment.newInstance(3, false, null, "Third");
        activity.getFragmentManager().beginTransaction().add(R.id.fragment_container, ann)
                .add(R.id.fragment_container, first).commit();
        Host.idle();
        assertEquals("Ann", ann.artistTitle);
        assertEquals("First", first.albumName);
    }

    @Test
    public void countsAreRightForAnArtistWithTwoAlbums() {
        Touch.tap(root, "Artists");
        // The row is taken as the direct parent of Ann's name text, and its count views are read
        // from there.
        View row = (View) Touch.find(root, "Ann").getParent();
        assertEquals(Set.of("2 albums"), Touch.texts(row, R.id.albums));
        // Three songs (a1, a2 and b1) across two albums, each count in its plural form.
        assertEquals(Set.of("3 Songs"), Touch.texts(row, R.id.noOfSongs));
    }

    /** The screen shown in the fragment container. */
    private Object screen() {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
