package musicplayer.mp3player.audioplayer.ringtone.music.player.model;

/**
 * The same song as Song, in the argument order that SongQuery reads its cursor.
 */
public class LastAddedSong extends Song {
    public LastAddedSong(long id, long albumId, long artistId, String title, String artist, String album, int duration,
                 int trackNumber, String data) {
        // Year and dateModified are passed as 0, and the long ids are cast to int.
        super((int) id, title, trackNumber, 0, duration, data, 0, (int) albumId, album, (int) artistId, artist);
    }
}
