/*
 * Loads the device's albums in the background and shows them in a three-column grid, passing taps
 * to AlbumClickListener. AlbumsLoadTask stores the list in the package-visible albums field and
 * then, on the main thread, builds an AlbumGridAdapter over it. AlbumClickListener reads that same
 * field by tapped position, so the grid and the list must stay in step.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.v4.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.AlbumGridAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.AlbumLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Album;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.LibraryQuery;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.RecyclerItemClickListener;

public class AlbumsFragment extends Fragment {

    RecyclerView recyclerView;
    private AlbumGridAdapter adapter;

    /**
     * Null until the first load finishes; each load replaces it.
     */
    ArrayList<Album> albums;
    private LibraryQuery libraryQuery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_albums, container, false);

        // The task starts before recyclerView is assigned, but onPostExecute runs on the main
        // thread, which is busy in this method, so it cannot run until the view setup below has
        // finished.
        new AlbumsFragment.AlbumsLoadTask().execute("");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_albums);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity().getApplicationContext(), recyclerView,
                new AlbumClickListener(this)
        ));
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        libraryQuery = new LibraryQuery();
    }

    private class AlbumsLoadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Runs on a background thread. If loading throws, albums keeps its previous value
                // (null on the first load), and onPostExecute builds the adapter from that.
                albums = AlbumLoader.loadAlbums(getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // onPostExecute does not read this result string.
            return "album";
        }

        @Override
        protected void onPostExecute(String result) {
            // Any exception while building or setting the adapter is only printed, leaving the
            // grid without a new adapter.
            try {
                adapter = new AlbumGridAdapter(albums, getActivity());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
