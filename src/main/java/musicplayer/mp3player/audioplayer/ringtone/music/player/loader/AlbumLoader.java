/*
 * Reads albums from the media store's album table, sorted by album key, and reads an album's songs
 * through SongDataLoader's song query narrowed by album id.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Album;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;

public class AlbumLoader {

    public static ArrayList<Album> loadAlbums(Context context) {
        ArrayList<Album> albums = new ArrayList<>();
        // Columns are read by index below, so their order here must match the Album constructor:
        // id, name, artist, song count.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "album", "artist", "numsongs"}, null, null, "album_key");
        // A null cursor gives an empty list instead of an error.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                albums.add(new Album(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
            }
            cursor.close();
        }
        return albums;
    }

    public static ArrayList<Song> loadAlbumSongs(Context context, long albumId) {
        // The id is bound as a selection argument and added to SongDataLoader's music-with-title
        // filter.
        return SongDataLoader.getSongs(SongDataLoader.querySongs(context, "album_id=?",
                new String[]{String.valueOf(albumId)}));
    }
}
