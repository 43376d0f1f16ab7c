package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.widget.Toast;

import java.io.File;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

class DeleteSongListener implements b.a.a.l.k {
    final DeleteClickListener deleteClickListener;

    DeleteSongListener(DeleteClickListener c) {
        this.deleteClickListener = c;
    }

    @Override
    public void a(b.a.a.l dialog, b.a.a.c_2 which) {
        String path = this.deleteClickListener.activity.filePath;
        File file1 = new File(path);

        if (file1.delete()) {
            Toast.makeText(this.deleteClickListener.activity.getApplicationContext(), R.string.deleted_songs, Toast.LENGTH_SHORT).show();
            this.deleteClickListener.activity.finish();
        } else {
            Toast.makeText(this.deleteClickListener.activity.getApplicationContext(), "The song could not be deleted", Toast.LENGTH_SHORT).show();
        }
    }
}
