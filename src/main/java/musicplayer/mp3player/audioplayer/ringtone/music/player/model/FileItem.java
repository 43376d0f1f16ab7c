package musicplayer.mp3player.audioplayer.ringtone.music.player.model;

import java.io.File;

/**
 * A row of the folder browser: a folder (name only) or a song file with its media ids.
 */
public class FileItem {
    public final String id;
    public final String title;
    public final String artist;
    public final String album;
    public final String path;
    public final String albumId;

    /**
     * Every field is final and stored as given; nothing here checks for null.
     */
    public FileItem(String id, String title, String artist, String album, String path, String albumId) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.path = path;
        this.albumId = albumId;
    }

    public String getName() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getAlbumId() {
        return albumId;
    }

    /**
     * A new File is built from path on each call; a null path makes the File constructor throw.
     */
    public File getFile() {
        return new File(path);
    }
}
