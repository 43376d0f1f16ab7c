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

import b.d.a.b.d_2;
import b.d.a.b.f_2;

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
public class PlaylistSongAdapter extends RecyclerView.a_2 {
    public static List<String> lastSongPaths = new ArrayList<>();
    Activity activity;
    ArrayList<Song> songs;
    public long playlistId;

    public PlaylistSongAdapter(ArrayList<Song> paramArrayList, a.b.e.a.o paramo, long paramLong) {
        this.songs = paramArrayList;
        this.activity = paramo;
        this.playlistId = paramLong;
    }

    private void bindMenu(SongViewHolder paramSongViewHolder, int paramInt) {
        // The listener keeps paramInt, so notify calls must rebind rows after an item is removed.
        paramSongViewHolder.menuButton.setOnClickListener(new PlaylistSongMenuClickListener(this, paramInt));
    }

    @Override
    public int a() {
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
        f_2.a().a(MusicUtils.getAlbumArtUri((long) localSong.albumId).toString(), paramSongViewHolder.albumArt, new d_2.a_2().a(true).a(R.drawable.default_album_art_small).b(true).a());
        bindMenu(paramSongViewHolder, paramInt);
    }

    @Override
    public SongViewHolder b(ViewGroup paramViewGroup, int paramInt) {
        View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.song_row, paramViewGroup, false);
        return new SongViewHolder(localView);
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void b(RecyclerView.w paramw, int paramInt) {
        bindSongRow((SongViewHolder) paramw, paramInt);
    }

    public class SongViewHolder extends RecyclerView.w implements View.OnClickListener {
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
            MusicPlayer.playQueue(PlaylistSongAdapter.this.songs, j(), true);
            // refresh shortly afterwards so the playing song gets highlighted
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PlaylistSongAdapter.this.c();
                }
            }, 50L);
        }
    }
}
