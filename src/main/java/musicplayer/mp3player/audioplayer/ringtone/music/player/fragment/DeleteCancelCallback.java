package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

/**
 * Negative-button handler for the delete dialog, which only closes it.
 */
class DeleteCancelCallback implements b.a.a.l.k {
  final DeleteClickListener owner;
  
  DeleteCancelCallback(DeleteClickListener deleteclicklistener) {
    this.owner = deleteclicklistener;
  }
  
  @Override
  public void a(b.a.a.l dialog, b.a.a.c_2 which) {
    dialog.dismiss();
  }
}
