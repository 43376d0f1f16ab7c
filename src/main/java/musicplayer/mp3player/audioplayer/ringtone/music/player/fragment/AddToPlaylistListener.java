package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.AddPlaylist;
import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

/**
 * Opens AddPlaylist with a one-element id array under "songsIds", holding only the current song.
 */
class AddToPlaylistListener implements View.OnClickListener 
{
	final Player player;
	AddToPlaylistListener(Player paramPlayer)
	{
		this.player = paramPlayer;
	}

	@Override
	public void onClick(View paramView)
	{
		long[] arrayOfLong = new long[1];
		arrayOfLong[0] = MusicPlayer.getCurrentTrack().id;
		Intent localIntent = new Intent(this.player.getActivity(), AddPlaylist.class);
		Bundle localBundle = new Bundle();
		localBundle.putLongArray("songsIds", arrayOfLong);
		localIntent.putExtras(localBundle);
		this.player.getActivity().startActivity(localIntent);
	}
}
