package musicplayer.mp3player.audioplayer.ringtone.music.player.util;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

/**
 * Playlists made by the app rather than stored in the media store.
 */
public enum PlaylistType {
    /**
     * The id is negative, so this list can be told apart from stored playlists by id alone.
     */
    LastAdded(-1, R.string.last_added);

    public final long playlistId;
    public final int nameResId;

    PlaylistType(long playlistId, int nameResId) {
        this.playlistId = playlistId;
        this.nameResId = nameResId;
    }
}
