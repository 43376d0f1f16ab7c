/*
 * Lists the device's playlists in a RecyclerView. onCreateView starts LoadPlaylistTask, which
 * queries LibraryQuery off the main thread, then builds a PlaylistAdapter and attaches it on the
 * main thread. updatePlaylist repeats the query at once on the calling thread and rebuilds songs,
 * adapter and songCount. When given a playlist id other than -1, it also posts
 * UpdatePlaylistRunnable. songs and adapter are shared by both paths, so the one that runs last
 * decides their contents.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.PlaylistAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.LibraryQuery;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Playlist;

public class PlaylistFragment extends Fragment {


    /**
     * Size of songs at the last load, updated by both loading paths.
     */
    int songCount;
    RecyclerView recyclerView;


    private LibraryQuery libraryQuery;
    private PlaylistAdapter adapter;
    /**
     * Holds playlists, not songs. The background task and updatePlaylist both replace it.
     */
    ArrayList<Playlist> songs;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.fragment_playlist, container, false);
        // Starting the task before recyclerView is assigned is still ordered correctly, because
        // onPostExecute runs on the main thread only after onCreateView has returned.
        new LoadPlaylistTask().execute("");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_playlist);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity()
                .getApplicationContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        return rootView;
    }


    /**
     * Runs the query on the calling thread. An id of -1 skips the delayed UpdatePlaylistRunnable.
     */
    public void updatePlaylist(long newPlaylistId, Context context) {
        Log.e("updateplaylist", String.valueOf(newPlaylistId));
        libraryQuery = new LibraryQuery();
        songs = libraryQuery.getPlaylists(context, true);
        adapter = new PlaylistAdapter(songs, getActivity());
        songCount = songs.size();
        adapter.notifyDataSetChanged();
        if (newPlaylistId != -1) {
            // The runnable runs 200 ms later and reads songs as this call left it.
            new Handler().postDelayed(new UpdatePlaylistRunnable(this), 200);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        libraryQuery = new LibraryQuery();



    }

    private class LoadPlaylistTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                libraryQuery = new LibraryQuery();
                // A failed query leaves songs as it was, possibly null, and the task still returns
                // normally.
                songs = libraryQuery
                        .getPlaylists(getActivity(), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onPostExecute ignores this value and reads the shared fields instead.
            return "play_list";
        }

        @Override
        protected void onPostExecute(String file_url) {
            try {
                adapter = new PlaylistAdapter(songs, getActivity());
                // If songs is null, size() throws and the catch leaves the list without an
                // adapter.
                songCount = songs.size();
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }




}
