package musicplayer.mp3player.audioplayer.ringtone.music.player.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SettingsStore;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;

/**
 * Reads songs from the media store. Cursors hold the columns in the order of PanQueueDatabase's
 * queue tables, so both are read by getSongsFromCursor.
 */
public class SongDataLoader {
    /**
     * getSongsFromCursor reads by position, so adding or moving a column shifts every field of
     * Song.
     */
    private static final String[] PROJECTION = {"_id", "title", "track", "year", "duration", "_data",
            "date_modified", "album_id", "album", "artist_id", "artist"};

    public static ArrayList<Song> getSongsFromCursor(Cursor cursor) {
        ArrayList<Song> songs = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(new Song(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3),
                        cursor.getLong(4), cursor.getString(5), cursor.getLong(6), cursor.getInt(7),
                        cursor.getString(8), cursor.getInt(9), cursor.getString(10)));
            }
            // Closes the cursor it was given; callers must not use it afterwards.
            cursor.close();
        }
        return songs;
    }

    public static ArrayList<Song> getSongs(Cursor cursor) {
        return getSongsFromCursor(cursor);
    }

    /** Music with a title, with the given selection added, in the stored song order. */
    public static Cursor querySongs(Context context, String selection, String[] selectionArgs) {
        String where = "is_music=1 AND title != ''";
        // The selection is appended without parentheses, so one containing OR must bring its own,
        // as searchSongs does.
        if (selection != null && !selection.trim().isEmpty()) {
            where += " AND " + selection;
        }
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                where, selectionArgs, SettingsStore.getInstance(context).getSongSortOrder());
    }

    public static ArrayList<Song> loadSongs(Context context) {
        return getSongs(querySongs(context, null, null));
    }

    public static ArrayList<Song> getAllSongs(Context context) {
        return loadSongs(context);
    }

    /** Songs whose title, artist or album contains the query. */
    public static ArrayList<Song> searchSongs(Context context, String query) {
        // "%" and "_" in the query also act as wildcards, and an empty query matches every song.
        String like = "%" + query + "%";
        return getSongs(querySongs(context, "(title LIKE ? OR artist LIKE ? OR album LIKE ?)",
                new String[]{like, like, like}));
    }
}
