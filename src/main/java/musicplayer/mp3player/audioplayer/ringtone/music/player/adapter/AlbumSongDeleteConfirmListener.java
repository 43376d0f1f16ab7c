package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import b.a.a.c_2;
import b.a.a.l;
import b.a.a.l.k;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

/**
 * Confirm handler for the song-list delete dialog. It deletes the songs, then drops the row at the
 * position captured when the menu was opened.
 */
class AlbumSongDeleteConfirmListener implements k {
    final AlbumSongMenuItemListener outer;
    final ArrayList songs;

    AlbumSongDeleteConfirmListener(AlbumSongMenuItemListener outer, ArrayList songs) {
        this.outer = outer;
        this.songs = songs;
    }

    @Override
    public void a(l dialog, c_2 which) {
        MusicUtils.deleteSongs(outer.outer.adapter.activity, songs);
        // This assumes the position still points to the same song. The list is not searched by id.
        outer.outer.adapter.songs.remove(outer.outer.position);
        outer.outer.adapter.d(outer.outer.position);
        // Runs a full refresh after the row removal notification.
        outer.outer.adapter.notifyDataSetChanged();
    }
}
