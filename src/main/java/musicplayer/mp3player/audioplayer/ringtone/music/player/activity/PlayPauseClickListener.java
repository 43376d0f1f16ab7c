/*
 * Tap handler that flips the play/pause icon at once and toggles the player 250 ms later on the
 * clicking thread's looper.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.os.Handler;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

class PlayPauseClickListener implements View.OnClickListener {
    final WaveOpenWithIntent_new activity;
    PlayPauseClickListener(WaveOpenWithIntent_new openWithIntent_new)
    {
        activity=openWithIntent_new;
    }
    @Override
    public void onClick(View v)
    {
        // The button shows the state that the tap leads to right away.
        if (MusicPlayer.isPlaying())
            activity.playPauseDrawable.setPlay(true);
        else
            activity.playPauseDrawable.setPause(true);

        // The Handler binds to the looper of the thread that handles the click. isPlaying is
        // checked again when the delay ends, so the toggle acts on the state at that time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                if (MusicPlayer.isPlaying())
                    MusicPlayer.pause();
                else
                    MusicPlayer.play();
            }
        }, 250);
    }
}
