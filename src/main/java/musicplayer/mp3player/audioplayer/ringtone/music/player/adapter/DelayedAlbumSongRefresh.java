package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

/**
 * Runnable posted 50 ms after a row tap so that AlbumSongAdapter rebinds and the highlight follows
 * the current song.
 */
class DelayedAlbumSongRefresh implements Runnable {
    final AlbumSongAdapter.SongListViewHolder holder;

    DelayedAlbumSongRefresh(AlbumSongAdapter.SongListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // A full notify rebinds every row, so both the previous and the new current song are
        // redrawn.
        this.holder.outer.notifyDataSetChanged();
    }
}
