/*
 * Posted 200 ms after PlaylistFragment.updatePlaylist, it walks that fragment's playlist list and
 * reads each entry's id.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

class UpdatePlaylistRunnable implements Runnable 
{

	final PlaylistFragment playlistFragment;
	UpdatePlaylistRunnable(PlaylistFragment playlistFragment) 
	{
		this.playlistFragment = playlistFragment;
	}

	

	@Override
    public void run() {
        for (int i = 0; i < playlistFragment.songs.size(); i = i + 1) {
            long id = playlistFragment.songs.get(i).id;
        }
    }


}
