/*
 * Runnable posted 50 ms after a row tap in ArtistSongAdapter. It re-binds every row of that
 * holder's owning adapter so the current-track colouring is redrawn.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

class DelayedArtistSongRefresh implements Runnable {

    final ArtistSongAdapter.SongViewHolder viewHolder;

    DelayedArtistSongRefresh(ArtistSongAdapter.SongViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        viewHolder.outer.notifyDataSetChanged();
    }
}
