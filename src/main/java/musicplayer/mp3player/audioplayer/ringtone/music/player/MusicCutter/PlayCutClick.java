/*
 * Play button handler on the after-save dialog; it reaches the activity through the SaveRunnable
 * and its CutThread and calls playCutSong.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import android.view.View;

class PlayCutClick implements View.OnClickListener {

    final SaveRunnable saver;


    PlayCutClick(final SaveRunnable saver) {
        this.saver = saver;
    }


    @Override
    public void onClick(View v) {
        saver.thread.activity.playCutSong();
    }
}
