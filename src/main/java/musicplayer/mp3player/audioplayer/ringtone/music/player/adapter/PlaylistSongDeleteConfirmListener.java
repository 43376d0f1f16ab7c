package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

/**
 * Confirm button of the "delete song" dialog opened from the song list menu.
 */
class PlaylistSongDeleteConfirmListener implements b.a.a.l.k {
    final PlaylistSongMenuItemListener listener;

    PlaylistSongDeleteConfirmListener(PlaylistSongMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b.a.a.l paramDialog, b.a.a.c_2 paramAction) {
        // Deletes the media files first, then drops the row at the captured position and notifies
        // the list. The captured position is the one from bind time.
        MusicUtils.deleteSongs(this.listener.menuClickListener.adapter.activity, this.listener.songList);
        this.listener.menuClickListener.adapter.songs.remove(this.listener.menuClickListener.position);
        PlaylistSongMenuClickListener clickListener = this.listener.menuClickListener;
        clickListener.adapter.d(clickListener.position);
        this.listener.menuClickListener.adapter.c();
        // Clearing leaves the one-element list empty, so a second confirm deletes nothing.
        this.listener.songList.clear();
    }
}
