/*
 * Reads artists from the media store's artist table, sorted by artist key, and reads an artist's
 * songs through SongDataLoader's song query narrowed by artist id.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Artist;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;

public class ArtistDataLoader {

    public static ArrayList<Artist> getAllArtists(Context context) {
        ArrayList<Artist> artists = new ArrayList<>();
        // Columns are read by index below, so this order must match the Artist constructor: id,
        // name, album count, track count.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "artist", "number_of_albums", "number_of_tracks"}, null, null, "artist_key");
        // A null cursor gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                artists.add(new Artist(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
            }
            cursor.close();
        }
        return artists;
    }

    public static ArrayList<Song> getSongsForArtist(Context context, long artistId) {
        // The id is bound as an argument and joined to the shared music-with-title filter.
        return SongDataLoader.getSongs(SongDataLoader.querySongs(context, "artist_id=?",
                new String[]{String.valueOf(artistId)}));
    }
}
