/*
 * Adds the song ids passed in the bundle to whichever existing playlist the user taps, then closes
 * the activity.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import musicplayer.mp3player.audioplayer.ringtone.music.player.PlaylistDao;
import musicplayer.mp3player.audioplayer.ringtone.music.player.model.Playlist;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final AddPlaylist playlist;
    final Bundle bundle;
    final List songs;

    ListItemClickListener(AddPlaylist playlist, Bundle bundle, List list) {
        this.playlist = playlist;
        this.bundle = bundle;
        this.songs = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Log.e("click", "Clicked");
        // pos indexes the songs list handed to the constructor, so that list must match what the
        // adapter shows; each element is cast to Playlist. Unlike the create path, songsIds is
        // passed on here without a null check.
        PlaylistDao.addTracksToPlaylist(playlist.getApplicationContext(), this.bundle.getLongArray("songsIds"), ((Playlist) this.songs.get(pos)).id);
        playlist.finish();
    }
}
