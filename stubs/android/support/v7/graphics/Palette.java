// Stand-in for the Android support library's Palette: buckets the bitmap's pixels by colour and
// picks the vibrant and muted swatches from the buckets by saturation, lightness and population.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Palette {
    /** One colour of the picture and how many of its pixels have it. */
    public static class Swatch {
        final int rgb, population;
        final float saturation, lightness;

        Swatch(int rgb, int population) {
            this.rgb = rgb;
            this.population = population;
            float r = Color.red(rgb) / 255f, g = Color.green(rgb) / 255f, b = Color.blue(rgb) / 255f;
            float max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
            lightness = (max + min) / 2;
            saturation = max == min ? 0 : (max - min) / (1 - Math.abs(2 * lightness - 1));
        }

        public int getRgb() { return rgb; }
    }

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    public static class Builder {
        final Bitmap bitmap;

        public Builder(Bitmap bitmap) { this.bitmap = bitmap; }

        public Palette generate() { return new Palette(bitmap); }

        public void generate(final PaletteAsyncListener listener) { // reports on the main thread
            // The palette is computed right here on the calling thread, and only the listener call
            // is posted. The library instead computes it on a background thread and returns the
            // AsyncTask.
            final Palette palette = generate();
            new Handler(Looper.getMainLooper()).post(() -> listener.onGenerated(palette));
        }
    }

    public static Builder from(Bitmap bitmap) { return new Builder(bitmap); }

    final List<Swatch> swatches = new ArrayList<>();
    final Swatch vibrant, muted;

    Palette(Bitmap bitmap) {
        float scale = (float) Math.sqrt(12544.0 / Math.max(1, bitmap.getWidth() * bitmap.getHeight()));
        Bitmap small = scale < 1 ? Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), false) : bitmap;
        int[] px = new int[small.getWidth() * small.getHeight()];
        small.getPixels(px, 0, small.getWidth(), 0, 0, small.getWidth(), small.getHeight());
        // Buckets of 5 bits a channel, each keeping its pixel count and colour sums.
        Map<Integer, long[]> buckets = new HashMap<>();
        for (int p : px) {
            if (Color.alpha(p) < 128) continue;
            int key = (Color.red(p) >> 3) << 10 | (Color.green(p) >> 3) << 5 | Color.blue(p) >> 3;
            long[] s = buckets.get(key);
            if (s == null) buckets.put(key, s = new long[4]);
            s[0]++; s[1] += Color.red(p); s[2] += Color.green(p); s[3] += Color.blue(p);
        }
        List<long[]> sorted = new ArrayList<>(buckets.values());
        sorted.sort((x, y) -> Long.compare(y[0], x[0]));
        for (long[] s : sorted.subList(0, Math.min(16, sorted.size()))) {
            swatches.add(new Swatch(Color.rgb((int) (s[1] / s[0]), (int) (s[2] / s[0]), (int) (s[3] / s[0])), (int) s[0]));
        }
        // One swatch can be picked as both vibrant and muted when its saturation lies between 0.35
        // and 0.4. By default the library gives each swatch to at most one target.
        vibrant = pick(0.35f, 1f, 1f);
        muted = pick(0f, 0.3f, 0.4f);
    }

    /** The swatch of lightness 0.3 to 0.7 and saturation in [minSat, maxSat] nearest the targets, weighing in population. */
    Swatch pick(float minSat, float targetSat, float maxSat) {
        Swatch best = null;
        double bestScore = -1;
        int maxPop = swatches.isEmpty() ? 1 : swatches.get(0).population;
        for (Swatch s : swatches) {
            if (s.lightness < 0.3f || s.lightness > 0.7f || s.saturation < minSat || s.saturation > maxSat) continue;
            double score = 0.24 * (1 - Math.abs(s.saturation - targetSat)) + 0.52 * (1 - Math.abs(s.lightness - 0.5f))
                    + 0.24 * s.population / maxPop;
            if (score > bestScore) { bestScore = score; best = s; }
        }
        return best;
    }

    public int getVibrantColor(int defaultColor) { return vibrant == null ? defaultColor : vibrant.rgb; }
    public Swatch getMutedSwatch() { return muted; }
    public Swatch getVibrantSwatch() { return vibrant; }
}
