package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

/**
 * Shuffles and plays the songs of ArtistDetailFragment.
 */
class ArtistShuffleClickListener implements View.OnClickListener {
    final ArtistDetailFragment fragment;

    ArtistShuffleClickListener(ArtistDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reads ArtistDetailFragment's static songs, not an instance field.
        MusicPlayer.playShuffled(ArtistDetailFragment.songs, true);
        fragment.adapter.notifyDataSetChanged();
    }
}
