/*
 * Toggles the activity's media player on each click and swaps the button icon to match; it does
 * nothing while the activity has no player.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import android.view.View;

/**
 * Play/pause button of music_play_song. As in its onCreate, the play icon shows while playing.
 */
class PlayPauseClick implements View.OnClickListener {

    final music_play_song activity;


    PlayPauseClick(final music_play_song activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (activity.mediaPlayer == null) {
            return;
        }
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
            activity.playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        } else {
            activity.mediaPlayer.start();
            activity.playPauseButton.setImageResource(android.R.drawable.ic_media_play);
            // Resuming has to restart the periodic seek bar updates, because
            // PlaybackUpdateRunnable stops rescheduling itself once the player is no longer
            // playing.
            activity.scheduleUpdate();
        }
    }
}
