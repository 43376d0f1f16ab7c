/*
 * Shows songs as rows inflated from song_row, loads small album art for each, and colors the title
 * of the track that MusicPlayer reports as current. Each bind attaches a new
 * AlbumSongMenuClickListener with the row position. The popup that listener opens is handled by
 * AlbumSongMenuItemListener, which reads and changes this adapter's songs and activity fields.
 * Tapping a row starts playback of the whole list from that row, then posts a refresh 50 ms later.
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

public class AlbumSongAdapter extends RecyclerView.Adapter {
    /**
     * Package-private so the menu listeners can read entries by position. Held by reference; a
     * null list counts as zero rows.
     */
    ArrayList<Song> songs;
    /**
     * Used by the menu listeners as the context for popups, dialogs and activity launches.
     */
    Activity activity;

    public AlbumSongAdapter(ArrayList<Song> songsList, Activity activity) {
        this.songs = songsList;
        this.activity = activity;
    }

    private void menuClickListener(SongListViewHolder holder, int position) {
        // A new listener is set on every bind, replacing the one from the row's previous use, so a
        // recycled row's menu acts on the song it now shows.
        holder.menuButton.setOnClickListener(new AlbumSongMenuClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.songs != null ? this.songs.size() : 0;
    }

    @SuppressLint("ResourceAsColor")
    public void bindSong(SongListViewHolder songViewHolder, int position) {
        Song song = songs.get(position);
        songViewHolder.title.setText(song.title);
        songViewHolder.artist.setText(song.artistName);
        // Matching is by song id. A null current track would throw here.
        if (MusicPlayer.getCurrentTrack().id == song.id) {
            songViewHolder.title.setTextColor(MainActivity.themeColor);
        } else {
            // Both branches set a color because rows are recycled; without the else, a reused row
            // would keep the highlight color.
            songViewHolder.title.setTextColor(Color.WHITE);
        }
        ImageLoader imageLoader = ImageLoader.getInstance();
        String uri = MusicUtils.getAlbumArtUri(song.albumId).toString();
        ImageView albumArt = songViewHolder.albumArt;
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.cacheInMemory(true);
        options.showImageOnFail(R.drawable.default_album_art_small);
        // Resetting before loading stops a recycled row from showing the previous song's art. If
        // loading fails, the small default art is used.
        options.resetViewBeforeLoading(true);
        imageLoader.displayImage(uri, albumArt, options.build());

        menuClickListener(songViewHolder, position);
    }

    @Override
    public SongListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.song_row, parent, false));
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SongListViewHolder.
        bindSong((SongListViewHolder) holder, position);
    }

    public class SongListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView artist;
        public TextView title;
        public ImageView albumArt;
        public ImageView menuButton;
        MusicVisualizerBar visualizer;
        LinearLayout rowLayout;
        // Enclosing adapter, refreshed by DelayedAlbumSongRefresh
        final AlbumSongAdapter outer = AlbumSongAdapter.this;

        public SongListViewHolder(final View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.albumsName);
            artist = (TextView) itemView.findViewById(R.id.artist);
            albumArt = (ImageView) itemView.findViewById(R.id.album_art);
            menuButton = (ImageView) itemView.findViewById(R.id.song_menu);
            visualizer = (MusicVisualizerBar) itemView.findViewById(R.id.visualizer);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.row_linearlayout);
            // The whole row is the playback target; the menu button keeps its own listener, set in
            // bindSong.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the full songs list together with the row's current adapter position as the
            // starting index.
            MusicPlayer.playQueue(AlbumSongAdapter.this.songs, this.getAdapterPosition(), true);
            // The refresh runs 50 ms later on this thread's looper, after playQueue has returned,
            // so the rebind reads whatever current track the player reports by then.
            new Handler().postDelayed(new DelayedAlbumSongRefresh(this), 50);
        }
    }

}
