/*
 * Shows the songs of one playlist, or of all playlists when the id is -1, under a collapsing
 * header tinted from album art. onCreate copies the id and title from the arguments. onCreateView
 * builds the views and starts PlaylistDetailsTask for a real id or PlaylistSongsTask for -1. Each
 * task fills songs, creates a PlaylistSongAdapter and calls applyArtwork, which installs the
 * adapter and colours the scrim and play button from the art found for the first song. The play
 * button goes to PlaylistShuffleClickListener with this fragment.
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
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.PlaylistSongAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.PlaylistLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.LibraryQuery;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

public class PlaylistDetailFragment extends Fragment {
     Toolbar toolbar;
    /**
     * Read from the arguments in onCreate; -1 means no single playlist is selected.
     */
    public long playlistId = -1;
     CollapsingToolbarLayout collapsingToolbar;
     AppBarLayout appBar;
     ImageView albumArt;
    RecyclerView recyclerView;
    /**
     * Written by PlaylistLoadRunnable for a single playlist or by PlaylistSongsTask for all
     * playlists; null until one of them runs.
     */
    ArrayList<Song> songs;
    FloatingActionButton playFab;
    PlaylistSongAdapter adapter;
    /**
     * Read from the arguments in onCreate.
     */
    String playlistTitle;
    public static List<String> transitionNames = new ArrayList<>();
    /**
     * Palette colour of the header artwork, or a fixed default when there is no artwork.
     */
    int accentColor;
    Bitmap artwork;
    /**
     * The first song's id, or 0 for an empty list; it is passed to getAlbumArtUri.
     */
    long firstSongId;
    AdView adView;
    private LibraryQuery libraryQuery;

    /**
     * The transition name is stored only when isTransitioning is true.
     */
    public static PlaylistDetailFragment newInstance(long id, boolean isTransitioning, String transitionName, String title) {
        PlaylistDetailFragment fragment = new PlaylistDetailFragment();

        Bundle args = new Bundle();
        args.putLong("playlist_id", id);
        args.putBoolean("transition", isTransitioning);
        args.putString("title", title);
        if (isTransitioning) {
            args.putString("transition_name", transitionName);
        }

        // The bundle carries "playlist_id", which c copies into playlistId.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_playlist_detail, container, false);

        albumArt = (ImageView) rootView.findViewById(R.id.album_art);

        collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);
        appBar = (AppBarLayout) rootView.findViewById(R.id.app_bar);
        playFab = (FloatingActionButton) rootView.findViewById(R.id.floatingPlay);
        adView = (AdView) rootView.findViewById(R.id.adView);
        MusicUtils.loadAdRequest(adView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        AppCompatActivity subAct = ((AppCompatActivity) getActivity());
        // The title below comes from the arguments read in onCreate, which runs before this
        // method.
        subAct.setSupportActionBar(toolbar);

        // A known playlist id loads that playlist, otherwise all playlist songs are loaded
        if(playlistId != -1){
            new PlaylistDetailsTask().execute("");
        }else{
            new PlaylistSongsTask().execute("");
        }

        //noinspection ConstantConditions
        collapsingToolbar.setTitle(playlistTitle);

        playFab.setOnClickListener(new PlaylistShuffleClickListener(this));
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        libraryQuery = new LibraryQuery();

        // Without arguments the id stays -1.
        if (getArguments() != null) {
            // Bundle.getLong yields 0, not -1, when the key is absent; newInstance always writes
            // the key, though.
            playlistId = getArguments().getLong("playlist_id");
            playlistTitle = getArguments().getString("title");
        }
    }

    class PlaylistDetailsTask extends AsyncTask<String, Void, String> {
        /**
         * Gives PlaylistLoadRunnable, a separate class, a reference to the outer fragment whose
         * fields it fills.
         */
        final PlaylistDetailFragment fragment = PlaylistDetailFragment.this;

        private PlaylistDetailsTask() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            // The playlist songs are loaded on the UI thread
            getActivity().runOnUiThread(new PlaylistLoadRunnable(this));
            // Returns at once. The runnable was posted to the main thread's queue before the
            // task's result, so it sets songs before onPostExecute reads them.
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Unlike PlaylistSongsTask, this step has no try, so a failure here is not caught.
            adapter = new PlaylistSongAdapter(songs, getActivity(), playlistId);
            applyArtwork();
        }

    }

    private class PlaylistSongsTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Runs on a background thread; if loading throws, songs keeps its previous value,
                // which is null on the first load.
                songs = PlaylistLoader.loadAllPlaylistSongs(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "details";
        }

        @Override
        protected void onPostExecute(String result) {
            // If songs is null, an exception is thrown here, at the latest at songs.size() in
            // applyArtwork; the catch only prints it.
            try {
                adapter = new PlaylistSongAdapter(songs, getActivity(), playlistId);
                applyArtwork();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void applyArtwork() {
        // The adapter must already be built by the calling task; this is where the list first
        // becomes visible.
        recyclerView.setAdapter(adapter);

        // Example: for songs whose first entry has id 42, the art URI is built from 42; for an
        // empty list it is built from 0.
        firstSongId = songs.size() == 0 ? 0 : songs.get(0).id;
        artwork = ImageLoader.getInstance()
                .loadImageSync(MusicUtils.getAlbumArtUri(firstSongId).toString());
        // Without artwork, only the colour field changes; the scrim, play button and header image
        // keep what they had.
        if (artwork == null) {
            accentColor = Color.parseColor("#403f4d");
        } else {
            albumArt.setImageBitmap(artwork);
            // Scrim and play button take a palette colour of the artwork
            accentColor = Palette.from(artwork).generate().getVibrantColor(Color.parseColor("#403f4d"));

            // The scrim colour shows once the toolbar is collapsed.
            collapsingToolbar.setContentScrimColor(accentColor);

            playFab.setBackgroundTintList(ColorStateList.valueOf(accentColor));
        }
    }


}
