/*
 * Creates a playlist from the name typed into AddPlaylist when the create button is clicked. An
 * empty name only raises a toast. On success it adds any song ids passed in the bundle, refreshes
 * the playlist list and closes the activity. On failure the activity stays open with an error
 * toast.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import musicplayer.mp3player.audioplayer.ringtone.music.player.PlaylistDao;
import musicplayer.mp3player.audioplayer.ringtone.music.player.fragment.PlaylistFragment;

class CreatePlaylistClickListener implements View.OnClickListener {
    final AddPlaylist playlist;
    final Bundle bundle;

    CreatePlaylistClickListener(AddPlaylist playlist, Bundle bundle) {
        this.playlist = playlist;
        this.bundle = bundle;
    }

    @Override
    public void onClick(View v) {
        // matches("") is true only for completely empty text, so a name made of spaces passes this
        // check and is sent to createPlaylist.
        if (playlist.playlistNameInput.getText().toString().matches("")) {
            Toast.makeText(playlist.getApplicationContext(), "Please enter playlist name", Toast.LENGTH_SHORT).show();
            return;
        }
        long playlistId = PlaylistDao.createPlaylist(playlist.getApplicationContext(), playlist.playlistNameInput.getText().toString());
        // Only an id other than -1 counts as success; a -1 result skips to the failure toast
        // below.
        if (playlistId != -1) {
            // A missing or empty songsIds array means there is nothing to add, so only a
            // confirmation toast appears; otherwise the tracks are added to the new playlist
            // without a toast.
            if (bundle.getLongArray("songsIds") == null || bundle.getLongArray("songsIds").length == 0) {
                Toast.makeText(playlist.getApplicationContext(), "Created playlist", Toast.LENGTH_SHORT).show();
            } else {
                PlaylistDao.addTracksToPlaylist(playlist.getApplicationContext(), bundle.getLongArray("songsIds"), playlistId);
            }
            new PlaylistFragment().updatePlaylist(playlistId, playlist.getApplicationContext());
            playlist.finish();
            return;
        }
        Toast.makeText(playlist.getApplicationContext(), "Unable to create playlist", Toast.LENGTH_SHORT).show();
    }
}
