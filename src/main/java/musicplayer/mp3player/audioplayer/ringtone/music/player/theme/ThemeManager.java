package musicplayer.mp3player.audioplayer.ringtone.music.player.theme;

/**
 * Holds the listener type for theme colour changes.
 */
public class ThemeManager {

    /** The same listener as ThemeColorSwatch.ThemeChangeListener: told the chosen colour. */
    public interface OnThemeChangedListener extends ThemeColorSwatch.ThemeChangeListener {
    }
}
