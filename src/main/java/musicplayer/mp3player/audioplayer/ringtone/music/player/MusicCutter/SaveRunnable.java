/*
 * Runs from the activity's handler after a successful cut. It registers the output file with
 * MediaStore as an audio entry and returns the new content URI as the activity's OK result. It
 * then shows a non-cancelable dialog with play, send, ringtone, delete and close buttons. Each
 * button listener gets this runnable so it can reach the activity through thread, and the ringtone
 * button also receives the inserted URI.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

class SaveRunnable implements Runnable {

    final CutThread thread;
    final File file;


    SaveRunnable(final CutThread thread, final File file) {
        this.thread = thread;
        this.file = file;
    }


    @Override
    public void run() {
        Uri uri;
        // The size is read from disk when this runs, after CutThread has finished writing.
        long fileSize = this.file.length();
        // Concatenating with an empty string turns the resource text into a String for
        // ContentValues.
        String artist = ((Object) thread.activity.getResources().getText(R.string.artist_name)) + "";

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, music_mp3CutterActivity.outputPath);
        values.put(MediaStore.MediaColumns.TITLE, this.thread.title.toString());
        values.put(MediaStore.MediaColumns.SIZE, fileSize);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.DURATION, this.thread.duration);
        // fileKind: 3 ringtone, 2 notification, 1 alarm, 0 music
        values.put(MediaStore.Audio.Media.IS_RINGTONE, (thread.activity.fileKind == 3));
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, (thread.activity.fileKind == 2));
        values.put(MediaStore.Audio.Media.IS_ALARM, (thread.activity.fileKind == 1));
        values.put(MediaStore.Audio.Media.IS_MUSIC, (thread.activity.fileKind == 0));


        String filePath = music_mp3CutterActivity.outputPath;
        // The content URI is chosen from the path, so the entry goes to the store that matches
        // where outputPath lives.
        Uri newUri = MediaStore.Audio.Media.getContentUriForPath(filePath);

        // The returned URI is what the ringtone button later sets as the default ringtone.
        uri = this.thread.activity.getContentResolver().insert(newUri, values);
        this.thread.activity.setResult(Activity.RESULT_OK, new Intent().setData(uri));

        this.thread.activity.afterSaveDialog = new Dialog(this.thread.activity);
        // Back and outside taps cannot close it; the close button's DismissClick dismisses it and
        // notifies the activity.
        this.thread.activity.afterSaveDialog.setCancelable(false);
        this.thread.activity.afterSaveDialog.setContentView(R.layout.after_save_action_music);
        TextView musicName = (TextView) this.thread.activity.afterSaveDialog.findViewById(R.id.txt_song_name);
        Button bt_play_cut = (Button) this.thread.activity.afterSaveDialog.findViewById(R.id.bt_play_cut);
        Button bt_send = (Button) this.thread.activity.afterSaveDialog.findViewById(R.id.bt_send);
        Button bt_ring_ton = (Button) this.thread.activity.afterSaveDialog.findViewById(R.id.bt_ring_ton);
        Button bt_delet = (Button) this.thread.activity.afterSaveDialog.findViewById(R.id.bt_delet);
        Button bt_close = (Button) this.thread.activity.afterSaveDialog.findViewById(R.id.bt_close);

        // The full output path, not the title, is shown as the song name.
        musicName.setText(music_mp3CutterActivity.outputPath);
        bt_play_cut.setOnClickListener(new PlayCutClick(this));
        bt_close.setOnClickListener(new DismissClick(this));
        bt_ring_ton.setOnClickListener(new SetRingtoneClick(this, uri));
        bt_delet.setOnClickListener(new DeleteClick(this));
        bt_send.setOnClickListener(new SendClick(this));
        this.thread.activity.afterSaveDialog.show();
    }
}
