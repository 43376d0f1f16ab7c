package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import a.b.f.d.e;
import a.b.f.d.e.c_2;
import a.b.f.d.e.d;

/**
 * Colours an album tile's container from a palette swatch, trying two swatches in order.
 */
class PaletteColorListener implements c_2 {
    final PaletteImageLoadListener owner;

    PaletteColorListener(PaletteImageLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(e paletteColor) {
        int color;
        d swatch = paletteColor.c();
        d swatchElse;
        // If the first swatch is missing, the second is used. If both are null the background is
        // left as it was.
        if (swatch != null) {
            color = swatch.d();
        } else {
            swatchElse = paletteColor.b();
            if (swatchElse != null) {
                color = swatchElse.d();
            } else {
                return;
            }
        }
        this.owner.holder.paletteContainer.setBackgroundColor(color);
    }
}
