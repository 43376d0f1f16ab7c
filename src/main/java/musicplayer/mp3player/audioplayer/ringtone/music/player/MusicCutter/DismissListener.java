package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

class DismissListener implements b.a.a.l.k {

    final music_mp3CutterActivity activity;


    DismissListener(final music_mp3CutterActivity activity) {
        this.activity = activity;
    }


    /**
     * Dismisses the dialog it is given, ignoring the second argument.
     */
    @Override
    public void a(final b.a.a.l dialog, final b.a.a.c_2 which) {
        dialog.dismiss();
    }
}
