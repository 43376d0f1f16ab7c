/*
 * Opens the AddPlaylist screen for the track MusicPlayer currently reports, passing that track's
 * id in a one-element long array under the "songsIds" extra.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.AddPlaylist;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

class AddToPlaylistListener implements View.OnClickListener 
{
	final Player player;
	AddToPlaylistListener(Player player)
	{
		this.player = player;
	}

	@Override
	public void onClick(View view)
	{
		// The extra holds an array of ids, so one song still goes in an array. A null current
		// track throws here, before any intent is built.
		long[] songIds = new long[1];
		songIds[0] = MusicPlayer.getCurrentTrack().id;
		Intent intent = new Intent(this.player.getActivity(), AddPlaylist.class);
		Bundle extras = new Bundle();
		extras.putLongArray("songsIds", songIds);
		intent.putExtras(extras);
		this.player.getActivity().startActivity(intent);
	}
}
