// Stand-in for Universal Image Loader's ImageLoader (b.d.a.b.f_2); hands on to com.nostra13.universalimageloader 1.9.5.
package b.d.a.b;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f_2 {
    private static f_2 instance;
    private final ImageLoader loader = ImageLoader.getInstance();

    // getInstance()
    public static synchronized f_2 a() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    // init(configuration)
    public void a(h configuration) {
        loader.init(configuration.configuration);
    }

    // loadImageSync(uri): the decoded bitmap, or null when it cannot be loaded
    public Bitmap a(String uri) {
        return loader.loadImageSync(uri);
    }

    // displayImage(uri, imageView, options)
    public void a(String uri, ImageView view, d_2 options) {
        loader.displayImage(uri, view, options.options);
    }

    // displayImage(uri, imageView, options, listener)
    public void a(String uri, ImageView view, d_2 options, b.d.a.b.f.c_2 listener) {
        loader.displayImage(uri, view, options.options, listener);
    }
}
