/*
 * Loads the songs of a stored playlist from the media store's playlist members table, and the
 * "Last added" list from SongQuery.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.loader;

import android.content.Context;
import android.provider.MediaStore;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.data.SongQuery;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;

public class PlaylistLoader {

    /** A stored playlist's songs in play order. */
    public static ArrayList<Song> loadPlaylistSongs(Context context, long playlistId) {
        // The member table's song id column is audio_id, so it goes first to keep the column order
        // that SongDataLoader reads by index; rows use the same music-with-title filter and come
        // back in play order.
        return SongDataLoader.getSongs(context.getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                new String[]{"audio_id", "title", "track", "year", "duration", "_data", "date_modified",
                        "album_id", "album", "artist_id", "artist"},
                "is_music=1 AND title != ''", null, MediaStore.Audio.Playlists.Members.PLAY_ORDER));
    }

    /** The "Last added" playlist: the songs that SongQuery counts for it. */
    public static ArrayList<Song> loadAllPlaylistSongs(Context context) {
        // Wraps SongQuery's result in a new ArrayList.
        return new ArrayList<Song>(SongQuery.getSongs(context));
    }
}
