// Stand-in for Universal Image Loader's DisplayImageOptions and its Builder (b.d.a.b.d_2, d_2.a_2); hands on to com.nostra13.universalimageloader 1.9.5.
package b.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a_2 {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        // cacheInMemory(flag)
        public a_2 a(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        // showImageOnFail(drawableRes): the picture shown when the image cannot be loaded
        public a_2 a(int imageRes) {
            builder.showImageOnFail(imageRes);
            return this;
        }

        // resetViewBeforeLoading(flag)
        public a_2 b(boolean reset) {
            builder.resetViewBeforeLoading(reset);
            return this;
        }

        // displayer(bitmapDisplayer)
        public a_2 a(b.d.a.b.c.b_2 displayer) {
            builder.displayer(displayer);
            return this;
        }

        // build()
        public d_2 a() {
            return new d_2(builder.build());
        }
    }
}
