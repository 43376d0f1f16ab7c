/*
 * Confirmed-delete callback that removes the file at the activity's filePath and reports the
 * outcome with a toast.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

class DeleteSongListener implements MaterialDialog.SingleButtonCallback {
    final DeleteClickListener deleteClickListener;

    DeleteSongListener(DeleteClickListener c) {
        this.deleteClickListener = c;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        String path = this.deleteClickListener.activity.filePath;
        File file = new File(path);

        // File.delete returns false rather than throwing when the file is missing or cannot be
        // removed, so that case shows the failure toast and leaves the activity open; only a
        // successful delete closes it with finish.
        if (file.delete()) {
            Toast.makeText(this.deleteClickListener.activity.getApplicationContext(), R.string.deleted_songs, Toast.LENGTH_SHORT).show();
            this.deleteClickListener.activity.finish();
        } else {
            Toast.makeText(this.deleteClickListener.activity.getApplicationContext(), "The song could not be deleted", Toast.LENGTH_SHORT).show();
        }
    }
}
