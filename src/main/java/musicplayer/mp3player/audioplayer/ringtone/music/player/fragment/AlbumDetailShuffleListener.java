package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

/**
 * Shuffles and plays the songs of ArtistDetailFragment2.
 */
class AlbumDetailShuffleListener implements View.OnClickListener {
    final ArtistDetailFragment2 fragment;

    AlbumDetailShuffleListener(ArtistDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reads ArtistDetailFragment2's static songs, not an instance field.
        MusicPlayer.playShuffled(ArtistDetailFragment2.songs, true);
        fragment.adapter.notifyDataSetChanged();
    }
}
