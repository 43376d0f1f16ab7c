package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

/**
 * Maps the 0 to 100 seek bar of music_play_song to a position in milliseconds and back.
 */
class SeekUtils {

    static int progressToPosition(int progress, int duration) {
        // Widened to long so the product cannot overflow int. For example, 50 with 200000 ms gives
        // 100000.
        return (int) ((long) progress * duration / 100);
    }

    static int positionToProgress(int position, int duration) {
        // A duration of zero or less gives 0 instead of dividing by zero.
        return duration > 0 ? (int) ((long) position * 100 / duration) : 0;
    }
}
