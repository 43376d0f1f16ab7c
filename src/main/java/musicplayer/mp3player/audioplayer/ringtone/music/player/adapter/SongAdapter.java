/*
 * Shows songs as rows from song_row with title, artist, formatted duration and small album art.
 * The track that MusicPlayer reports as current is marked with the theme color and, while playing,
 * a visualizer bar. The song list is a static field, so every SongAdapter and the menu listeners
 * that read SongAdapter.songs share the latest list passed to any constructor. Tapping a row plays
 * the list from there and posts a DelayedSongRefresh 50 ms later to rebind all rows.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.MainActivity;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicVisualizerBar;

public class SongAdapter extends RecyclerView.Adapter {
    /**
     * Static and public, so constructing a new SongAdapter replaces the list seen by all instances
     * and by the menu and delete listeners, which index it by row position.
     */
    public static ArrayList<Song> songs;
    /**
     * Used by the menu listeners as the context for popups, dialogs and activity launches.
     */
    Activity activity;

    public SongAdapter(ArrayList<Song> songsList, Activity activity) {
        songs = songsList;
        this.activity = activity;
    }

    private void menuClickListener(SongViewHolder holder, int position) {
        // A fresh listener per bind keeps a recycled row's menu tied to the position it now shows.
        holder.menuButton.setOnClickListener(new SongMenuClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Unlike AlbumSongAdapter, there is no null guard here, so a null list throws.
        return songs.size();
    }

    @SuppressLint("ResourceAsColor")
    public void bindSong(SongViewHolder songViewHolder, int position) {
        Song song = songs.get(position);
        songViewHolder.title.setText(song.title);
        songViewHolder.artist.setText(song.artistName);
        songViewHolder.duration.setText(MusicUtils.formatTime(song.duration));

        // There are three cases. If the song is current and playing, the visualizer shows in the
        // theme color. If it is current but paused, only the title is highlighted. Any other song
        // gets a white title and no visualizer. Each branch sets every property because rows are
        // recycled.
        if (MusicPlayer.getCurrentTrack().id == song.id) {
            songViewHolder.title.setTextColor(MainActivity.themeColor);
            if (MusicPlayer.isPlaying()) {
                songViewHolder.visualizer.setVisibility(View.VISIBLE);
                songViewHolder.visualizer.setColor(MainActivity.themeColor);
            } else {
                songViewHolder.visualizer.setVisibility(View.GONE);
            }
        } else {
            songViewHolder.title.setTextColor(Color.WHITE);
            songViewHolder.visualizer.setVisibility(View.GONE);
        }

        ImageLoader imageLoader = ImageLoader.getInstance();
        String uri = MusicUtils.getAlbumArtUri(song.albumId).toString();
        ImageView albumArt = songViewHolder.albumArt;
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.cacheInMemory(true);
        options.showImageOnFail(R.drawable.default_album_art_small);
        // Resetting before loading stops a recycled row from showing the previous art. If loading
        // fails, the small default art is used.
        options.resetViewBeforeLoading(true);
        imageLoader.displayImage(uri, albumArt, options.build());

        menuClickListener(songViewHolder, position);
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.song_row, parent, false));
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SongViewHolder.
        bindSong((SongViewHolder) holder, position);
    }

    public class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView artist;
        public TextView duration;
        public TextView title;
        public ImageView albumArt;
        public ImageView menuButton;
        MusicVisualizerBar visualizer;
        LinearLayout rowLayout;
        // Enclosing adapter, refreshed by DelayedSongRefresh
        final SongAdapter outer = SongAdapter.this;

        public SongViewHolder(final View itemView) {
            super(itemView);
            // Enables vector drawables from resources before the row's views are used. The setting
            // is a static AppCompat flag, so it is simply set again on each holder creation.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            title = (TextView) itemView.findViewById(R.id.albumsName);
            artist = (TextView) itemView.findViewById(R.id.artist);
            duration = (TextView) itemView.findViewById(R.id.duration);
            albumArt = (ImageView) itemView.findViewById(R.id.album_art);
            menuButton = (ImageView) itemView.findViewById(R.id.song_menu);
            visualizer = (MusicVisualizerBar) itemView.findViewById(R.id.visualizer);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.row_linearlayout);
            // The row is the playback target; the menu button gets its own listener in bindSong.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the static list and the holder's current adapter position as the starting
            // index.
            MusicPlayer.playQueue(songs, getAdapterPosition(), true);
            // Rebinds all rows 50 ms later on this thread's looper, after playQueue has returned,
            // so the highlight and visualizer follow the new track.
            new Handler().postDelayed(new DelayedSongRefresh(this), 50);
        }
    }

}
