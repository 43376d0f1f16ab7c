package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

class DeleteClickListener implements View.OnClickListener {
    final WaveOpenWithIntent_new activity;

    DeleteClickListener(WaveOpenWithIntent_new c) {
        this.activity = c;
    }

    @Override
    public void onClick(View v) {
        MusicPlayer.pause();
        b.a.a.l.a_2 builder = new b.a.a.l.a_2(this.activity);
        builder.d("Delete song?");
        builder.a("Are you sure you want to delete " + this.activity.fileName + " ?");
        builder.c("Delete");
        builder.b("Cancel");
        builder.c(new DeleteSongListener(this));
        builder.a(new DialogDismissListener(this));

        builder.c();
    }
}
