/*
 * Shows an artist's songs as rows and highlights the title of whichever song MusicPlayer reports
 * as the current track. Tapping a row hands the whole list and the tapped position to
 * MusicPlayer.playQueue. Fifty milliseconds later, a posted DelayedArtistSongRefresh calls
 * notifyDataSetChanged, so every row is re-bound and the highlight follows the new track. Each
 * row's menu button gets an ArtistSongMenuClickListener carrying the position the row was bound
 * at, and the popup actions read the song through this adapter's songs and activity fields.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

public class ArtistSongAdapter extends RecyclerView.Adapter {

    ArrayList<Song> songs;
    Activity activity;
    public static List<String> selectedSongIds = new ArrayList<>();

    public ArtistSongAdapter(ArrayList<Song> songs, Activity activity) {
        this.songs = songs;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return (null != songs ? songs.size() : 0);
    }

    @SuppressLint("ResourceAsColor")
    public void bindSong(final SongViewHolder holder, int position) {
        Song song = songs.get(position);
        holder.title.setText(song.title);
        holder.artist.setText(song.artistName);
        // The current track and the row are matched by id. Only the matching row gets the theme
        // colour, and every other row is reset to white, which clears colour left over from a
        // recycled view.
        if(MusicPlayer.getCurrentTrack().id==song.id)
        {
            holder.title.setTextColor(MainActivity.themeColor);
        }
        else
            holder.title.setTextColor(Color.parseColor("#FFFFFF"));
        // The album art URI is built from the album id and cached in memory.
        // resetViewBeforeLoading clears the art a recycled view held before, and a failed load
        // shows the small default drawable.
        ImageLoader.getInstance().displayImage(MusicUtils.getAlbumArtUri(song.albumId).toString(), holder.albumArt, new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.drawable.default_album_art_small).resetViewBeforeLoading(true).build());
        // The listener keeps the position from bind time, so it stays valid only until the list
        // changes and rows are re-bound.
        setMenuListener(holder, position);
    }

    private void setMenuListener(final SongViewHolder holder, int position) {
        holder.menuButton.setOnClickListener(new ArtistSongMenuClickListener(this, position));
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_row, parent, false);
        SongViewHolder holder = new SongViewHolder(v);
        return holder;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSong((SongViewHolder) holder, position);
    }

    public class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Owning adapter, refreshed by DelayedArtistSongRefresh.
        final ArtistSongAdapter outer = ArtistSongAdapter.this;

        public TextView title, artist;
        public ImageView menuButton;
        public ImageView albumArt;

        public SongViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.albumsName);
            artist = (TextView) itemView.findViewById(R.id.artist);
            albumArt = (ImageView) itemView.findViewById(R.id.album_art);
            menuButton = (ImageView) itemView.findViewById(R.id.song_menu);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's position at click time, not at bind time.
            MusicPlayer.playQueue(songs, getAdapterPosition(), true);
            // The Handler is created on the thread handling the click, so the refresh runs on that
            // thread after at least 50 ms.
            new Handler().postDelayed(new DelayedArtistSongRefresh(this), 50);
        }
    }
}
