/*
 * Holds a screen-size test and the theme palette. getColors builds a fresh int array with the
 * app's default colour, taken from resources, at index 0 and the fourteen hex strings of the
 * palette parsed after it.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import musicplayer.mp3player.audioplayer.ringtone.music.player.R;

/**
 * The theme palette and the screen-size check that sizes its swatches.
 */
public class ThemeUtils {

    public static boolean isTablet(Context context) {
        // True for large and extra-large layouts: the size bits are masked out of screenLayout and
        // compared, since the size constants grow with the screen size.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static class ColorPalette {

        private static final String[] COLORS = {
                "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
                "#2196F3", "#03A9F4", "#009688", "#4CAF50", "#8BC34A",
                "#FF9800", "#FF5722", "#795548", "#607D8B"};

        /** The app's default theme colour first, then the palette. */
        public static int[] getColors(Context context) {
            // One slot longer than the palette, so 14 strings give 15 colours.
            int[] colors = new int[COLORS.length + 1];
            colors[0] = context.getResources().getColor(R.color.colorPrimaryDarkTheme);
            for (int i = 0; i < COLORS.length; i++) {
                colors[i + 1] = Color.parseColor(COLORS[i]);
            }
            return colors;
        }
    }
}
