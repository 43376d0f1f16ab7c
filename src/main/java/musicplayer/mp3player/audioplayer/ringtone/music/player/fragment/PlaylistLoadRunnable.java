package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import musicplayer.mp3player.audioplayer.ringtone.music.player.loader.PlaylistLoader;

/**
 * Fills the playlist fragment's songs on the UI thread for the task that posts it.
 */
class PlaylistLoadRunnable implements Runnable {
    final PlaylistDetailFragment.PlaylistDetailsTask task;

    PlaylistLoadRunnable(PlaylistDetailFragment.PlaylistDetailsTask fsongstask) {
        task = fsongstask;
    }

    @Override
    public void run() {
        // The playlist id is cast to int, so ids above Integer.MAX_VALUE wrap around.
        task.fragment.songs = PlaylistLoader.loadPlaylistSongs(task.fragment
                .getContext(), (int) task.fragment.playlistId);
    }
}
