/*
 * Decides whether a file name is audio by its extension alone, ignoring case.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AudioExtensionChecker {
    private static final List<String> EXTENSIONS = Arrays.asList(
            "mp3", "wav", "m4a", "aac", "mp4", "amr", "3gp", "3gpp", "ogg", "flac", "wma", "mid", "midi");

    public static boolean isAudioFile(String name) {
        int dot = name.lastIndexOf('.');
        // Only the text after the last dot counts, so "a.b.MP3" passes and a name without a dot
        // fails.
        return dot >= 0 && EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.US));
    }
}
