package musicplayer.mp3player.audioplayer.ringtone.music.player.Services;

/**
 * What BaseMusicActivity passes on from PanMusicService: the bind and unbind of the service and
 * each of its change broadcasts. Each implementer takes the ones it needs.
 */
public interface PlaybackCallbacks {
    /**
     * Every callback has an empty default, so an implementer overrides only the events it handles
     * and ignores the rest.
     */
    default void onBind() {
    }

    default void onUnbind() {
    }

    default void onMetaChanged() {
    }

    default void onQueueChanged() {
    }

    default void onPlayStateChanged() {
    }

    default void onRepeatModeChanged() {
    }

    default void onShuffleModeChanged() {
    }

    default void onMediaStoreChanged() {
    }
}
