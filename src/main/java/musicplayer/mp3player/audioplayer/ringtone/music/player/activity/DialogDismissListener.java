package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

class DialogDismissListener implements b.a.a.l.k {
    final DeleteClickListener deleteClickListener;

    DialogDismissListener(DeleteClickListener c) {
        this.deleteClickListener = c;
    }

    @Override
    public void a(b.a.a.l dialog, b.a.a.c_2 which) {
        dialog.dismiss();
    }
}
