/*
 * Handles the Delete button of a confirm dialog raised from an artist song menu. It deletes the
 * songs passed in, removes the row at the menu's stored position from the adapter's list, and
 * notifies the adapter. Finally it empties its own list.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

class ArtistSongDeleteConfirmListener implements SingleButtonCallback {
    final ArtistSongMenuItemListener outer;
    final ArrayList songs;

    ArtistSongDeleteConfirmListener(ArtistSongMenuItemListener outer, ArrayList songs) {
        this.outer = outer;
        this.songs = songs;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        MusicUtils.deleteSongs(outer.songMenuClick.adapter.activity, songs);
        outer.songMenuClick.adapter.songs.remove(outer.songMenuClick.position);
        outer.songMenuClick.adapter.notifyItemRemoved(outer.songMenuClick.position);
        // notifyDataSetChanged after notifyItemRemoved rebinds every row, so each row's menu
        // listener is rebuilt with its new, shifted position.
        outer.songMenuClick.adapter.notifyDataSetChanged();
        songs.clear();
    }
}
