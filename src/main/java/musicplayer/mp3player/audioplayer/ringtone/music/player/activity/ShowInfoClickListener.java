/*
 * Clicking shows the playlist view and hides the create-playlist view; ShowListClickListener flips
 * the same two views the other way.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.view.View;

class ShowInfoClickListener implements View.OnClickListener {
    final AddPlaylist playlist;

    ShowInfoClickListener(AddPlaylist playlist) {
        this.playlist = playlist;
    }

    @Override
    public void onClick(View v) {
        playlist.playlistView.setVisibility(View.VISIBLE);
        playlist.createPlaylist.setVisibility(View.GONE);
    }
}
