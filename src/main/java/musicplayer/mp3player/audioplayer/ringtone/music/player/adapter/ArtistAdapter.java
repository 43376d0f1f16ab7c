/*
 * Binds a list of artists to RecyclerView rows, with one row per list entry showing the artist's
 * name, album count and song count. The adapter holds the caller's list rather than a copy, so any
 * change to that list must be followed by a notify call before the rows update.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Artist;

public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ArtistViewHolder> {

    private ArrayList<Artist> artists;
    private Activity activity;

    public ArtistAdapter(ArrayList<Artist> artists, Activity activity) {
        this.artists = artists;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int pos) {
        Artist artist = artists.get(pos);
        holder.name.setText(artist.getName());
        // Counts are shown as a number followed by a fixed word, so an album count of 3 shows "3
        // albums". The word is not made singular for a count of 1.
        holder.albumCount.setText(String.valueOf(artist.getAlbumCount()) + " albums");
        // The song label uses a capitalised word, so a song count of 12 shows "12 Songs".
        holder.songCount.setText(String.valueOf(artist.getSongCount()) + " Songs");

    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent still supplies layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_list_row, parent, false);
        ArtistViewHolder holder = new ArtistViewHolder(v);
        return holder;
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {

        public TextView name, albumCount, songCount;

        public ArtistViewHolder(View itemView) {
            super(itemView);
            // The name is read from the view with id albumsName in artist_list_row, so that id
            // must exist in that layout.
            name = (TextView) itemView.findViewById(R.id.albumsName);
            albumCount = (TextView) itemView.findViewById(R.id.albums);
            songCount = (TextView) itemView.findViewById(R.id.noOfSongs);

        }

    }

}
