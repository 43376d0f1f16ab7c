/*
 * Confirm handler for an album list's song delete dialog: it deletes the given songs through
 * MusicUtils, then drops the row at the stored position from the adapter's list and refreshes the
 * list.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

class AlbumSongDeleteConfirmListener implements SingleButtonCallback {
    final AlbumSongMenuItemListener outer;
    final ArrayList songs;

    AlbumSongDeleteConfirmListener(AlbumSongMenuItemListener outer, ArrayList songs) {
        this.outer = outer;
        this.songs = songs;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        MusicUtils.deleteSongs(outer.outer.adapter.activity, songs);
        // Removes exactly one row, at the position held by the outer listener, whatever the size
        // of songs; the notifyDataSetChanged after notifyItemRemoved rebinds every row.
        outer.outer.adapter.songs.remove(outer.outer.position);
        outer.outer.adapter.notifyItemRemoved(outer.outer.position);
        outer.outer.adapter.notifyDataSetChanged();
    }
}
