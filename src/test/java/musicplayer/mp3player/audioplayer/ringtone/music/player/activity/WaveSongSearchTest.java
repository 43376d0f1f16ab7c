/*
 * Tests the song search screen. setUp writes three WAV files in artist/album folders, opens the
 * main activity, clicks the search menu item, and builds the search activity from the intent that
 * click started. shown types a query and returns the visible results, with songs turned into their
 * titles and any other entry, such as the Songs header, into its string form.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;

@RunWith(RobolectricTestRunner.class)
public class WaveSongSearchTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private WaveSongSearch search;

    @Before
    public void setUp() throws Exception {
        File folder = temp.newFolder("searchsongs");
        Host.writeWav(new File(folder, "The Lamps/Bright Days/Morning Sun.wav"), 1000);
        Host.writeWav(new File(folder, "Kira Vale/Roads/Night Drive.wav"), 1000);
        Host.writeWav(new File(folder, "The Lamps/Bright Days/River Song.wav"), 1000);
        Host.setUp(folder);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        shadowOf(main).clickMenuItem(R.id.action_search);
        Intent next = shadowOf(main).getNextStartedActivity();
        search = Robolectric.buildActivity(WaveSongSearch.class, next).setup().get();
        Host.idle();
    }

    @Test
    public void aQueryListsTheMatchingSongUnderTheSongsHeader() {
        assertEquals(List.of("Songs", "Morning Sun"), shown("morning"));
    }

    @Test
    public void blankAndUnmatchedQueriesShowNothingAndArtistsMatch() {
        // Kira appears only in a folder name, so this match comes through the artist, not the
        // title.
        assertEquals(List.of("Songs", "Night Drive"), shown("Kira"));
        // A query of only spaces counts as blank and lists nothing rather than every song.
        assertEquals(List.of(), shown("  "));
        assertEquals(List.of(), shown("zzz"));
    }

    private List<String> shown(String query) {
        // Passing false changes the text without submitting, so the results must update on text
        // change; idling lets that filtering run.
        search.searchView.setQuery(query, false);
        Host.idle();
        List<String> texts = new ArrayList<>();
        for (Object item : search.results) texts.add(item instanceof Song ? ((Song) item).title : item.toString());
        return texts;
    }
}
