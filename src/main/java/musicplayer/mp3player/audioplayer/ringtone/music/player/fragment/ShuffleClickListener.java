/*
 * When clicked, starts shuffled playback of SongsFragment's static song list and then rebinds that
 * fragment's song rows.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.fragment;

import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

class ShuffleClickListener implements View.OnClickListener {
    final SongsFragment fragment;

    ShuffleClickListener(SongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MusicPlayer.playShuffled(SongsFragment.songs, true);
        fragment.adapter.notifyDataSetChanged();
    }
}
