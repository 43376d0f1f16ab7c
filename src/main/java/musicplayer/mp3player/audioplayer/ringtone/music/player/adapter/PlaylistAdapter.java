package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
 * Lists a playlist's songs. Rows have no menu button; tapping a row plays it.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
    private Context context;
    ArrayList<Song> songs;

    public PlaylistAdapter(ArrayList<Song> paramArrayList, Context paramContext) {
        this.context = paramContext;
        this.songs = paramArrayList;
    }

    @Override
    public int getItemCount() {
        // songs must not be null, unlike in SongListAdapter.
        return this.songs.size();
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onBindViewHolder(PlaylistViewHolder paramPlaylistViewHolder, int paramInt) {
        Song localSong = this.songs.get(paramInt);
        paramPlaylistViewHolder.title.setText(localSong.title);
        paramPlaylistViewHolder.artist.setText(localSong.artistName);
        // highlight the song that is currently playing
        if (MusicPlayer.getCurrentTrack().id == localSong.id) {
            paramPlaylistViewHolder.title.setTextColor(MainActivity.themeColor);

        } else {
            // -1 is opaque white as an ARGB int.
            paramPlaylistViewHolder.title.setTextColor(-1);
        }
        ImageLoader.getInstance().displayImage(MusicUtils.getAlbumArtUri((long) localSong.albumId).toString(), paramPlaylistViewHolder.albumArt, new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.drawable.default_album_art_small).resetViewBeforeLoading(true).build());
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        View localView = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.play_list_row, paramViewGroup, false);
        return new PlaylistViewHolder(localView);
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public TextView artist;
        public ImageView albumArt;

        public PlaylistViewHolder(View paramView) {
            super(paramView);
            // Called for every holder that is created.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            this.title = ((TextView) paramView.findViewById(R.id.albumsName));
            this.artist = ((TextView) paramView.findViewById(R.id.artist));
            this.albumArt = ((ImageView) paramView.findViewById(R.id.album_art));
            paramView.setOnClickListener(this);
        }

        @Override
        public void onClick(View paramView) {
            // getAdapterPosition() is read when the row is tapped, so it follows moves made after binding.
            MusicPlayer.playQueue(PlaylistAdapter.this.songs, getAdapterPosition(), true);
            // refresh shortly afterwards so the playing song gets highlighted
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PlaylistAdapter.this.notifyDataSetChanged();
                }
            }, 50L);
        }
    }
}
