/*
 * Image-loading callback for one album grid cell. Once the bitmap has loaded, it starts
 * asynchronous palette generation, whose result goes to PaletteColorListener. If loading fails, it
 * sets a fixed color on the cell's palette container.
 */
package musicplayer.mp3player.audioplayer.ringtone.music.player.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PaletteImageLoadListener extends SimpleImageLoadingListener {
    final AlbumGridAdapter adapter;
    final AlbumGridAdapter.AlbumViewHolder holder;

    PaletteImageLoadListener(AlbumGridAdapter adapter, AlbumGridAdapter.AlbumViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // generate with a listener runs off the main thread and calls back on it, so the bind has
        // already returned by the time the color is known.
        new Palette.Builder(loadedImage).generate(new PaletteColorListener(this));
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.holder.paletteContainer.setBackgroundColor(Color.parseColor("#ff0000"));
    }
}
