// Stand-in for Universal Image Loader's SimpleImageLoadingListener (b.d.a.b.f.c_2); hands on to com.nostra13.universalimageloader 1.9.5.
package b.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class c_2 extends SimpleImageLoadingListener {
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(imageUri, view, loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        a(imageUri, view, new b.d.a.b.a.b_2(failReason));
    }

    // onLoadingComplete
    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    // onLoadingFailed
    public void a(String imageUri, View view, b.d.a.b.a.b_2 failReason) {
    }
}
