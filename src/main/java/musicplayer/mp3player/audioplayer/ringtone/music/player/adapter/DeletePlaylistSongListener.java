package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

/**
 * Confirm button of the "delete song" dialog opened from the search results menu.
 */
class DeletePlaylistSongListener implements MaterialDialog.SingleButtonCallback {
    final PlaylistMenuItemClickListener listener;
    final ArrayList songList;

    DeletePlaylistSongListener(PlaylistMenuItemClickListener paramPlaylistMenuItemClickListener, ArrayList paramArrayList) {
        this.listener = paramPlaylistMenuItemClickListener;
        this.songList = paramArrayList;
    }

    @Override
    public void onClick(MaterialDialog paramDialog, DialogAction paramAction) {
        // Deletes the files, then removes the row from the search items at the position captured
        // at bind time.
        MusicUtils.deleteSongs(this.listener.menuClickListener.adapter.activity, this.songList);
        this.listener.menuClickListener.adapter.items.remove(this.listener.menuClickListener.position);
        PlaylistMenuClickListener clickListener = this.listener.menuClickListener;
        clickListener.adapter.notifyItemRemoved(clickListener.position);
        // Unlike DeleteSongListener, songList is not cleared afterwards.
        this.listener.menuClickListener.adapter.notifyDataSetChanged();
    }
}
