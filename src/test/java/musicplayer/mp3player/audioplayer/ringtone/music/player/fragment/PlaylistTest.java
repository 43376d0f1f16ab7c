/*
 * Tests making playlists in AddPlaylist, adding songs to an existing one, deleting one through its
 * row menu, and the playlist tab and detail screen. setUp writes three WAV files under
 * artist/album folders and loads all songs. addPlaylist starts AddPlaylist with song ids in its
 * songsIds extra, and tab opens the main screen on its Playlist tab. row climbs from a text view
 * to its clickable row, and titles maps songs to their titles in order.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import static musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.PlayerTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.Host;
import musicplayer.mp3player.audioplayer.ringtone.music.player.PlaylistDao;
import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.AddPlaylist;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.PlaylistAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.LibraryQuery;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.PlaylistLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.SongDataLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private List<Song> songs; // Morning Sun, Night Drive, River Song

    @Before
    public void setUp() throws Exception {
        File folder = temp.newFolder("plsongs");
        Host.writeWav(new File(folder, "The Lamps/Bright Days/Morning Sun.wav"), 1000);
        Host.writeWav(new File(folder, "Kira Vale/Roads/Night Drive.wav"), 1000);
        Host.writeWav(new File(folder, "The Lamps/Bright Days/River Song.wav"), 1000);
        Host.setUp(folder);
        songs = SongDataLoader.getAllSongs(app);
    }

    @Test
    public void aPlaylistMadeInAddPlaylistOpensFromTheTabWithItsSong() {
        AddPlaylist add = addPlaylist(songs.get(0).id);
        // Opens the new-playlist form; the name is typed and then saved, which must finish the
        // activity.
        add.findViewById(R.id.add_newplaylist).performClick();
        ((EditText) add.findViewById(R.id.et_playlistname)).setText("Road Mix");
        add.findViewById(R.id.img_save).performClick();
        assertTrue(add.isFinishing());

        MainActivity main = tab();
        View screen = main.getWindow().getDecorView();
        // All three songs count as recently added, so the Last added row shows 3 Songs.
        assertEquals("3 Songs", ((TextView) find(row(find(screen, "Last added")), "3 Songs")).getText());
        row(find(screen, "Road Mix")).performClick();
        Host.idle();
        PlaylistDetailFragment detail = (PlaylistDetailFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container);
        // Only the song whose id was passed in ends up in the new playlist.
        assertEquals(List.of("Morning Sun"), titles(detail.songs));
    }

    @Test
    public void anEmptyOrTakenNameCreatesNoPlaylist() {
        // A playlist with this name already exists, so the second save below hits a taken name.
        PlaylistDao.createPlaylist(app, "Road Mix");
        AddPlaylist add = addPlaylist(songs.get(0).id);
        add.findViewById(R.id.add_newplaylist).performClick();
        // Saving with the name field left empty is rejected first.
        add.findViewById(R.id.img_save).performClick();
        assertEquals("Please enter playlist name", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_playlistname)).setText("Road Mix");
        add.findViewById(R.id.img_save).performClick();
        assertEquals("Unable to create playlist", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Only the playlist made above exists: neither save created one, and the activity stayed
        // open.
        assertEquals(1, new LibraryQuery().getPlaylists(app, false).size());
    }

    @Test
    public void songsAddedToAnExistingPlaylistFollowItsLastOne() {
        long id = PlaylistDao.createPlaylist(app, "Road Mix");
        // River Song is the playlist's first member, so the two added songs must come after it.
        PlaylistDao.addTracksToPlaylist(app, new long[]{songs.get(2).id}, id);
        AddPlaylist add = addPlaylist(songs.get(0).id, songs.get(1).id);
        ListView list = add.findViewById(R.id.play_list);
        // Clicks the first row of the playlist list, which is the only playlist here.
        list.performItemClick(null, 0, 0);
        assertTrue(add.isFinishing());
        assertEquals("2 songs added to the playlist", ShadowToast.getTextOfLatestToast());
        Cursor c = app.getContentResolver().query(MediaStore.Audio.Playlists.Members.getContentUri("external", id),
                new String[]{"play_order"}, null, null, "_id");
        for (int last = -1; c.moveToNext(); last = c.getInt(0)) assertTrue(c.getInt(0) > last);
        c.close();
        // River Song stays first, followed by the added songs in the order their ids were passed.
        assertEquals(List.of("River Song", "Morning Sun", "Night Drive"), titles(PlaylistLoader.loadPlaylistSongs(app, id)));
    }

    @Test
    public void deletingAPlaylistAsksFirstThenRemovesIt() {
        PlaylistDao.createPlaylist(app, "Road Mix");
        View screen = tab().getWindow().getDecorView();
        // Cancel runs first and must keep the playlist so its row can be found again; Delete then
        // removes it, and only the end state is checked.
        for (String answer : new String[]{"Cancel", "Delete"}) {
            row(find(screen, "Road Mix")).findViewById(R.id.song_menu).performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.popup_delete_playlist));
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), answer).performClick();
            Host.idle();
        }
        // The row is gone from the same screen without rebuilding it.
        assertNull(find(screen, "Road Mix"));
        assertEquals(0, new LibraryQuery().getPlaylists(app, false).size());
    }

    @Test
    public void aPlaylistScreenBuiltBeforeAnotherKeepsItsTitle() {
        MainActivity main = tab();
        PlaylistDetailFragment mix = PlaylistDetailFragment.newInstance(PlaylistDao.createPlaylist(app, "Road Mix"), false, null, "Road Mix");
        // Building another detail fragment must not change the title of the one already made.
        PlaylistDetailFragment.newInstance(-1, false, null, "Last added");
        main.getFragmentManager().beginTransaction().add(R.id.fragment_container, mix).commit();
        Host.idle();
        assertEquals("Road Mix", mix.playlistTitle);
    }

    private AddPlaylist addPlaylist(long... ids) {
        return Robolectric.buildActivity(AddPlaylist.class, new Intent(app, AddPlaylist.class).putExtra("songsIds", ids))
                .setup().get();
    }

    /** The main screen on its Playlist tab. */
    @Test
    public void aRecycledPlaylistRowShowsItsOwnMenuAndCount() {
        PlaylistDao.createPlaylist(app, "Road Mix");
        MainActivity main = tab();
        // The same holder is bound to row 1, row 0 and row 1 again, as when a RecyclerView
        // recycles it, so each bind must set the count and menu visibility for its own row rather
        // than keep what the previous row left.
        PlaylistAdapter adapter = new PlaylistAdapter(new LibraryQuery().getPlaylists(app, true), main);
        PlaylistAdapter.PlaylistViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.bindPlaylist(holder, 1);
        adapter.bindPlaylist(holder, 0);
        assertEquals(View.VISIBLE, holder.songCount.getVisibility());
        adapter.bindPlaylist(holder, 1);
        assertEquals(View.VISIBLE, holder.menuButton.getVisibility());
    }

    private MainActivity tab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        // Clicks the view whose text is Playlist to switch tabs; idling lets the tab's list load.
        find(main.getWindow().getDecorView(), "Playlist").performClick();
        Host.idle();
        return main;
    }


    /**
     * Climbs from a view to its nearest ancestor with a click listener, which the tests treat as
     * the row.
     */
    static View row(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) titles.add(song.title);
        return titles;
    }
}
