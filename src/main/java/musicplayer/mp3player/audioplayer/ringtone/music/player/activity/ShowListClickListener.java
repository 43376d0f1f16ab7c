/*
 * Clicking hides the playlist view and shows the create-playlist view; ShowInfoClickListener flips
 * the same two views back.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.activity;

import android.view.View;

class ShowListClickListener implements View.OnClickListener {
    final AddPlaylist playlist;

    ShowListClickListener(AddPlaylist playlist) {
        this.playlist = playlist;
    }

    @Override
    public void onClick(View v) {
        playlist.playlistView.setVisibility(View.GONE);
        playlist.createPlaylist.setVisibility(View.VISIBLE);
    }
}
