package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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

/**
 * Lists songs for the song screen. playlistId is -1 when the list is not a playlist.
 */
public class SongListAdapter extends RecyclerView.Adapter {
    public static List<String> lastSongPaths = new ArrayList<>();
    Activity activity;
    ArrayList<Song> songs;
    public long playlistId;

    public SongListAdapter(ArrayList<Song> paramArrayList, Activity paramo, long paramLong) {
        this.songs = paramArrayList;
        this.activity = paramo;
        this.playlistId = paramLong;
    }

    private void bindMenu(SongViewHolder paramSongViewHolder, int paramInt) {
        // The listener keeps paramInt, so notify calls must rebind rows after an item is removed.
        paramSongViewHolder.menuButton.setOnClickListener(new SongMenuClickListener(this, paramInt));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (this.songs != null) {
            return this.songs.size();
        }
        return 0;
    }

    @SuppressLint({"ResourceAsColor"})
    public void bindSongRow(SongViewHolder paramSongViewHolder, int paramInt) {
        Song localSong = this.songs.get(paramInt);
        paramSongViewHolder.title.setText(localSong.title);
        paramSongViewHolder.artist.setText(localSong.artistName);
        // highlight the song that is currently playing
        if (MusicPlayer.getCurrentTrack().id == localSong.id) {
            paramSongViewHolder.title.setTextColor(MainActivity.themeColor);

        } else {
            // -1 is opaque white as an ARGB int.
            paramSongViewHolder.title.setTextColor(-1);
        }
        // Loads the album art into the view, with a small default image as the placeholder.
        ImageLoader.getInstance().displayImage(MusicUtils.getAlbumArtUri((long) localSong.albumId).toString(), paramSongViewHolder.albumArt, new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.drawable.default_album_art_small).resetViewBeforeLoading(true).build());
        bindMenu(paramSongViewHolder, paramInt);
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

        public SongViewHolder(View paramView) {
            super(paramView);
            this.title = ((TextView) paramView.findViewById(R.id.albumsName));
            this.artist = ((TextView) paramView.findViewById(R.id.artist));
            this.albumArt = ((ImageView) paramView.findViewById(R.id.album_art));
            this.menuButton = ((ImageView) paramView.findViewById(R.id.song_menu));
            paramView.setOnClickListener(this);
        }

        @Override
        public void onClick(View paramView) {
            // Queues the whole list and starts at the tapped row.
            MusicPlayer.playQueue(SongListAdapter.this.songs, getLayoutPosition(), true);
            // refresh shortly afterwards so the playing song gets highlighted
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SongListAdapter.this.notifyDataSetChanged();
                }
            }, 50L);
        }
    }
}
