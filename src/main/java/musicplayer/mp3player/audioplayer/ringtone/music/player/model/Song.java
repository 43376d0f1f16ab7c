/*
 * Mutable record of one audio row, with its fields in the media store column order that the
 * loaders read; identity is the id alone.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.model;

/**
 * One audio row of the media store, as the lists, the queue and PanQueueDatabase keep it.
 */
public class Song {
    /**
     * Shared placeholder with every number -1 and every text empty; because equality goes by id,
     * it equals any other song whose id is -1.
     */
    public static final Song emptySong = new Song(-1, "", -1, -1, -1, "", -1, -1, "", -1, "");

    public int id;
    public String title;
    public int trackNumber;
    public int year;
    public long duration;
    public String data;
    public long dateModified;
    public int albumId;
    public String albumName;
    public int artistId;
    public String artistName;

    public Song(int id, String title, int trackNumber, int year, long duration, String data, long dateModified,
                int albumId, String albumName, int artistId, String artistName) {
        this.id = id;
        this.title = title;
        this.trackNumber = trackNumber;
        this.year = year;
        this.duration = duration;
        this.data = data;
        this.dateModified = dateModified;
        this.albumId = albumId;
        this.albumName = albumName;
        this.artistId = artistId;
        this.artistName = artistName;
    }

    @Override
    public boolean equals(Object o) {
        // Two songs are equal whenever their ids match, whatever their other fields hold, and
        // hashCode returns that id to stay consistent, so lists and sets treat rows with one id as
        // the same song.
        return o instanceof Song && ((Song) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
