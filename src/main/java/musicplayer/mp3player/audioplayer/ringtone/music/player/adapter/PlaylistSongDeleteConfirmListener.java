/*
 * Handles the positive button of the delete-song dialog. It deletes the songs in the menu
 * listener's songList and removes the row at the position captured for the menu from the adapter's
 * list. It then notifies the adapter and empties songList.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

/**
 * Confirm button of the "delete song" dialog opened from the song list menu.
 */
class PlaylistSongDeleteConfirmListener implements MaterialDialog.SingleButtonCallback {
    final PlaylistSongMenuItemListener listener;

    PlaylistSongDeleteConfirmListener(PlaylistSongMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(MaterialDialog paramDialog, DialogAction paramAction) {
        MusicUtils.deleteSongs(this.listener.menuClickListener.adapter.activity, this.listener.songList);
        this.listener.menuClickListener.adapter.songs.remove(this.listener.menuClickListener.position);
        PlaylistSongMenuClickListener clickListener = this.listener.menuClickListener;
        clickListener.adapter.notifyItemRemoved(clickListener.position);
        // A full rebind follows notifyItemRemoved because each remaining row's menu listener holds
        // its bind-time position; without it, rows below the removed one would keep their old
        // indexes.
        this.listener.menuClickListener.adapter.notifyDataSetChanged();
        this.listener.songList.clear();
    }
}
