// Stand-in for the design library's CollapsingToolbarLayout: a FrameLayout that draws its title over its
// bottom edge. It does not collapse, so the content scrim only colours a Toolbar inside it, if there is one.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {
    final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    CharSequence title;

    public CollapsingToolbarLayout(Context context) { this(context, null); }
    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(24 * context.getResources().getDisplayMetrics().scaledDensity);
        titlePaint.setShadowLayer(4, 0, 1, Color.BLACK);
    }

    public void setTitle(CharSequence title) { this.title = title; invalidate(); }

    public void setContentScrimColor(int color) {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) instanceof Toolbar) getChildAt(i).setBackgroundColor(color);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (title != null) {
            float pad = 16 * getResources().getDisplayMetrics().density;
            canvas.drawText(title.toString(), pad, getHeight() - pad, titlePaint);
        }
    }
}
