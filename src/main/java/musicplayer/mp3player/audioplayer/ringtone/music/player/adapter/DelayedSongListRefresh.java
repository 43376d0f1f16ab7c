package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

/**
 * Runnable posted 50 ms after a row tap so that SongListAdapter2 rebinds and the highlight follows
 * the current song.
 */
class DelayedSongListRefresh implements Runnable {
    final SongListAdapter2.SongListViewHolder holder;

    DelayedSongListRefresh(SongListAdapter2.SongListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.outer.notifyDataSetChanged();
    }
}
