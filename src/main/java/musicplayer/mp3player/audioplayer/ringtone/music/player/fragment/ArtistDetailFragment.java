/*
 * Shows one artist's songs under a collapsing header whose image and accent colour come from album
 * art. onCreate reads the artist id and title from the arguments built by newInstance.
 * onCreateView then starts LoadArtistSongsTask, tints the header scrim and play button from an
 * album of this artist found through LibraryQuery, and hands the play button to
 * ArtistShuffleClickListener. When the task finishes, it retints from the first loaded song's
 * album art, or from a placeholder, and installs the song adapter. Among the playback callbacks,
 * only onMetaChanged does anything: it rebinds the song rows.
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

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.Services.PlaybackCallbacks;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.ArtistSongAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.ArtistDataLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.LibraryQuery;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

public class ArtistDetailFragment extends Fragment implements PlaybackCallbacks {

    Toolbar toolbar;

    ImageView artistArt;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBar;
    Bitmap artBitmap;

    /**
     * Stays -1 until onCreate finds arguments; the long from the bundle is narrowed to int.
     */
    int artistId = -1;
    /**
     * Read from the arguments in onCreate.
     */
    String artistTitle;
    FloatingActionButton playFab;

    AdView adView;

    public RecyclerView songsRecycler;
    ArtistSongAdapter adapter;

    /**
     * Static, so the list is reachable without a fragment reference; each load replaces it.
     */
    public static ArrayList<Song> songs = new ArrayList<>();

    private LibraryQuery libraryQuery;

    /**
     * Vibrant palette colour of the current header bitmap, or a fallback colour; the scrim and
     * play button share it.
     */
    int accentColor;

    /**
     * The id is stored as a long under "artist_id" and the title under "title". The transition
     * name is added only when transition is true.
     */
    public static ArtistDetailFragment newInstance(long id, boolean transition, String transitionName, String title) {

        ArtistDetailFragment artistDetailFragment = new ArtistDetailFragment();

        Bundle arguments = new Bundle();
        arguments.putLong("artist_id", id);
        arguments.putBoolean("transition", transition);
        arguments.putString("title", title);
        if (transition) {
            arguments.putString("transition_name", transitionName);
        }
        artistDetailFragment.setArguments(arguments);

        return artistDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_artist_detail, container, false);

        // The task starts before the views are looked up; onPostExecute runs on the main thread
        // after this method returns, so the views it touches are assigned by then.
        new LoadArtistSongsTask().execute("");

        artistArt = (ImageView) v.findViewById(R.id.artist_art);
        collapsingToolbar = (CollapsingToolbarLayout) v.findViewById(R.id.collapsing_toolbar);
        appBar = (AppBarLayout) v.findViewById(R.id.app_bar);
        playFab = (FloatingActionButton) v.findViewById(R.id.floatingPlay);
        adView = (AdView) v.findViewById(R.id.adView);

        MusicUtils.loadAdRequest(adView);

        // First tint pass uses an album of this artist from the media store. onPostExecute repeats
        // it with the first loaded song's album.
        artBitmap = ImageLoader.getInstance().loadImageSync(MusicUtils.getAlbumArtUri(libraryQuery.getAlbumIdByArtist(getActivity(), artistId)).toString());

        // A null bitmap means no art was found, so the header keeps its layout image and the
        // accent comes from a colour resource.
        if (artBitmap == null) {
            accentColor = getResources().getColor(R.color.playback_indicator);
        } else {
            artistArt.setImageBitmap(artBitmap);
            // If the palette finds no vibrant swatch, the fixed fallback colour is used.
            accentColor = Palette.from(artBitmap).generate().getVibrantColor(Color.parseColor("#CC0909"));
        }

        collapsingToolbar.setContentScrimColor(accentColor);
        playFab.setBackgroundTintList(ColorStateList.valueOf(accentColor));

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // artistTitle was set in onCreate, which runs before onCreateView.
        collapsingToolbar.setTitle(artistTitle);

        // Songs view
        songsRecycler = (RecyclerView) v.findViewById(R.id.recycler_view_songs);

        songsRecycler.setHasFixedSize(false);


        // Songs adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        songsRecycler.setLayoutManager(layoutManager);
        songsRecycler.setItemAnimator(new DefaultItemAnimator());
        songsRecycler.setAdapter(adapter);
        playFab.setBackgroundTintList(ColorStateList.valueOf(accentColor));

        // The listener shuffles the static songs list, so it plays whatever the last load stored.
        playFab.setOnClickListener(new ArtistShuffleClickListener(this));



        return v;
    }

    @Override
    public void onPlayStateChanged() {


    }

    @Override
    public void onMetaChanged() {


        // Rebinds every row of the song list when the track metadata changes.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onQueueChanged() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        libraryQuery = new LibraryQuery();

        if (getArguments() != null) {
            // Example: an id of 12 read as 12L becomes the int 12 that both lookups use.
            artistId = (int) getArguments().getLong("artist_id");
            artistTitle = getArguments().getString("title");

        }
    }

    private class LoadArtistSongsTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            // Runs on a background thread and replaces the static list that
            // ArtistShuffleClickListener reads.
            songs = ArtistDataLoader.getSongsForArtist(getContext(), artistId);

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

            // Uses the first song's album art for the header; an empty list has none.
            artBitmap = songs.isEmpty() ? null : ImageLoader.getInstance().loadImageSync(MusicUtils.getAlbumArtUri(songs.get(0).albumId).toString());


            if (artBitmap == null) {
                artBitmap = ImageLoader.getInstance().loadImageSync("drawable://" + R.drawable.album_placeholder);
                artistArt.setImageBitmap(artBitmap);
            } else {
                artistArt.setImageBitmap(artBitmap);
            }
            // This overrides the colour from the first pass in onCreateView.
            accentColor = Palette.from(artBitmap).generate().getVibrantColor(Color.parseColor("#CC0909"));

            collapsingToolbar.setContentScrimColor(accentColor);
            playFab.setBackgroundTintList(ColorStateList.valueOf(accentColor));

            // The list only appears once this adapter is set; onMetaChanged and
            // ArtistShuffleClickListener use this same field.
            adapter = new ArtistSongAdapter(songs, getActivity());
            songsRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }

        @Override
        protected void onPreExecute() {

        }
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

    public void onSeekComplete() {

    }


}
