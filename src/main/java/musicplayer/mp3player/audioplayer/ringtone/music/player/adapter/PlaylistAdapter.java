/*
 * Shows a list of playlists and opens a playlist's detail screen when a row is tapped.
 * onCreateViewHolder inflates one layout for every row, and onBindViewHolder goes through
 * bindPlaylist. bindPlaylist fills the name, picks whether the count or the menu button is shown,
 * and attaches a PlaylistMenuClickListener that holds the row's position. The holder handles taps
 * on the whole row itself and swaps fragments in the hosting activity, so the activity given to
 * the constructor must be an AppCompatActivity with a fragment_container view.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.data.LibraryQuery;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.PlaylistDetailFragment;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Playlist;

public class PlaylistAdapter extends RecyclerView.Adapter {

    /**
     * The constructor keeps this list as given, without a copy; getItemCount and the holders read
     * it directly, so any change to it needs a notify call.
     */
    ArrayList<Playlist> playlists;
    LibraryQuery playlistStore;
    Activity activity;

    public PlaylistAdapter(ArrayList<Playlist> playlists, Activity activity) {
        this.playlists = playlists;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    public void bindPlaylist(PlaylistViewHolder holder, int position) {
        Playlist playlist = playlists.get(position);
        holder.name.setText(playlist.name);
        // Row 0 hides the menu button, so it can never be deleted from here. Other rows hide the
        // count instead. Both are set on every bind, as a recycled holder may come from the other
        // kind of row.
        if(position==0)
        {
            holder.menuButton.setVisibility(View.GONE);
            holder.songCount.setVisibility(View.VISIBLE);
            // Example: a playlist with songCount 12 shows "12 Songs".
            holder.songCount.setText(String.valueOf(playlist.songCount) + " Songs");
        }
        else {
            holder.menuButton.setVisibility(View.VISIBLE);
            holder.songCount.setVisibility(View.GONE);
        }
        setClickListener(holder, position);
    }

    private void setClickListener(final PlaylistViewHolder holder, int position) {
        playlistStore = new LibraryQuery();
        // The listener stores the position from this bind, so it stays correct only while rows are
        // rebound after items move.
        holder.menuButton.setOnClickListener(new PlaylistMenuClickListener(this, position));
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_frag_list, parent, false);
        PlaylistViewHolder holder = new PlaylistViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPlaylist((PlaylistViewHolder) holder, position);
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView name, songCount;
        public ImageView menuButton, image;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            // The flag is app-wide; turning it on lets vector drawables be loaded from resources
            // on older platform versions before this row's images are shown.
            android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            name = (TextView) itemView.findViewById(R.id.albumsName);
            songCount = (TextView) itemView.findViewById(R.id.artist);
            image = (ImageView) itemView.findViewById(R.id.album_art);
            menuButton = (ImageView) itemView.findViewById(R.id.song_menu);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time rather than captured at bind time, so it follows
            // the row if the list has shifted.
            Long mPlaylistID = playlists.get(getAdapterPosition()).id;
            String mPlaylistName = playlists.get(getAdapterPosition()).name;
            FragmentTransaction ft = ((android.support.v7.app.AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.activity_fade_in, R.anim.activity_fade_out, R.anim.activity_fade_in, R.anim.activity_fade_out);
            PlaylistDetailFragment plf = PlaylistDetailFragment.newInstance(mPlaylistID, false, null, mPlaylistName);
            // Hiding the current fragment instead of replacing it keeps its view and state; with
            // addToBackStack, a back press removes the detail fragment and shows the hidden one
            // again.
            ft.hide(((android.support.v7.app.AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            ft.add(R.id.fragment_container, plf);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

}
