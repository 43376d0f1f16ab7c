/*
 * Read-only artist row built by ArtistDataLoader, holding the id, the name, and the media store's
 * album and track counts for that artist.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.model;

/**
 * An artist of the media store with its album and song counts.
 */
public class Artist {
    private final long id;
    private final String name;
    /**
     * Taken from the number_of_albums and number_of_tracks columns, in that order.
     */
    private final int albumCount;
    private final int songCount;

    public Artist(long id, String name, int albumCount, int songCount) {
        this.id = id;
        this.name = name;
        this.albumCount = albumCount;
        this.songCount = songCount;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAlbumCount() {
        return albumCount;
    }

    public int getSongCount() {
        return songCount;
    }
}
