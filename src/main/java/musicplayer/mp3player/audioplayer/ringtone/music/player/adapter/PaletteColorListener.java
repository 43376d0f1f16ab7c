/*
 * Receives the palette computed from a loaded album image and paints the cell's palette container
 * with the vibrant swatch color. If there is no vibrant swatch it falls back to the muted swatch.
 * If neither exists, the background is left unchanged.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.support.v7.graphics.Palette;

class PaletteColorListener implements Palette.PaletteAsyncListener {
    final PaletteImageLoadListener owner;

    PaletteColorListener(PaletteImageLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGenerated(Palette palette) {
        int color;
        Palette.Swatch swatch = palette.getVibrantSwatch();
        Palette.Swatch swatchElse;
        if (swatch != null) {
            color = swatch.getRgb();
        } else {
            swatchElse = palette.getMutedSwatch();
            if (swatchElse != null) {
                color = swatchElse.getRgb();
            } else {
                return;
            }
        }
        this.owner.holder.paletteContainer.setBackgroundColor(color);
    }
}
