package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

/**
 * Cancel button of the "delete song" dialog opened from the search results menu.
 */
class SearchResultDeleteCancelListener implements b.a.a.l.k {
    /**
     * Kept for symmetry with the confirm button; it is not read.
     */
    final SearchResultMenuItemListener listener;

    SearchResultDeleteCancelListener(SearchResultMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b.a.a.l paramDialog, b.a.a.c_2 paramAction) {
        // Only closes the dialog; nothing is deleted.
        paramDialog.dismiss();
    }
}
