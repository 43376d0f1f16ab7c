package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

/**
 * Confirm button of a "delete song" dialog; deletes the song and removes its row.
 */
class SongDeleteConfirmListener implements MaterialDialog.SingleButtonCallback {
    final SongMenuItemListener menuItemListener;
    final ArrayList songList;

    SongDeleteConfirmListener(SongMenuItemListener menuItemListener, ArrayList songList) {
        this.menuItemListener = menuItemListener;
        this.songList = songList;
    }

    @Override
    public void onClick(MaterialDialog paramDialog, DialogAction paramAction) {
        // The files are deleted first, then the row is removed through the static
        // SongAdapter.songs list, not through an adapter instance.
        MusicUtils.deleteSongs(this.menuItemListener.listener.adapter.activity, this.songList);
        SongAdapter.songs.remove(this.menuItemListener.listener.position);
        SongMenuClickListener clickListener = this.menuItemListener.listener;
        clickListener.adapter.notifyItemRemoved(clickListener.position);
        // Notifies both a single removal and a full refresh.
        this.menuItemListener.listener.adapter.notifyDataSetChanged();
    }
}
