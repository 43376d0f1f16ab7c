/*
 * Opens the equalizer 200 ms after a click by posting an OpenEqualizerRunnable to a Handler on the
 * calling thread's looper.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.os.Handler;
import android.view.View;

class EqualizerClickListener implements View.OnClickListener {
  final Player owner;
  
  EqualizerClickListener(Player fragmentPlayer) {
    this.owner = fragmentPlayer;
  }
  
  @Override
  public void onClick(View v) {
    new Handler().postDelayed(new OpenEqualizerRunnable(this), 200L);
  }
}
