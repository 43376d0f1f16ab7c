/*
 * Shuffles a song list in place, optionally keeping one chosen song at the front.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.playback;

import java.util.Collections;
import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Song;

public class Shuffler {

    public static void shuffleWithFirst(List<Song> songs, int firstPosition) {
        if (songs.isEmpty()) {
            return;
        }

        // The list must allow removal and insertion. A position of size or more makes remove
        // throw, and a negative position shuffles every song.
        if (firstPosition >= 0) {
            Song first = songs.remove(firstPosition);
            Collections.shuffle(songs);
            songs.add(0, first);
        } else {
            Collections.shuffle(songs);
        }
    }
}
