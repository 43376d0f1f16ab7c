// Stand-in for the Android support library's CardView: a FrameLayout raised above its background.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context) { this(context, null); }
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Support cards default to 2dp.
        setElevation(4 * context.getResources().getDisplayMetrics().density);
    }
}
