package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import b.a.a.c_2;
import b.a.a.l;

/**
 * Cancel action for the playlist delete dialog. It only closes the dialog.
 */
class CancelPlaylistDeleteListener implements l.k {

    final PlaylistMenuItemListener owner;

    CancelPlaylistDeleteListener(PlaylistMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(l dialog, c_2 which) {
        dialog.dismiss();
    }
}
