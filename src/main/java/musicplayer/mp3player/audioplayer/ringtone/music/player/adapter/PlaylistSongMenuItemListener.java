/*
 * Runs the action picked from a playlist song's popup menu. The adapter and row position come from
 * the PlaylistSongMenuClickListener, and the song is looked up in the adapter's list at the moment
 * of the click. Delete and remove-from-playlist only open a confirmation dialog, whose buttons are
 * handled by separate listener classes that read back this object, including songList. Every
 * branch returns false.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

class PlaylistSongMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final PlaylistSongMenuClickListener menuClickListener;
    /**
     * Raw list handed in by the menu click listener; the delete-confirm listener passes it to
     * MusicUtils.deleteSongs and then clears it.
     */
    final ArrayList songList;

    PlaylistSongMenuItemListener(PlaylistSongMenuClickListener menuClickListener, ArrayList songList) {
        this.menuClickListener = menuClickListener;
        this.songList = songList;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        PlaylistSongAdapter adapter = menuClickListener.adapter;
        int position = menuClickListener.position;
        switch (item.getItemId()) {
            case R.id.popup_song_cutter:
                MusicPlayer.pause();
                MusicUtils.openRingtoneCutter(adapter.activity, adapter.songs.get(position).id);
                return false;
            case R.id.popup_song_delete: {
                final long[] songIds = new long[1];
                songIds[0] = adapter.songs.get(position).id;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(adapter.activity);
                builder.title("Delete song?");
                builder.content("Are you sure you want to delete " + adapter.songs.get(position).title + " ?");
                builder.positiveText("Delete");
                builder.negativeText("Cancel");
                // Confirming deletes whatever songList holds, then removes the row at position
                // from the adapter's list.
                builder.onPositive(new PlaylistSongDeleteConfirmListener(this));
                builder.onNegative(new PlaylistSongDeleteCancelListener(this));
                builder.show();
                return false;
            }
            case R.id.popup_song_play_next: {
                // A new one-element list, so MusicPlayer.addToQueue receives only this song and
                // the adapter's list is left untouched.
                ArrayList queue = new ArrayList<>();
                queue.add(adapter.songs.get(position));
                MusicPlayer.addToQueue(queue);
                return false;
            }
            case R.id.popup_song_removefrom_playlist: {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(adapter.activity);
                builder.title(R.string.Remove_play_list);
                builder.content(adapter.activity.getString(R.string.are_shure_remov_play_list) + adapter.songs.get(position).title + " ?");
                builder.positiveText(R.string.remove);
                builder.negativeText(R.string.file_save_button_cancel);
                // Both buttons are handled by listener classes that receive this object, through
                // which they reach the adapter and the position.
                builder.onPositive(new PlaylistSongRemoveConfirmListener(this));
                builder.onNegative(new PlaylistSongRemoveCancelListener(this));
                builder.show();
                return false;
            }
            case R.id.popup_song_set_ringtone:
                MusicUtils.setAsRingtone(adapter.activity, adapter.songs.get(position).id);
                return false;
            case R.id.popup_song_share:
                MusicUtils.shareSong(adapter.activity, adapter.songs.get(position).id);
                return false;
            default:
                return false;
        }
    }
}
