/*
 * Lists all songs from SongDataLoader with a shuffle button and swipe-to-refresh, and listens for
 * playback callbacks from the host BaseMusicActivity between onCreate and onDetach. The songs sit
 * in a static list shared by every instance and by ShuffleClickListener. SongsLoadTask fills it in
 * the background, either when a view is built while it is empty or on each refresh through
 * SongsRefreshListener. refreshFlag tells the task whether a refresh started the load, so only
 * then does it stop the refresh spinner. Metadata and media store callbacks rebind the rows.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.v4.app.Fragment;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.Services.PlaybackCallbacks;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.BaseMusicActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.SongAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.SongDataLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;

public class SongsFragment extends Fragment implements PlaybackCallbacks {

    private RecyclerView recyclerView;
    /**
     * Static, so a recreated fragment shows the cached list at once and skips the load.
     */
    static ArrayList<Song> songs = new ArrayList<>();
    SongAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    FloatingActionButton shuffleFab;
    BaseMusicActivity activity;
    /**
     * 1 after onCreate (first load) and 0 once SongsRefreshListener starts a refresh. Example: the
     * first load runs with 1 and leaves the spinner alone; after a pull to refresh it is 0, so the
     * load stops the spinner. Nothing sets it back to 1 until onCreate runs again.
     */
    int refreshFlag = 0;
    int accentColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_songs, container, false);

        // A library that really has no songs is queried again each time the view is built.
        if (songs.isEmpty()) {
            new SongsLoadTask().execute("");
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        shuffleFab = (FloatingActionButton) rootView.findViewById(R.id.fab_shuffle);
        // accentColor is already set in onCreate, which runs before the view is built.
        shuffleFab.setBackgroundTintList(ColorStateList.valueOf(accentColor));
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
        swipeRefresh.setOnRefreshListener(new SongsRefreshListener(this));


        recyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Built at once over whatever the static list holds; SongsLoadTask replaces this adapter
        // when it finishes.
        adapter = new SongAdapter(songs, getActivity());
        recyclerView.setAdapter(adapter);

        shuffleFab.setOnClickListener(new ShuffleClickListener(this));

        // SongsScrollListener hides and shows shuffleFab as the list scrolls.
        recyclerView.addOnScrollListener(new SongsScrollListener(this));
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs activity from onAttach(Context), which runs before onCreate.
        activity.addCallback(this);
        refreshFlag = 1;
        // A stored value of 0 counts as no theme choice and falls back to the colour resource
        // below.
        accentColor = SettingsStore.getInstance(getActivity()).getThemeChooser();
        if (accentColor == 0) {
            accentColor = getResources().getColor(R.color.colorPrimaryDarkTheme);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            activity = (BaseMusicActivity) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.getClass().getSimpleName()
                    + " must be an instance of ");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters from the same activity onCreate registered with, before the reference is
        // dropped.
        activity.removeCallback(this);
        activity = null;
    }

    @Override
    public void onPlayStateChanged() {

    }

    @Override
    public void onQueueChanged() {

    }

    @Override
    public void onMetaChanged() {
        // Rebinds every row so the list reflects the new track metadata.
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
        // Only rebinds the existing rows; it does not reload songs from the store.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBind() {

    }

    @Override
    public void onUnbind() {

    }


    class SongsLoadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Runs on a background thread; if loading throws, songs keeps its previous
                // contents and onPostExecute shows those.
                songs = SongDataLoader.loadSongs(getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "song";
        }

        @Override
        protected void onPostExecute(String result) {
            // A new adapter is needed because the loader stored a new list object, not new
            // contents in the old one.
            adapter = new SongAdapter(songs, getActivity());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Only a refresh started by SongsRefreshListener turns the spinner on, so only then is
            // it turned off.
            if (refreshFlag == 0) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }
}
