/*
 * Toggles playback through MusicPlayer: it pauses when playing is reported and calls play
 * otherwise, so each run flips the state.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

class PlayPauseRunnable implements Runnable {
  final Player owner;
  
  PlayPauseRunnable(Player fragmentPlayer) {
    this.owner = fragmentPlayer;
  }
  
  @Override
  public void run() {
    if (MusicPlayer.isPlaying()) {
    	MusicPlayer.pause();
    } else 
    	MusicPlayer.play();
  }
}
