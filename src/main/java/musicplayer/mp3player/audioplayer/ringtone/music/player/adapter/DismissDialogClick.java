package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

/**
 * Cancel button of the "delete song" dialog opened from the song list menu.
 */
class DismissDialogClick implements b.a.a.l.k {
    final SongMenuItemClickListener listener;

    /**
     * The owning menu listener is kept but never read here; the button only dismisses.
     */
    DismissDialogClick(SongMenuItemClickListener paramSongMenuItemClickListener) {
        this.listener = paramSongMenuItemClickListener;
    }

    @Override
    public void a(b.a.a.l paramDialog, b.a.a.c_2 paramAction) {
        paramDialog.dismiss();
    }
}
