/*
 * Shows one album: its artwork in a collapsing toolbar, a play button, and the album's songs in a
 * list. newInstance stores the id and title as arguments, and onCreate reads them. onCreateView
 * starts a background load of the songs, then loads the artwork and takes an accent colour from it
 * for the toolbar scrim and the button. When the load finishes, AlbumSongsTask puts a new
 * AlbumSongAdapter into the list; of the playback callbacks only onMetaChanged acts, by rebinding
 * that list.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.v4.app.Fragment;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.Services.PlaybackCallbacks;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.AlbumSongAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.AlbumLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.LibraryQuery;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

public class AlbumDetailFragment extends Fragment implements PlaybackCallbacks {

    Toolbar toolbar;
    public RecyclerView songsRecyclerView;
    ArrayList<Song> songs;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBar;
    ImageView albumArt;
    FloatingActionButton playFab;
    AlbumSongAdapter adapter;
    /**
     * Stays -1 until onCreate reads the arguments; the song load and the artwork lookup both use
     * it.
     */
    int albumId = -1;
    /**
     * Read from the arguments in onCreate.
     */
    String albumName;
    public static List<String> artistList = new ArrayList<>();
    int accentColor;
    Bitmap artwork;
    AdView adView;
    private LibraryQuery libraryQuery;


    /**
     * The id is stored as "album_id" and read back as int in onCreate.
     */
    public static AlbumDetailFragment newInstance(long albumId, boolean isTransitioning, String transitionName, String title) {
        AlbumDetailFragment fragment = new AlbumDetailFragment();

        Bundle args = new Bundle();
        args.putLong("album_id", albumId);
        args.putBoolean("transition", isTransitioning);
        args.putString("title", title);
        // The transition name is stored only for a transitioning fragment; the other arguments are
        // always set.
        if (isTransitioning) {
            args.putString("transition_name", transitionName);
        }

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_artist_detail, container, false);

        // Started before the list view is looked up, which works because onPostExecute is
        // delivered on the main thread and cannot run until onCreateView has returned and set
        // songsRecyclerView; albumId is already set, since onCreate runs before onCreateView.
        new AlbumSongsTask().execute("");
        albumArt = (ImageView) rootView.findViewById(R.id.artist_art);
        collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);
        appBar = (AppBarLayout) rootView.findViewById(R.id.app_bar);
        playFab = (FloatingActionButton) rootView.findViewById(R.id.floatingPlay);
        adView = (AdView) rootView.findViewById(R.id.adView);
        MusicUtils.loadAdRequest(adView);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Looked up with albumId as read from the arguments in onCreate.
        artwork = ImageLoader.getInstance()
                .loadImageSync(MusicUtils.getAlbumArtUri(albumId).toString());
        if (artwork == null) {
            // Fall back to a bundled drawable
            artwork = ImageLoader.getInstance()
                    .loadImageSync("drawable://" + R.drawable.album_placeholder);
        }
        albumArt.setImageBitmap(artwork);
        // Scrim and play button take a palette colour of the artwork
        accentColor = Palette.from(artwork).generate().getVibrantColor(Color.parseColor("#CC0909"));

        collapsingToolbar.setContentScrimColor(accentColor);


        playFab.setBackgroundTintList(ColorStateList.valueOf(accentColor));
        //noinspection ConstantConditions
        collapsingToolbar.setTitle(albumName);
        songsRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_songs);
        songsRecyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        songsRecyclerView.setLayoutManager(linearLayoutManager);
        songsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // On first creation the adapter field is still null here; the list gets its adapter in
        // onPostExecute.
        songsRecyclerView.setAdapter(adapter);
        // The play button's clicks are handled by AlbumShuffleClickListener, which receives this
        // fragment.
        playFab.setOnClickListener(new AlbumShuffleClickListener(this));
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        libraryQuery = new LibraryQuery();

        if (getArguments() != null) {
            // When there are no arguments, albumId stays -1 and albumName stays null.
            albumId = (int) getArguments().getLong("album_id");
            albumName = getArguments().getString("title");
        }
    }

    private class AlbumSongsTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Runs off the main thread; on an exception the trace is printed and songs keeps
                // its earlier value, which is null on the first load.
                songs = AlbumLoader.loadAlbumSongs(getContext(), albumId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The returned string reaches onPostExecute as result.
            return "details";
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Each finished load replaces the adapter with a new one built on the loaded
                // songs; exceptions are printed and not rethrown.
                adapter = new AlbumSongAdapter(songs, getActivity());
                songsRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPlayStateChanged() {

    }

    @Override
    public void onQueueChanged() {

    }

    @Override
    public void onMetaChanged() {
        // Rebinds all rows of the current adapter when the playing track's metadata changes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShuffleModeChanged() {

    }

    @Override
    public void onRepeatModeChanged() {

    }

    @Override
    public void onMediaStoreChanged() {

    }

    @Override
    public void onBind() {

    }

    @Override
    public void onUnbind() {

    }
}
