/*
 * Album row built by AlbumLoader, holding its id, name, artist as subtitle, and song count; all
 * fields are final.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.model;

/**
 * An album of the media store; the subtitle is its artist.
 */
public class Album {
    private final long id;
    private final String name;
    private final String subtitle;
    /**
     * Public, unlike the other fields, so callers read it directly rather than through a getter.
     */
    public final int songCount;

    public Album(long id, String name, String subtitle, int songCount) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.songCount = songCount;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
