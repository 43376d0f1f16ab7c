// Stand-in for Universal Image Loader's FadeInBitmapDisplayer (b.d.a.b.c.b_2); hands on to com.nostra13.universalimageloader 1.9.5.
package b.d.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b_2 extends FadeInBitmapDisplayer {
    public b_2(int durationMillis) {
        super(durationMillis);
    }
}
