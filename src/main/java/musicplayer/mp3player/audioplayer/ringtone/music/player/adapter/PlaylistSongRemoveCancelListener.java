package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import b.a.a.c_2;
import b.a.a.l;

/**
 * Cancel action for the song delete dialog. It only closes the dialog.
 */
class PlaylistSongRemoveCancelListener implements l.k {

    final PlaylistSongMenuItemListener owner;

    PlaylistSongRemoveCancelListener(PlaylistSongMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(l dialog, c_2 which) {
        dialog.dismiss();
    }
}
