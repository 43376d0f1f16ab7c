package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import b.a.a.c_2;
import b.a.a.l;

import musicplayer.mp3player.audioplayer.ringtone.music.player.util.MusicUtils;

/**
 * Removes the song from the adapter's playlist, then drops the row from the list.
 */
class PlaylistSongRemoveConfirmListener implements l.k {

    final PlaylistSongMenuItemListener owner;

    PlaylistSongRemoveConfirmListener(PlaylistSongMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(l dialog, c_2 which) {
        // This must run before the list removal, because it reads the song id at the same
        // position.
        MusicUtils.removeFromPlaylist(owner.menuClickListener.adapter.activity, owner.menuClickListener.adapter.songs.get(owner.menuClickListener.position).id, owner.menuClickListener.adapter.playlistId);
        owner.menuClickListener.adapter.songs.remove(owner.menuClickListener.position);
        owner.menuClickListener.adapter.d(owner.menuClickListener.position);
        // A full refresh follows the single-row notice so the positions captured by other rows are
        // rebound.
        owner.menuClickListener.adapter.notifyDataSetChanged();
    }
}
