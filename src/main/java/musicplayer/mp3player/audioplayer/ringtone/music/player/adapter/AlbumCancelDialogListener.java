package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import b.a.a.c_2;
import b.a.a.l;
import b.a.a.l.k;

/**
 * Cancel handler for the dialog opened from SongMenuItemListener2. It only closes the dialog.
 */
class AlbumCancelDialogListener implements k {
    final SongMenuItemListener2 outer;

    AlbumCancelDialogListener(SongMenuItemListener2 outer) {
        this.outer = outer;
    }

    @Override
    public void a(l dialog, c_2 which) {
        dialog.dismiss();
    }
}
