/*
 * Activity that starts playing the path or address given in the "url" intent extra as soon as it
 * is created, with a seek bar and a play/pause button. Each scheduleUpdate posts one
 * PlaybackUpdateRunnable 100 ms later. Dragging the seek bar removes any pending update, and the
 * seek at the end of the drag schedules one again. When the activity is destroyed, the pending
 * updates are removed and the player is released.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.MusicCutter;

import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.IOException;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

public class music_play_song extends AppCompatActivity
        implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    MediaPlayer mediaPlayer;
    SeekBar seekBar;
    ImageView playPauseButton;
    LinearLayout lenLayout;
    String url;
    Handler handler = new Handler();

    private Runnable updateRunnable = new PlaybackUpdateRunnable(this) ;

    /**
     * Posts a single delayed run; the seek and destroy paths remove a run that is still pending.
     */
    public void scheduleUpdate() {
        handler.postDelayed(updateRunnable, 100);
    }


    /* Activity */

    @Override
    public void onBackPressed(){
       if(mediaPlayer != null && mediaPlayer.isPlaying()){
           mediaPlayer.stop();
       }
       finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending update before release keeps it from touching a released player.
        handler.removeCallbacks(updateRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.play_song_music);

        url = getIntent().getStringExtra("url");
        seekBar = (SeekBar) findViewById(R.id.seek_player);
        playPauseButton = (ImageView) findViewById(R.id.play_pause_bt);
        lenLayout =(LinearLayout)findViewById(R.id.len_play);

        playPauseButton.setOnClickListener(new PlayPauseClick(this));
        try{
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(url);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.prepare();
        // Assigned only after prepare succeeds, so a failed source leaves mediaPlayer null, and
        // onDestroy checks for that.
        mediaPlayer = mp;
        mediaPlayer.start();
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        seekBar.setOnSeekBarChangeListener(this);
        mediaPlayer.setOnCompletionListener(this);
        // The first update runs 100 ms later on this thread, after the max of 100 below has been
        // set.
        scheduleUpdate();
            seekBar.setProgress(0);
            seekBar.setMax(100);

    }
        catch (IOException e){
            // Only an IOException is caught; the toast and finish end the screen when the source
            // cannot be set or prepared.
            Toast.makeText(this, "This file cannot be played", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /* OnCompletionListener */

    @Override
    public void onCompletion(MediaPlayer player) {
    }


    /**
     * Nothing happens while the thumb moves; the seek is made once, when the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping updates while the thumb is held keeps them from moving it under the finger.
        handler.removeCallbacks(updateRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Removed again so that the scheduleUpdate below leaves exactly one pending update.
        handler.removeCallbacks(updateRunnable);
        int duration = mediaPlayer.getDuration();
        // The progress runs from 0 to 100 because of setMax; SeekUtils turns it and the duration
        // in milliseconds into the seekTo target.
        int pos = SeekUtils.progressToPosition(seekBar.getProgress(), duration);
        mediaPlayer.seekTo(pos);
        scheduleUpdate();
    }

}
