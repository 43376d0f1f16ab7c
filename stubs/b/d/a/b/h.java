// Stand-in for Universal Image Loader's ImageLoaderConfiguration and its Builder (b.d.a.b.h, h.a_2); hands on to com.nostra13.universalimageloader 1.9.5.
package b.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class h {
    final ImageLoaderConfiguration configuration;

    h(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class a_2 {
        private final ImageLoaderConfiguration.Builder builder;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        // imageDownloader(downloader)
        public a_2 a(b.d.a.b.d.b_2 downloader) {
            builder.imageDownloader(downloader);
            return this;
        }

        // build()
        public h a() {
            return new h(builder.build());
        }
    }
}
