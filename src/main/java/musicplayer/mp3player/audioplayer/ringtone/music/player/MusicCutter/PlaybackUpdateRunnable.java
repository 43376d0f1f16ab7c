package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

/**
 * Moves the seek bar of music_play_song to the player's position, again every 100 ms while it plays.
 */
class PlaybackUpdateRunnable implements Runnable {

    final music_play_song activity;


    PlaybackUpdateRunnable(final music_play_song activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        // With no player it ends without rescheduling.
        if (activity.mediaPlayer == null) {
            return;
        }
        activity.seekBar.setProgress(SeekUtils.positionToProgress(activity.mediaPlayer.getCurrentPosition(), activity.mediaPlayer.getDuration()));
        // Rescheduling only while playing means a pause ends the loop; PlayPauseClick starts it
        // again.
        if (activity.mediaPlayer.isPlaying()) {
            activity.scheduleUpdate();
        }
    }
}
