/*
 * Creates media-store playlists and appends tracks to them through the content resolver.
 * addTracksToPlaylist finds the next play order and then calls buildBulkValues for each chunk.
 * That call fills the shared static valuesBatch array, which the following bulkInsert reads, so
 * each build must be followed by its insert before the next build.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

public class PlaylistDao {
    /**
     * Reused across calls while the chunk length stays the same, and reallocated when it changes.
     */
    private static ContentValues[] valuesBatch = null;

    /**
     * Returns the new playlist ID, or -1 when the name is null, empty or already taken, or the
     * media store gives no cursor.
     */
    public static final long createPlaylist(Context context, String playlistName) {
        if (playlistName == null || playlistName.length() <= 0) {
            return -1;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, new String[]{"name"}, "name = ?", new String[]{playlistName}, null);
        if (cursor != null && cursor.getCount() <= 0) {
            cursor.close();
            ContentValues values = new ContentValues(1);
            values.put("name", playlistName);
            // The insert returns the new row's URI, whose last path segment is its numeric ID.
            return Long.parseLong(resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values).getLastPathSegment());
        }
        if (cursor != null) {
            cursor.close();
        }
        return -1;
    }

    public static void addTracksToPlaylist(Context context, long[] songs, long playlistid) {
        int numinserted = 0;
        int len = songs.length;
        Log.e("songsLength", String.valueOf(len));
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistid);
        Cursor cursor = null;
        int base;
        int i = 0;
        try {
            cursor = resolver.query(uri, new String[]{"max(play_order)"}, null, null, null);
            // New tracks continue after the highest existing play order; with no cursor or no row
            // they start at 0.
            base = cursor != null && cursor.moveToFirst() ? cursor.getInt(0) + 1 : 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Insert in chunks of 1000 rows
        while (i < len) {
            // With 2500 songs and base 5, chunks at offsets 0, 1000 and 2000 give play orders 5 to
            // 1004, 1005 to 2004 and 2005 to 2504. An empty array runs no chunk, and the toast
            // reports 0.
            buildBulkValues(songs, i, 1000, base);
            numinserted += resolver.bulkInsert(uri, valuesBatch);
            i += 1000;
        }
        Toast.makeText(context, context.getResources().getQuantityString(R.plurals.NNNtrackstoplaylist, numinserted, new Object[]{Integer.valueOf(numinserted)}), Toast.LENGTH_SHORT).show();
    }

    public static void buildBulkValues(long[] songs, int offset, int len, int base) {
        // Trims a chunk that would run past the end down to the songs remaining.
        if (offset + len > songs.length) {
            len = songs.length - offset;
        }
        if (valuesBatch == null || valuesBatch.length != len) {
            valuesBatch = new ContentValues[len];
        }
        for (int i = 0; i < len; i++) {
            if (valuesBatch[i] == null) {
                valuesBatch[i] = new ContentValues();
            }
            // Play order counts from base plus the chunk offset, so orders keep rising across
            // chunks; put replaces any values left in reused entries.
            valuesBatch[i].put("play_order", Integer.valueOf((base + offset) + i));
            valuesBatch[i].put("audio_id", Long.valueOf(songs[offset + i]));
        }
    }
}
