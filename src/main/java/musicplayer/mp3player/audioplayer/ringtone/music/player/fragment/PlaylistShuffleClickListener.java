/*
 * On click, plays the owning fragment's songs in shuffled order through MusicPlayer, with true as
 * the second argument.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

class PlaylistShuffleClickListener implements View.OnClickListener 
{
	final PlaylistDetailFragment owner;
	PlaylistShuffleClickListener(PlaylistDetailFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view){
            MusicPlayer.playShuffled(this.owner.songs, true);
	}
}
