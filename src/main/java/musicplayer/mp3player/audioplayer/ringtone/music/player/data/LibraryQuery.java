/*
 * Runs MediaStore queries for the library: playlists with their song counts, tracks and track
 * counts under a folder path, an artist's album, and playlist deletion. getPlaylists rebuilds a
 * static list, optionally starting with the Last Added entry, and counts each playlist's members
 * with a separate query. The instance cursor field is shared by the folder and playlist queries,
 * and each of them overwrites it.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.data;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.ringtone.music.player.PanApplication;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.FileItem;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Playlist;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.PlaylistType;

public class LibraryQuery {

    /**
     * Static, so all instances share it; each call to getPlaylists replaces it with a new list.
     */
    static ArrayList<Playlist> playlists;
    private DirectoryFilter directoryFilter;
    private File musicDir;
    private Uri contentUri;

    private Cursor cursor;

    public LibraryQuery() {
        directoryFilter = new DirectoryFilter();
        // Takes the first of PanApplication's storage directories and derives the audio content
        // URI for that path.
        musicDir = (File) PanApplication.getStorageDirectories().get(0);
        contentUri = MediaStore.Audio.Media.getContentUriForPath(musicDir.getPath());
    }

    private static void addLastAddedPlaylist(Context context) {
        Resources resources = context.getResources();
        // The Last Added entry's count is the size of the list SongQuery.getSongs returns.
        int songCount = SongQuery.getSongs(context).size();
        PlaylistType type = PlaylistType.LastAdded;
        Playlist playlist = new Playlist(type.playlistId,
                resources.getString(type.nameResId), songCount);
        playlists.add(playlist);
    }

    public static void deletePlaylist(Context context, long playlistId) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
        // Builds "_id IN (<id>)", so exactly one playlist row is deleted from the external
        // playlists table.
        String where = MediaStore.Audio.Playlists._ID + " IN (" + playlistId + ")";
        resolver.delete(uri, where, null);
    }

    public static final int countPlaylistMembers(Context context, long playlistId) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        int size = 0;
        // Counts only members flagged as music that have a non-empty title.
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Audio.Playlists.Members._ID}, "is_music" +
                        "=1" + " AND " + MediaStore.Audio.AudioColumns.TITLE +
                        " != ''",
                null, null);
        if (cursor != null) {
            // moveToFirst fails only on an empty result, which leaves size at 0; otherwise size is
            // the row count, and a null cursor also gives 0.
            if (cursor.moveToFirst())
                size = cursor.getCount();

            cursor.close();
        }
        return size;
    }


    public int countTracksInFolder(String name) {
        String[] fileProjection = {MediaStore.Audio.Media.DATA};

        // LIKE with the path plus "%" is a prefix match, so files in subfolders of name are
        // counted too.
        String whereClause = MediaStore.Audio.Media.DATA + " like ?";
        String[] filterArgs = {name + "%"};

        CursorLoader files = new CursorLoader(PanApplication.getAppContext(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                fileProjection, whereClause, filterArgs, null);

        // loadInBackground runs the query on the calling thread and returns the cursor directly.
        cursor = files.loadInBackground();
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * The Last Added entry comes first when requested, then the MediaStore playlists in the
     * default playlist sort order; each of them costs one countPlaylistMembers query.
     */
    public ArrayList<Playlist> getPlaylists(Context context, boolean includeAutoPlaylists) {
        playlists = new ArrayList<>();
        if (includeAutoPlaylists) {
            addLastAddedPlaylist(context);
        }
        String[] projection = {BaseColumns._ID, MediaStore.Audio.PlaylistsColumns.NAME};
        ContentResolver resolver = context.getContentResolver();

        cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Audio.Playlists.DEFAULT_SORT_ORDER);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(0);
                    String name = cursor.getString(1);
                    int songCount = countPlaylistMembers(context, id);

                    Playlist playlist = new Playlist(id, name, songCount);
                    playlists.add(playlist);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }

        return playlists;
    }


    public long getAlbumIdByArtist(Context context, long artistId) {
        ContentResolver contentResolver = context.getContentResolver();

        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String positionAwareSelection = "is_music" + "=1" + " AND " + MediaStore.Audio.AudioColumns.TITLE + " != ''" + " AND " + MediaStore.Audio.AudioColumns.ARTIST_ID + "=" + artistId;
        String[] projection = new String[]{MediaStore.Audio.Media.ALBUM_ID};

        // Stays 0, and is returned as 0, when the artist has no music rows.
        long albumId = 0;

        Cursor trackCursor = contentResolver.query(uri, projection, positionAwareSelection, null, null);
        if (trackCursor != null) {
            if (trackCursor.moveToFirst()) {
                // Each row overwrites albumId, so the result is the album of the last matching
                // track in cursor order.
                do {
                    albumId = trackCursor.getInt(0);

                } while (trackCursor.moveToNext());
            }
        }
        if (trackCursor != null) {
            trackCursor.close();
        }

        return albumId;
    }

    public ArrayList<FileItem> getTracksInFolder(String path) {
        ArrayList<FileItem> songList = new ArrayList<>();

        String[] trackColumns = new String[]{BaseColumns._ID, MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.ARTIST_ID, MediaStore.Audio.AudioColumns.ALBUM_ID, "artist", "album"};

        // The same prefix match as countTracksInFolder, so tracks in subfolders are included.
        String[] params = new String[]{path + "%"};

        String MEDIA_PATH_WHERE = MediaStore.Audio.Media.DATA + " like ?";

        CursorLoader trackLoader = new CursorLoader(PanApplication.getAppContext(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, trackColumns, MEDIA_PATH_WHERE, params, null);

        cursor = trackLoader.loadInBackground();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(0);
                    String title = cursor.getString(1);
                    long albumId = cursor.getLong(3);
                    String artist = cursor.getString(4);
                    String album = cursor.getString(5);

                    // Each item gets the queried folder path, not the track's own file path; ids
                    // are stored as strings.
                    songList.add(new FileItem(String.valueOf(id), title, artist, album, path, String.valueOf(albumId)));

                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return songList;
    }

    /**
     * Accepts a directory unless it is neither readable nor writable; either permission alone is
     * enough.
     */
    private class DirectoryFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            if (pathname.isDirectory() && !isInaccessible(pathname)) {
                return true;
            }
            return false;
        }

        private boolean isInaccessible(File file) {
            return (!file.canRead() && !file.canWrite());
        }
    }


}
