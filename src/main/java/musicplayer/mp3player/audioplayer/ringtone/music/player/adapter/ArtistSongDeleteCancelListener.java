package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import b.a.a.c_2;
import b.a.a.l;
import b.a.a.l.k;

/**
 * Cancel handler for the dialog opened from ArtistSongMenuItemListener. It only closes the dialog.
 */
class ArtistSongDeleteCancelListener implements k {
    final ArtistSongMenuItemListener outer;

    ArtistSongDeleteCancelListener(ArtistSongMenuItemListener outer) {
        this.outer = outer;
    }

    @Override
    public void a(l dialog, c_2 which) {
        dialog.dismiss();
    }
}
