/*
 * Lists songs for the ringtone cutter and filters them by a search string. A tap on a row pauses
 * playback and opens the cutter for that song. A tap on the row's menu button plays the list from
 * the bound position through CutterSongClickListener. The list shown is held in a static field,
 * while a private copy taken at construction keeps every song so a filter can be undone.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Locale;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

public class CutterSongAdapter extends RecyclerView.Adapter {

    /**
     * The field is static, so every instance and CutterSongClickListener share it, and each new
     * adapter replaces it with the list it was given.
     */
    public static ArrayList<Song> songs;
    private ArrayList<Song> allSongs = null;
    private Activity activity;

    public CutterSongAdapter(ArrayList<Song> songs, Activity activity) {
        this.songs = songs;
        this.activity = activity;
        // The snapshot is taken once here, so songs added to the caller's list later are not in
        // allSongs and are lost after the next filter.
        allSongs = new ArrayList<>();
        allSongs.addAll(songs);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Matching ignores case under the default locale and keeps a song if the text appears in its
     * title, album name or artist name. For example, "rock" keeps a song titled "Rock Me". An
     * empty string restores every song from allSongs. The argument must be non-null, and each
     * song's title, album name and artist name must be non-null too.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // songs is the list passed to the constructor, so clearing and refilling it also changes
        // that caller's list.
        songs.clear();
        if (charText.length() == 0) {
            songs.addAll(allSongs);
        } else {
            for (Song wp : allSongs) {
                if (wp.title.toLowerCase(Locale.getDefault())
                        .contains(charText) || wp.albumName.toLowerCase(Locale.getDefault())
                        .contains(charText) || wp.artistName.toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    songs.add(wp);
                }
            }
        }
        // A full refresh is used because any number of rows may have appeared or gone.
        notifyDataSetChanged();
    }

    private void setClickListener(final CutterSongViewHolder holder, int position) {
        // The listener keeps the position from bind time, and that position indexes the filtered
        // list current at that time.
        holder.menuButton.setOnClickListener(new CutterSongClickListener(this, position));
    }

    public void bindSong(final CutterSongViewHolder holder, int position) {
        Song song = songs.get(position);
        holder.title.setText(song.title);
        holder.artist.setText(song.artistName);
        // formatTime turns the song's duration into the text shown on the row.
        holder.duration.setText(MusicUtils.formatTime(song.duration));
        ImageLoader.getInstance().displayImage(MusicUtils.getAlbumArtUri(song.albumId).toString(), holder.albumArt, new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.drawable.default_album_art_small).resetViewBeforeLoading(true).build());
        setClickListener(holder, position);
    }

    @Override
    public CutterSongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cutter_song_list_row, parent, false);
        CutterSongViewHolder holder = new CutterSongViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSong((CutterSongViewHolder) holder, position);
    }

    public class CutterSongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title, artist, duration;
        public ImageView albumArt, menuButton;

        public CutterSongViewHolder(View itemView) {
            super(itemView);
            // Enabling vector drawables from resources is a process-wide AppCompat setting, and it
            // is set again for every view holder created.
            android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            title = (TextView) itemView.findViewById(R.id.albumsName);
            artist = (TextView) itemView.findViewById(R.id.artist);
            duration = (TextView) itemView.findViewById(R.id.duration);
            albumArt = (ImageView) itemView.findViewById(R.id.album_art);
            menuButton = (ImageView) itemView.findViewById(R.id.song_menu);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            MusicPlayer.pause();
            // getAdapterPosition indexes the current, possibly filtered, list at click time.
            MusicUtils.openRingtoneCutter(activity, songs.get(getAdapterPosition()).id);
        }
    }
}
