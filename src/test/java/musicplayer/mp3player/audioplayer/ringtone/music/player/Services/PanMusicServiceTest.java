/*
 * Robolectric tests of the playback service's queue. Three 1 s WAVs, A, B and C, are set up before
 * each test, and the songs loaded from them are played on Host.service. The tests cover next and
 * previous at the queue ends under each repeat mode, moving on when a song ends, shuffle and
 * unshuffle, and a second service instance reading back the queue.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.SongDataLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;

@RunWith(RobolectricTestRunner.class)
public class PanMusicServiceTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private PanMusicService service;
    private ArrayList<Song> songs;

    @Before
    public void setUp() throws Exception {
        File folder = temp.newFolder("w1servicesongs");
        for (String name : new String[]{"A", "B", "C"}) {
            Host.writeWav(new File(folder, name + ".wav"), 1000);
        }
        Host.setUp(folder);
        service = Host.service;
        songs = SongDataLoader.getAllSongs(service);
    }

    /**
     * Title of the service's current track, the value every check below compares.
     */
    private String playing() {
        return service.getCurrentTrack().title;
    }

    @Test
    public void nextAndPreviousAtTheEndsFollowTheRepeatMode() {
        // Starts at index 2, C, the last song.
        service.playQueue(songs, 2, true);
        // With repeat off, next at the last song stops playback and stays on C. Likewise, previous
        // at index 0 stays on A.
        service.next(true);
        assertFalse(service.isPlaying());
        assertEquals("C", playing());
        service.playAt(0);
        service.previous();
        assertEquals("A", playing());

        // Under REPEAT_MODE_ALL, previous from A wraps to C, and next from C wraps to A.
        service.setRepeatMode(PanMusicService.REPEAT_MODE_ALL);
        service.previous();
        assertEquals("C", playing());
        service.next(true);
        assertEquals("A", playing());

        // Under REPEAT_MODE_THIS, next(true) still moves from A to B and keeps playing.
        service.setRepeatMode(PanMusicService.REPEAT_MODE_THIS);
        service.next(true);
        assertEquals("B", playing());
        assertTrue(service.isPlaying());
    }

    @Test
    public void anEndedSongGivesWayToTheNextOrRepeatsUnderRepeatOne() {
        service.playQueue(songs, 0, true);
        // 1100 ms is longer than the 1000 ms song, so A ends and B plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("B", playing());
        assertTrue(service.isPlaying());

        // Under REPEAT_MODE_THIS, the next ending restarts B instead of moving to C.
        service.setRepeatMode(PanMusicService.REPEAT_MODE_THIS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("B", playing());
        assertTrue(service.isPlaying());
    }

    @Test
    public void shuffleKeepsTheTappedSongFirstAndOffRestoresTheOrder() {
        // Shuffle is on before the queue starts, so the tapped index 1 (B) is moved to queue
        // position 0 and the rest are shuffled.
        service.setShuffleMode(PanMusicService.SHUFFLE_MODE_SHUFFLE);
        service.playQueue(songs, 1, true);
        assertEquals(0, service.getQueuePosition());
        assertEquals("B", playing());
        assertTrue(service.getQueue().containsAll(songs));

        // Turning shuffle off restores the loaded order, with B back at position 1.
        service.setShuffleMode(PanMusicService.SHUFFLE_MODE_NONE);
        assertEquals(songs, service.getQueue());
        assertEquals(1, service.getQueuePosition());
    }

    @Test
    public void aRestartKeepsTheQueueAndItsPosition() {
        service.playQueue(songs, 1, true);
        // A second instance, only created, reads back a queue of three and B as its current track,
        // so the queue and position outlive the instance that set them.
        PanMusicService restarted = Robolectric.buildService(PanMusicService.class).create().get();
        assertEquals(3, restarted.getQueue().size());
        assertEquals("C", restarted.getQueue().get(2).title);
        assertEquals("B", restarted.getCurrentTrack().title);
    }
}
