package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

/**
 * Cancel button of a "delete song" dialog; only closes the dialog.
 */
class SongDeleteCancelListener implements b.a.a.l.k {
    /**
     * The menu listener is stored but never used.
     */
    final SongMenuItemListener listener;

    SongDeleteCancelListener(SongMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b.a.a.l paramDialog, b.a.a.c_2 paramAction) {
        // Only closes the dialog; nothing is deleted.
        paramDialog.dismiss();
    }
}
