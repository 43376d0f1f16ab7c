/*
 * Lists every song for the song cutter screen, with swipe-to-refresh, a toggleable search bar, a
 * drawer button and a banner ad. Songs live in the static cutterSongs list, so a loaded list
 * outlives the fragment and later instances reuse it. LoadCutterSongsTask fills that list off the
 * main thread and then replaces the adapter. onCreate must run before onCreateView because it sets
 * themeColor, which the view uses for its header colors. The helper listener classes take this
 * fragment and change its package-visible fields and views directly.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.v4.app.Fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.CutterSongAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.SongDataLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.LibraryQuery;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

public class SongCutterFragment extends Fragment {

    SwipeRefreshLayout swipeRefresh;

    ImageView backButton, searchButton, closeSearchButton;
    LinearLayout searchContainer, mainHeader;

    EditText searchEdit;

    AdView adView;

    /**
     * Static, so every instance shares one value and keeps it between them. The search listeners
     * set and clear it.
     */
    public static boolean searchOpen;

    private RecyclerView songList;

    ImageView backPressButton;
    LinearLayout topContainer;

    /**
     * Static and empty at first. onCreate loads songs only while it is still empty, and
     * LoadCutterSongsTask replaces the whole list rather than adding to it.
     */
    static ArrayList<Song> cutterSongs = new ArrayList<>();
    CutterSongAdapter adapter;

    /**
     * The refresh listener sets this to 0 before each reload, and onPostExecute stops the spinner
     * only while it is 0.
     */
    int loadState = 0;

    int themeColor;

    private LibraryQuery libraryQuery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_music_cutter, container, false);

        swipeRefresh =(SwipeRefreshLayout) v.findViewById(R.id.swipe);

        searchButton = (ImageView) v.findViewById(R.id.search_bt);
        closeSearchButton = (ImageView) v.findViewById(R.id.search_colose);
        backButton = (ImageView) v.findViewById(R.id.search_back_btn);

        searchContainer = (LinearLayout) v.findViewById(R.id.len_search_contain);
        mainHeader = (LinearLayout) v.findViewById(R.id.len_main_head);

        songList = (RecyclerView) v.findViewById(R.id.rv_list_song);

        searchEdit = (EditText) v.findViewById(R.id.edit_search);

        backPressButton = (ImageView) v.findViewById(R.id.backPress);

        adView =(AdView) v.findViewById(R.id.adView);

        topContainer = (LinearLayout) v.findViewById(R.id.main_frag_top);

        MusicUtils.loadAdRequest(adView);

        topContainer.setBackgroundColor(themeColor);
        mainHeader.setBackgroundColor(themeColor);

        songList.setHasFixedSize(false);

        // Songs adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        songList.setLayoutManager(layoutManager);
        songList.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built from whatever cutterSongs holds now, which may be empty; a running
        // load replaces the adapter when it finishes.
        adapter = new CutterSongAdapter(cutterSongs, getActivity());
        songList.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new CutterSongsRefreshListener(SongCutterFragment.this));

        searchButton.setOnClickListener(new OpenSearchListener(SongCutterFragment.this));

        // closeSearchButton only clears the text, while backButton also hides the search bar.
        closeSearchButton.setOnClickListener(new ClearSearchListener(SongCutterFragment.this));

        backButton.setOnClickListener(new CloseSearchListener(SongCutterFragment.this));

        searchEdit.addTextChangedListener(new SearchTextWatcher(SongCutterFragment.this));

        backPressButton.setOnClickListener(new DrawerToggleListener(SongCutterFragment.this));

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        libraryQuery = new LibraryQuery();

        if (cutterSongs.isEmpty()) {

            new LoadCutterSongsTask().execute("");
        }

        themeColor = SettingsStore.getInstance(getActivity()).getThemeChooser();

        // A stored theme value of 0 is treated as unset and replaced by the default dark primary
        // color.
        if (themeColor == 0)
            themeColor = getResources().getColor(R.color.colorPrimaryDarkTheme);
    }
    class LoadCutterSongsTask extends AsyncTask<String,Void,String>{

        @Override
        protected String doInBackground(String... strings) {
            try {
                // If loading throws, the error is printed and cutterSongs keeps its previous
                // contents, which onPostExecute still shows.
                cutterSongs = SongDataLoader.getAllSongs(getContext());
            }
            catch (Exception e){
                e.printStackTrace();
            }
            return "cutter";
        }

        @Override
        protected void onPostExecute(String s) {
            // A new adapter is built because the field may now refer to a different list than the
            // one the old adapter holds.
            adapter = new CutterSongAdapter(cutterSongs,getActivity());
            songList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            if (loadState == 0)
                swipeRefresh.setRefreshing(false);
        }

        @Override
        protected void onPreExecute() {

        }
    }

}
