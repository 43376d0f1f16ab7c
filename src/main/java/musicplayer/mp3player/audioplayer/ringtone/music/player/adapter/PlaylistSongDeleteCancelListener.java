package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

/**
 * Cancel button of the "delete song" dialog opened from the song list menu.
 */
class PlaylistSongDeleteCancelListener implements b.a.a.l.k {
    final PlaylistSongMenuItemListener listener;

    /**
     * The owning menu listener is kept but never read here; the button only dismisses.
     */
    PlaylistSongDeleteCancelListener(PlaylistSongMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b.a.a.l paramDialog, b.a.a.c_2 paramAction) {
        paramDialog.dismiss();
    }
}
