/*
 * Click listener that hands the album fragment's song list to MusicPlayer.playShuffled, then
 * refreshes the fragment's adapter so the whole list redraws once shuffled playback has started.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

/**
 * Shuffles and plays every song of the album shown in AlbumDetailFragment.
 */
class AlbumShuffleClickListener implements View.OnClickListener {
    final AlbumDetailFragment fragment;

    AlbumShuffleClickListener(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MusicPlayer.playShuffled(fragment.songs, true);
        fragment.adapter.notifyDataSetChanged();
    }
}
