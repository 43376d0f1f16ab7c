/*
 * Runnable posted after a SongViewHolder click. It rebinds every row of that holder's SongAdapter
 * so the highlight and visualizer are redrawn.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

class DelayedSongRefresh implements Runnable {
    final SongAdapter.SongViewHolder holder;

    DelayedSongRefresh(SongAdapter.SongViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.outer.notifyDataSetChanged();
    }
}
