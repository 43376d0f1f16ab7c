/*
 * Click handler that moves from the player view to the playlists screen, carrying no extras in the
 * intent.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.content.Intent;
import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.activity.Playlists;

/**
 * Opens the Playlists activity through the player's startActivity(), using getActivity() as context.
 */
class OpenPlaylistsListener implements View.OnClickListener {
    final Player player;

    OpenPlaylistsListener(Player player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.player.getActivity(), Playlists.class);
        // An explicit intent names the target class, so no intent filter is needed to resolve it.
        // Launching through the fragment keeps the fragment as the caller.
        this.player.startActivity(intent);
    }
}
