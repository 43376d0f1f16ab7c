/*
 * Carries out the popup-menu action chosen for one song row of an AlbumSongAdapter. The song is
 * looked up each time by the position kept in the click listener. Each action either calls
 * MusicPlayer or MusicUtils directly, starts AddPlaylist with the song id, or opens a confirm
 * dialog whose buttons are handled by separate listener classes.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.AddPlaylist;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

/**
 * Menu handler for AlbumSongAdapter rows. It works the same way as SongMenuItemListener but reads
 * the adapter's own list instead of a static one.
 */
class AlbumSongMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final AlbumSongMenuClickListener outer;

    AlbumSongMenuItemListener(AlbumSongMenuClickListener outer) {
        this.outer = outer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.popup_song_cutter:
                // Playback is paused first, then the cutter is opened on the song's id.
                MusicPlayer.pause();
                MusicUtils.openRingtoneCutter(this.outer.adapter.activity, this.outer.adapter.songs.get(this.outer.position).id);
                break;
            case R.id.popup_song_delete:
                // A one-element list is built now and handed to the confirm listener, so the song
                // picked here is the one passed for deletion.
                ArrayList<Song> songs = new ArrayList<>();
                songs.add(this.outer.adapter.songs.get(this.outer.position));
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(this.outer.adapter.activity);
                dialog.title("Delete song?");
                dialog.content("Are you sure you want to delete " + this.outer.adapter.songs.get(this.outer.position).title + " ?");
                dialog.positiveText("Delete");
                dialog.negativeText("Cancel");
                dialog.onPositive(new AlbumSongDeleteConfirmListener(this, songs));
                dialog.onNegative(new AlbumSongDeleteCancelListener(this));
                dialog.show();
                break;
            case R.id.popup_song_play_next:
                ArrayList<Song> nextSongs = new ArrayList<>();
                nextSongs.add(this.outer.adapter.songs.get(this.outer.position));
                // addToQueue takes a list, so the single song is wrapped in one.
                MusicPlayer.addToQueue(nextSongs);
                break;
            case R.id.popup_song_set_ringtone:
                MusicUtils.setAsRingtone(this.outer.adapter.activity, this.outer.adapter.songs.get(this.outer.position).id);
                break;
            case R.id.popup_song_share:
                MusicUtils.shareSong(this.outer.adapter.activity, this.outer.adapter.songs.get(this.outer.position).id);
                break;
            case R.id.popup_song_addto_playlist:
                // The id goes into the intent extras under the key songsIds as a long array of
                // length one.
                long ids[] = new long[1];
                ids[0] = this.outer.adapter.songs.get(this.outer.position).id;
                Intent intent = new Intent(this.outer.adapter.activity, AddPlaylist.class);
                Bundle b = new Bundle();
                b.putLongArray("songsIds", ids);
                intent.putExtras(b);
                this.outer.adapter.activity.startActivity(intent);
                break;
        }
        // false is returned for every item, whether or not it was handled.
        return false;
    }
}
