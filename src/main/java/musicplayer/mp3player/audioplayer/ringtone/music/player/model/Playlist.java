package musicplayer.mp3player.audioplayer.ringtone.music.player.model;

/**
 * A playlist row with the number of songs it holds.
 */
public class Playlist {
    public final long id;
    public final String name;
    public final int songCount;

    /**
     * songCount is fixed when the row is built; the final fields are never updated.
     */
    public Playlist(long id, String name, int songCount) {
        this.id = id;
        this.name = name;
        this.songCount = songCount;
    }
}
