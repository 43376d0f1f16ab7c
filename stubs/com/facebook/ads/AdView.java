// Stand-in for Facebook Audience Network's AdView (com.facebook.ads.AdView): plain ad stand-in, a grey placeholder box; no ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Ignores placementId, which Audience Network uses to request ads, and only draws an "Ad" label at
 * the AdSize height.
 */
public class AdView extends View implements Ad {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int heightDp;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        heightDp = size.heightDp;
        setBackgroundColor(Color.LTGRAY);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
    }

    // no ad comes, the placeholder stays
    public void loadAd() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = (int) (heightDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText("Ad", getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
