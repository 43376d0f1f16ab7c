package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import b.a.a.c_2;
import b.a.a.l;
import b.a.a.l.k;

/**
 * Cancel handler for the song-list delete dialog. It only closes the dialog.
 */
class AlbumSongDeleteCancelListener implements k {
    final AlbumSongMenuItemListener outer;

    AlbumSongDeleteCancelListener(AlbumSongMenuItemListener outer) {
        this.outer = outer;
    }

    @Override
    public void a(l dialog, c_2 which) {
        dialog.dismiss();
    }
}
