package musicplayer.mp3player.audioplayer.ringtone.music.player.util;

import android.text.TextUtils;

/**
 * Storage roots as Android names them in the environment (EXTERNAL_STORAGE, SECONDARY_STORAGE).
 */
public class StorageUtils {

    public static String[] getPrimaryPaths() {
        return split(System.getenv("EXTERNAL_STORAGE"));
    }

    public static String[] getSecondaryPaths() {
        return split(System.getenv("SECONDARY_STORAGE"));
    }

    private static String[] split(String paths) {
        // An unset or empty variable gives an empty array; several roots are split at colons.
        return TextUtils.isEmpty(paths) ? new String[0] : paths.split(":");
    }
}
