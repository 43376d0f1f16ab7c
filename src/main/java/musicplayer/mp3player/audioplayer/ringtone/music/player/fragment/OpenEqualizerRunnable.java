/*
 * Started by EqualizerClickListener after its delay. It opens the music_Equalizer_bar activity
 * from the Player fragment, reached through the listener that posted it.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import musicplayer.mp3player.audioplayer.ringtone.music.player.MusicEqulizer.music_Equalizer_bar;

class OpenEqualizerRunnable implements Runnable {
  final EqualizerClickListener owner;
  
  OpenEqualizerRunnable(EqualizerClickListener equalizerclicklistener) {
    this.owner = equalizerclicklistener;
  }
  
  @Override
  public void run() {
    Fragment playerFragment = this.owner.owner;
    
    playerFragment.startActivity(new Intent(playerFragment.getContext(), music_Equalizer_bar.class));
  }
}
