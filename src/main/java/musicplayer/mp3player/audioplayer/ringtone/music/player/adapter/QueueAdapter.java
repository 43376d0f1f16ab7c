/*
 * Shows each queued song as a row with title, artist and album art, and colours the title of the
 * current track with the theme colour. A row tap starts the queue at that row through MusicPlayer,
 * and 50 ms later the whole list is rebound so the colouring follows the new track.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

/**
 * Lists the play queue. Rows have no menu button; tapping a row plays it.
 */
public class QueueAdapter extends RecyclerView.Adapter<QueueAdapter.PlaylistViewHolder> {
    private Context context;
    /**
     * Holds the caller's list itself, not a copy, and passes this same list to
     * MusicPlayer.playQueue on a tap.
     */
    ArrayList<Song> songs;

    public QueueAdapter(ArrayList<Song> songs, Context context) {
        this.context = context;
        this.songs = songs;
    }

    @Override
    public int getItemCount() {
        // songs must not be null, unlike in PlaylistSongAdapter.
        return this.songs.size();
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onBindViewHolder(PlaylistViewHolder paramPlaylistViewHolder, int paramInt) {
        Song song = this.songs.get(paramInt);
        paramPlaylistViewHolder.title.setText(song.title);
        paramPlaylistViewHolder.artist.setText(song.artistName);
        // highlight the song that is currently playing
        if (MusicPlayer.getCurrentTrack().id == song.id) {
            // The colour is set in both branches because a recycled holder keeps whatever colour
            // it was last given.
            paramPlaylistViewHolder.title.setTextColor(MainActivity.themeColor);

        } else {
            paramPlaylistViewHolder.title.setTextColor(Color.WHITE);
        }
        // Art is looked up by URI from the song's album id; resetViewBeforeLoading clears a
        // recycled view's old image, and a failed load shows the small default art.
        ImageLoader.getInstance().displayImage(MusicUtils.getAlbumArtUri((long) song.albumId).toString(), paramPlaylistViewHolder.albumArt, new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.drawable.default_album_art_small).resetViewBeforeLoading(true).build());
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.play_list_row, paramViewGroup, false);
        return new PlaylistViewHolder(localView);
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public TextView artist;
        public ImageView albumArt;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            // Enables vector drawables from resources through the compat library, a process-wide
            // setting applied again each time a holder is created.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            this.title = ((TextView) itemView.findViewById(R.id.albumsName));
            this.artist = ((TextView) itemView.findViewById(R.id.artist));
            this.albumArt = ((ImageView) itemView.findViewById(R.id.album_art));
            // The holder is its own click listener, so each row tap reaches onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() is read when the row is tapped, so it follows moves made after binding.
            MusicPlayer.playQueue(QueueAdapter.this.songs, getAdapterPosition(), true);
            // refresh shortly afterwards so the playing song gets highlighted
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    QueueAdapter.this.notifyDataSetChanged();
                }
            }, 50L);
        }
    }
}
