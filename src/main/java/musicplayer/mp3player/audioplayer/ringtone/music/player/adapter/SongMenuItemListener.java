/*
 * Carries out the popup-menu action chosen on a SongAdapter row, fetching the song from the static
 * SongAdapter.songs list by the position stored in the SongMenuClickListener. Play next, ringtone,
 * share and cutter call MusicPlayer or MusicUtils with the song or its id. Add-to-playlist starts
 * AddPlaylist with the id. Delete opens a confirm dialog whose buttons go to
 * SongDeleteConfirmListener and SongDeleteCancelListener.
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

class SongMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Supplies the adapter, its activity and the row position used by every action.
     */
    final SongMenuClickListener listener;

    SongMenuItemListener(SongMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.popup_song_play_next:
                ArrayList<Song> songs = new ArrayList<>();
                // Wrapped in a one-element list because addToQueue takes a list.
                songs.add(SongAdapter.songs.get(this.listener.position));
                MusicPlayer.addToQueue(songs);
                break;
            case R.id.popup_song_set_ringtone:
                MusicUtils.setAsRingtone(this.listener.adapter.activity, SongAdapter.songs.get(this.listener.position).id);
                break;
            case R.id.popup_song_share:
                MusicUtils.shareSong(this.listener.adapter.activity, SongAdapter.songs.get(this.listener.position).id);
                break;
            case R.id.popup_song_addto_playlist:
                // Passed to AddPlaylist in the extras as a long array of length one under the key
                // songsIds.
                long ids[] = new long[1];
                ids[0] = SongAdapter.songs.get(this.listener.position).id;
                Intent intent = new Intent(this.listener.adapter.activity, AddPlaylist.class);
                Bundle b = new Bundle();
                b.putLongArray("songsIds", ids);
                intent.putExtras(b);
                this.listener.adapter.activity.startActivity(intent);
                break;
            case R.id.popup_song_delete:
                ArrayList<Song> songList = new ArrayList<>();
                // The song is captured in its own list now, so the confirm step gets the same song
                // named in the dialog text.
                songList.add(SongAdapter.songs.get(this.listener.position));
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(this.listener.adapter.activity);
                dialog.title("Delete song?");
                dialog.content("Are you sure you want to delete " + SongAdapter.songs.get(this.listener.position).title + " ?");
                dialog.positiveText("Delete");
                dialog.negativeText("Cancel");
                dialog.onPositive(new SongDeleteConfirmListener(this, songList));
                dialog.onNegative(new SongDeleteCancelListener(this));
                dialog.show();
                break;
            case R.id.popup_song_cutter:
                // Playback is paused first, then the cutter is opened on the song's id.
                MusicPlayer.pause();
                MusicUtils.openRingtoneCutter(this.listener.adapter.activity, SongAdapter.songs.get(this.listener.position).id);
                break;
        }
        // false is returned for every item, whether or not it was handled.
        return false;
    }
}
