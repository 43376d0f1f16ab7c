/*
 * Finds the media table row of the file at the cutter activity's static output path, builds a
 * content URI from that row's id and offers the URI to a share chooser. The context and the
 * chooser title both come from the thread held by the SaveRunnable.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Send button of the after-save dialog: shares the saved cut through its MediaStore row.
 */
class SendClick implements View.OnClickListener {

    final SaveRunnable saver;


    SendClick(final SaveRunnable saver) {
        this.saver = saver;
    }


    @Override
    public void onClick(View v) {
        String path = music_mp3CutterActivity.outputPath;
        Uri table = MediaStore.Audio.Media.getContentUriForPath(path);
        Cursor cursor = saver.thread.activity.getContentResolver().query(table,
                new String[]{MediaStore.Audio.Media._ID}, MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
        cursor.moveToFirst();
        Uri uri = ContentUris.withAppendedId(table, cursor.getLong(0));
        cursor.close();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        saver.thread.activity.startActivity(Intent.createChooser(intent, saver.thread.title));
    }
}
