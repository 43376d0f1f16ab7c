/*
 * Searches the song library as the user types into the toolbar search view and lists the matches.
 * onQueryTextChange cancels any pending search, then either clears the list for a blank query or
 * starts a SearchTask on a single-thread executor. The task builds a header string followed by the
 * matching songs, and onPostExecute shows that list through a new adapter. An interstitial ad
 * starts loading in onCreate, and the executor is shut down in onDestroy.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.SearchResultsAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.SongDataLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.LibraryQuery;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.AppUtils;

public class WaveSongSearch extends android.support.v7.app.AppCompatActivity implements SearchView.OnQueryTextListener, android.view.View.OnTouchListener {

    RecyclerView songList;
    Toolbar toolbar;
    private LibraryQuery libraryQuery;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    SearchView searchView;
    private String query;
    List<Object> results;
    /**
     * Static and shared across the app: taken from settings, or MainActivity.themeColor when the
     * setting is 0.
     */
    public static int themeColor;
    /**
     * A single thread, so searches start in the order they were submitted and never overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private SearchResultsAdapter adapter;
    /**
     * The most recent search that has not yet delivered; cleared when it finishes or is replaced.
     */
    private AsyncTask searchTask = null;


    public static List<String> recentQueries = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_songs);
        themeColor = SettingsStore.getInstance(this).getThemeChooser();

        if (themeColor == 0) {
            themeColor = MainActivity.themeColor;
        }
        libraryQuery = new LibraryQuery();
        songList = findViewById(R.id.recyclerview);
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_id_search_full));
        com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new AdLoadListener(this));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(themeColor);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        songList.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());

        songList.setLayoutManager(layoutManager);

        songList.setItemAnimator(new DefaultItemAnimator());
        // Starts empty; each search result later installs a new adapter instead of updating this
        // one.
        adapter = new SearchResultsAdapter(this, Collections.emptyList());
        songList.setAdapter(adapter);
        // The status bar is made translucent on API 19 and on API 21 or higher; API 20 is left
        // out.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.makeStatusBarTranslucent(getWindow());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_library));
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);

        searchItem.expandActionView();
        MenuItemCompat.setOnActionExpandListener(searchItem, new SearchCollapseListener(this));
        // Puts the last query back into the field without submitting it.
        searchView.setQuery(query, false);
        // Posted, so the runnable runs on the UI thread after this method returns.
        searchView.post(new SearchListenerSetup(this));

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        // Unchanged text is ignored; query starts out null, so the first change always gets
        // through.
        if (newText.equals(query)) {
            return true;
        }
        // cancel(false) lets a running search finish its query, but AsyncTask then skips
        // onPostExecute, so stale results never replace newer ones.
        if (searchTask != null) {
            searchTask.cancel(false);
            searchTask = null;
        }
        query = newText;
        // Text made only of whitespace counts as blank: the list is emptied and no search runs.
        if (query.trim().equals("")) {
            // no search has filled the list yet
            if (results == null) {
                results = new ArrayList<>();
            }
            results.clear();
            adapter = new SearchResultsAdapter(WaveSongSearch.this, results);

            songList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // The query is passed as the task's only parameter, read back as params[0].
            searchTask = new WaveSongSearch.SearchTask().executeOnExecutor(executor, query);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting runs the same path as typing, so submitting unchanged text does nothing;
        // returning false keeps SearchView's default submit handling.
        onQueryTextChange(query);
        return false;
    }


    private class SearchTask extends AsyncTask<String, Void, ArrayList<Object>> {


        @Override
        protected ArrayList<Object> doInBackground(String... params) {
            // Fills its own list for its own query and returns it; onPostExecute puts it in the
            // results field on the UI thread.
            ArrayList<Object> results = new ArrayList<>();


            // The R.string.songs header is added only when there are matches, so three matches
            // give four items (header first) and no matches give an empty list.
            List songs = SongDataLoader.searchSongs(getApplicationContext(), params[0]);
            if (!songs.isEmpty()) {
                results.add(getResources().getString(R.string.songs));
                results.addAll(songs);
            }
            if (isCancelled()) {
            }
            return results;
        }

        @Override
        protected void onPostExecute(ArrayList<Object> x) {
            super.onPostExecute(x);
            // Runs on the UI thread; clearing searchTask marks that no search is pending, so the
            // next change has nothing to cancel.
            searchTask = null;
            results = x;
            if (results != null) {

                Log.e("result_ar", results.toString());
                adapter = new SearchResultsAdapter(WaveSongSearch.this, results);

                songList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
