/*
 * Lists the songs of one playlist, highlights the one now playing and starts playback when a row
 * is tapped. Each bind fills the title and artist, and sets the title color by comparing the
 * song's id with MusicPlayer's current track. It also loads album art through the shared
 * ImageLoader and attaches a PlaylistSongMenuClickListener for the row's menu. The adapter holds
 * the song list by reference, and the delete flow also changes it from outside by removing items
 * and notifying this adapter.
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

public class PlaylistSongAdapter extends RecyclerView.Adapter {
    public static List<String> lastSongPaths = new ArrayList<>();
    Activity activity;
    ArrayList<Song> songs;
    public long playlistId;

    public PlaylistSongAdapter(ArrayList<Song> songs, Activity activity, long playlistId) {
        this.songs = songs;
        this.activity = activity;
        this.playlistId = playlistId;
    }

    private void bindMenu(SongViewHolder holder, int position) {
        // The listener keeps position, so notify calls must rebind rows after an item is removed.
        holder.menuButton.setOnClickListener(new PlaylistSongMenuClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives zero rows.
        if (this.songs != null) {
            return this.songs.size();
        }
        return 0;
    }

    @SuppressLint({"ResourceAsColor"})
    public void bindSongRow(SongViewHolder holder, int position) {
        Song song = this.songs.get(position);
        holder.title.setText(song.title);
        holder.artist.setText(song.artistName);
        // highlight the song that is currently playing
        if (MusicPlayer.getCurrentTrack().id == song.id) {
            holder.title.setTextColor(MainActivity.themeColor);

        } else {
            holder.title.setTextColor(Color.WHITE);
        }
        // resetViewBeforeLoading clears the recycled ImageView, so a previous row's art does not
        // show while loading. Failed loads fall back to the small default art, and loaded images
        // are cached in memory.
        ImageLoader.getInstance().displayImage(MusicUtils.getAlbumArtUri(song.albumId).toString(), holder.albumArt, new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.drawable.default_album_art_small).resetViewBeforeLoading(true).build());
        bindMenu(holder, position);
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.song_row, paramViewGroup, false);
        return new SongViewHolder(localView);
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
        bindSongRow((SongViewHolder) paramViewHolder, paramInt);
    }

    public class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public TextView artist;
        public ImageView albumArt;
        public ImageView menuButton;

        public SongViewHolder(View itemView) {
            super(itemView);
            this.title = ((TextView) itemView.findViewById(R.id.albumsName));
            this.artist = ((TextView) itemView.findViewById(R.id.artist));
            this.albumArt = ((ImageView) itemView.findViewById(R.id.album_art));
            this.menuButton = ((ImageView) itemView.findViewById(R.id.song_menu));
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The whole playlist becomes the queue, starting at the tapped row; with five songs,
            // tapping the third passes index 2.
            MusicPlayer.playQueue(PlaylistSongAdapter.this.songs, getLayoutPosition(), true);
            // refresh shortly afterwards so the playing song gets highlighted
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PlaylistSongAdapter.this.notifyDataSetChanged();
                }
            }, 50L);
        }
    }
}
