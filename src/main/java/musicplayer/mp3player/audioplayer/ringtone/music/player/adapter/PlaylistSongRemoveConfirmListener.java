/*
 * Handles the Delete button of the playlist-song remove dialog. It removes the song at the
 * listener's captured position from the stored playlist by song id and the adapter's playlistId,
 * then drops it from the shown list. The id must be read before songs.remove, because the removal
 * shifts later songs down by one.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

class PlaylistSongRemoveConfirmListener implements MaterialDialog.SingleButtonCallback {

    final PlaylistSongMenuItemListener owner;

    PlaylistSongRemoveConfirmListener(PlaylistSongMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        MusicUtils.removeFromPlaylist(owner.menuClickListener.adapter.activity, owner.menuClickListener.adapter.songs.get(owner.menuClickListener.position).id, owner.menuClickListener.adapter.playlistId);
        owner.menuClickListener.adapter.songs.remove(owner.menuClickListener.position);
        owner.menuClickListener.adapter.notifyItemRemoved(owner.menuClickListener.position);
        // After notifyItemRemoved, a full refresh re-binds every visible row as well.
        owner.menuClickListener.adapter.notifyDataSetChanged();
    }
}
