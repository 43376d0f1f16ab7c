/*
 * Tests the popup menu on a song row for deleting, cancelling a delete, removing from a playlist
 * and setting a ringtone. setUp writes two WAV files, starts the main activity and loads the song
 * list; after each action, the test checks the first song, its file and the list itself. menu
 * binds the row at position 0 and fires a menu item, press clicks a dialog button by its text, and
 * inMediaStore looks the song up by id.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.PlaylistDao;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.PlayerTest;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.SongDataLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;

@RunWith(RobolectricTestRunner.class)
public class SongRowMenuTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private MainActivity activity;
    private ArrayList<Song> songs;
    private Song song;
    private File file;

    @Before
    public void setUp() throws Exception {
        File folder = temp.newFolder("w2rowmenu");
        Host.writeWav(new File(folder, "Alpha.wav"), 1000);
        Host.writeWav(new File(folder, "Beta.wav"), 1000);
        Host.setUp(folder);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        // The same list is handed to the adapters, so a row the adapter removes also disappears
        // from songs.
        songs = SongDataLoader.loadSongs(activity);
        song = songs.get(0);
        file = new File(song.data);
    }

    /**
     * Creates a holder under a throwaway FrameLayout parent, binds position 0 (the first song),
     * clicks its menu button, then calls the popup's click listener directly with the chosen item.
     */
    private void menu(RecyclerView.Adapter adapter, int item) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.song_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /**
     * Fails the test if no dialog view has the text, or if that view has no click listener, since
     * performClick then returns false; idling afterwards lets follow-up work finish.
     */
    private void press(String text) {
        assertTrue(PlayerTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick());
        Host.idle();
    }

    private boolean inMediaStore() {
        // Queries the single-row URI built from the song id, so the count is 1 while the row
        // exists and 0 once it is deleted.
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id);
        try (android.database.Cursor c = activity.getContentResolver().query(uri, null, null, null, null)) {
            return c.getCount() == 1;
        }
    }

    @Test
    public void deleteFromRowMenuRemovesFileMediaRowAndListRow() {
        menu(new SongAdapter(songs, activity), R.id.popup_song_delete);
        press("Delete");
        assertFalse(file.exists());
        assertFalse(inMediaStore());
        assertFalse(songs.contains(song));
    }

    @Test
    public void cancelledDeleteKeepsEverything() {
        menu(new SongAdapter(songs, activity), R.id.popup_song_delete);
        press("Cancel");
        assertTrue(file.exists());
        assertTrue(inMediaStore());
        // The first row is still the same song, so nothing was removed from the list.
        assertEquals(song, songs.get(0));
    }

    @Test
    public void removeFromPlaylistKeepsTheFile() {
        long playlist = PlaylistDao.createPlaylist(activity, "Mix");
        PlaylistDao.addTracksToPlaylist(activity, new long[]{song.id}, playlist);
        // Uses a one-row copy, so position 0 bound by menu is this song and the emptiness check
        // below concerns only this list.
        ArrayList<Song> rows = new ArrayList<>(songs.subList(0, 1));
        menu(new PlaylistSongAdapter(rows, activity, playlist), R.id.popup_song_removefrom_playlist);
        // The confirmation text must name the song's title, with a space before the question mark.
        assertNotNull(PlayerTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "Are you sure you want to remove " + song.title + " ?"));
        press("Remove");
        // Reads the playlist's members after the removal; none may remain, while the file and its
        // media row stay.
        Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", playlist);
        try (android.database.Cursor c = activity.getContentResolver().query(members, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        assertTrue(rows.isEmpty());
        assertTrue(file.exists());
        assertTrue(inMediaStore());
    }

    @Test
    public void setAsRingtoneStoresTheSongUri() {
        menu(new SongAdapter(songs, activity), R.id.popup_song_set_ringtone);
        // The default ringtone becomes the song's content URI built from its id, not its file
        // path.
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }
}
