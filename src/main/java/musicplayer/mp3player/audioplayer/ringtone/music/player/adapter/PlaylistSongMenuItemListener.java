package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

/**
 * Handles the song popup menu. Every branch returns false, whether or not the click was handled.
 */
class PlaylistSongMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final PlaylistSongMenuClickListener menuClickListener;
    final ArrayList songList;

    PlaylistSongMenuItemListener(PlaylistSongMenuClickListener menuClickListener, ArrayList songList) {
        this.menuClickListener = menuClickListener;
        this.songList = songList;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Position was captured when the row was bound, so a later removal can shift it onto
        // another song.
        PlaylistSongAdapter adapter = menuClickListener.adapter;
        int position = menuClickListener.position;
        switch (item.getItemId()) {
            case R.id.popup_song_cutter:
                // Playback is paused before the cutter opens.
                MusicPlayer.pause();
                MusicUtils.openRingtoneCutter(adapter.activity, ((Song) adapter.songs.get(position)).id);
                return false;
            case R.id.popup_song_delete: {
                // This array is built but never passed on; the dialog works on songList.
                final long[] songIds = new long[1];
                songIds[0] = adapter.songs.get(position).id;
                MaterialDialog.Builder localq_2 = new MaterialDialog.Builder(adapter.activity);
                localq_2.title("Delete song?");
                localq_2.content("Are you sure you want to delete " + ((Song) adapter.songs.get(position)).title + " ?");
                localq_2.positiveText("Delete");
                localq_2.negativeText("Cancel");
                localq_2.onPositive(new PlaylistSongDeleteConfirmListener(this));
                localq_2.onNegative(new PlaylistSongDeleteCancelListener(this));
                localq_2.show();
                return false;
            }
            case R.id.popup_song_play_next: {
                ArrayList queue = new ArrayList<>();
                queue.add(adapter.songs.get(position));
                MusicPlayer.addToQueue(queue);
                return false;
            }
            case R.id.popup_song_removefrom_playlist: {
                // Both buttons are wired to listeners defined in this package.
                MaterialDialog.Builder localq_3 = new MaterialDialog.Builder(adapter.activity);
                localq_3.title(R.string.Remove_play_list);
                localq_3.content(adapter.activity.getString(R.string.are_shure_remov_play_list) + ((Song) adapter.songs.get(position)).title + " ?");
                localq_3.positiveText(R.string.remove);
                localq_3.negativeText(R.string.file_save_button_cancel);
                localq_3.onPositive(new PlaylistSongRemoveConfirmListener(this));
                localq_3.onNegative(new PlaylistSongRemoveCancelListener(this));
                localq_3.show();
                return false;
            }
            case R.id.popup_song_set_ringtone:
                MusicUtils.setAsRingtone(adapter.activity, ((Song) adapter.songs.get(position)).id);
                return false;
            case R.id.popup_song_share:
                MusicUtils.shareSong(adapter.activity, ((Song) adapter.songs.get(position)).id);
                return false;
            // Items that are removed from the menu or not listed here fall through to this branch.
            default:
                return false;
        }
    }
}
