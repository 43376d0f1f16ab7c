/*
 * A view group that measures and lays out only its first child, centred in its own bounds. Its
 * listener, ad size and ad unit ID are kept in a private Mu instance through paired setters and
 * getters. Measuring takes the child's measured size, or the stored ad size when the child is
 * absent or gone. Layout then centres the child using the measured size from that pass.
 */
package com.google.android.gms.ads.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.Mu;
import com.google.android.gms.internal.ke;
import com.google.android.gms.internal.yB;

@yB
public final class SearchAdView extends ViewGroup {
    private final Mu adViewManager = new Mu();

    protected SearchAdView() {
        super(null);
    }

    public final AdListener getAdListener() {
        return this.adViewManager.b();
    }

    public final AdSize getAdSize() {
        return this.adViewManager.c();
    }

    public final String getAdUnitId() {
        return this.adViewManager.e();
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Centres within the view's own width and height: a 400-pixel-wide view holding a
            // 300-pixel child gets left = (400 - 300) / 2 = 50 and right = 350.
            left = ((right - left) - measuredWidth) / 2;
            top = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(left, top, measuredWidth + left, measuredHeight + top);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        int width = 0;
        View childAt = getChildAt(0);
        // A missing or gone child makes the size come from the ad size instead.
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            AdSize adSize = null;
            // With no ad size set, the size falls back to 0 by 0.
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                ke.b("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                height = 0;
            }
        } else {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // Neither dimension falls below the suggested minimum; resolveSize then fits each one to
        // its measure spec, so an EXACTLY spec wins and an AT_MOST spec caps the value.
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec));
    }

    public final void setAdListener(AdListener listener) {
        this.adViewManager.a(listener);
    }

    public final void setAdSize(AdSize adSize) {
        // Wraps the single size in a one-element array.
        this.adViewManager.a(new AdSize[]{adSize});
    }

    public final void setAdUnitId(String adUnitId) {
        this.adViewManager.a(adUnitId);
    }
}
