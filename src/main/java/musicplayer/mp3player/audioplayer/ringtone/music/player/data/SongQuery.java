/*
 * Queries MediaStore for music files added within a recent cutoff and turns each row into a
 * LastAddedSong. querySongs builds the projection, filter and newest-first sort. getSongs walks
 * the resulting cursor, builds one object per row and closes the cursor.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.model.LastAddedSong;

/**
 * Reads recently added music from MediaStore into LastAddedSong objects.
 */
public class SongQuery {

    public static ArrayList<LastAddedSong> getSongs(Context context) {


        ArrayList<LastAddedSong> songList = new ArrayList<LastAddedSong >();

        Cursor cursor = querySongs(context);
        if (cursor != null) {
            // Column indices 0 to 8 follow the projection order in querySongs, so changing either
            // means changing both.
            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(0);
                    String title = cursor.getString(1);
                    String artist = cursor.getString(2);
                    String album = cursor.getString(3);
                    int duration = cursor.getInt(4);
                    int trackNumber = cursor.getInt(5);
                    long artistId = cursor.getInt(6);
                    long albumId = cursor.getLong(7);
                    String data = cursor.getString(8);

                    // Rows arrive newest first because of the DATE_ADDED DESC sort, and the list
                    // keeps that order.
                    songList.add(new LastAddedSong(id, albumId, artistId, title, artist, album, duration, trackNumber, data));
                } while (cursor.moveToNext());
            }
        }
        // Each call has its own cursor, so calls on other threads never share one.
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }

        // Never null: a null cursor or one with no rows gives an empty list.
        return songList;
    }

    public static final Cursor querySongs(Context context) {
        // Cutoff in seconds: songs added within the last 28 days
        long lastWeek = System.currentTimeMillis() / 1000 - (60 * 60 * 24 * 28);
        String[] projection = new String[]{BaseColumns._ID, MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.AudioColumns.ALBUM,
                MediaStore.Audio.AudioColumns.DURATION, MediaStore.Audio.AudioColumns.TRACK,
                MediaStore.Audio.AudioColumns.ARTIST_ID, MediaStore.Audio.AudioColumns.ALBUM_ID,
                MediaStore.Audio.AudioColumns.DATA};
        // Keeps only rows flagged as music, with a non-empty title and added after the cutoff. The
        // resolver may return null, which getSongs checks for.
        return context.getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "is_music" +
                                "=1" + " AND " + MediaStore.Audio.AudioColumns.TITLE +
                                " != ''" + " AND " + MediaStore.MediaColumns.DATE_ADDED +
                                ">" + lastWeek,
                        null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }
}
