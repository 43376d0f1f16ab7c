/*
 * Shows every artist on the device in a vertical list and forwards taps to ArtistClickListener.
 * LoadArtistsTask reads the artists on a background thread and stores them in the package-visible
 * artists field, which the click listener also reads. It then installs a fresh ArtistAdapter on
 * the main thread. Until that finishes, the RecyclerView has no adapter.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.support.v4.app.Fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.adapter.ArtistAdapter;
import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.ArtistDataLoader;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Artist;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.LibraryQuery;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.RecyclerItemClickListener;

public class ArtistListFragment extends Fragment {

    RecyclerView artistList;

    private ArtistAdapter adapter;

    ArrayList<Artist> artists;

    private LibraryQuery libraryQuery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_artists, container, false);

        // The task starts before artistList is assigned. This works because onPostExecute is
        // queued on the main thread, which is still busy finishing this method, so the view exists
        // before the adapter is set.
        new LoadArtistsTask().execute("");


        artistList = (RecyclerView) v.findViewById(R.id.rv_artist);

        artistList.setHasFixedSize(false);


        // Artists adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        artistList.setLayoutManager(layoutManager);
        artistList.setItemAnimator(new DefaultItemAnimator());


        // The touch helper gets the application context, not the activity. The listener gets this
        // fragment so it can read artists and reach the activity.
        artistList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity().getApplicationContext(),
                artistList,new ArtistClickListener(ArtistListFragment.this)));

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        libraryQuery = new LibraryQuery();
    }

    private class LoadArtistsTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            // Runs off the main thread and writes the field directly. The returned string is not
            // read by onPostExecute.
            artists = ArtistDataLoader.getAllArtists(getContext());

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {

            adapter = new ArtistAdapter(artists, getActivity());
            artistList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onPreExecute() {

        }
    }
}
