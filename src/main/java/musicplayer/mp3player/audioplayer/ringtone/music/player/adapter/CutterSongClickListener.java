/*
 * Plays the cutter adapter's current list starting at the position given when the row was bound.
 * The list is read through the static songs field at click time, so after a filter the index
 * refers to whatever that list holds then.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.view.View;

import musicplayer.mp3player.audioplayer.ringtone.music.player.playback.MusicPlayer;

class CutterSongClickListener implements View.OnClickListener {

    final CutterSongAdapter adapter;
    final int position;

    CutterSongClickListener(CutterSongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MusicPlayer.playQueue(adapter.songs, position, true);
    }
}
