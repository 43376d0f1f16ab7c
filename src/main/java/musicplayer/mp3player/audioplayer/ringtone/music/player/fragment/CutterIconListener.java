/*
 * On click, pauses playback and then opens the ringtone cutter for the current track's id, using
 * the activity of the owning Player fragment.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;
import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

class CutterIconListener implements View.OnClickListener 
{
	final Player player;
	CutterIconListener(Player player) {
		this.player = player;
	}

	@Override
	public void onClick(View v) {
		MusicPlayer.pause();
		MusicUtils.openRingtoneCutter(player.getActivity(), MusicPlayer.getCurrentTrack().id);
	}
}
