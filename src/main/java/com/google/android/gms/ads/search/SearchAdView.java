package com.google.android.gms.ads.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.Mu;
import com.google.android.gms.internal.ke;
import com.google.android.gms.internal.yB;

@yB
public final class SearchAdView extends ViewGroup {
    private final Mu a = new Mu();

    protected SearchAdView() {
        super(null);
    }

    public final com.google.android.gms.ads.AdListener getAdListener() {
        return this.a.b();
    }

    public final AdSize getAdSize() {
        return this.a.c();
    }

    public final String getAdUnitId() {
        return this.a.e();
    }

    @Override
    protected final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // Only the first child is placed, centred in this view's bounds. For example, width 320
        // with a child 300 wide gives a left offset of 10.
        View childAt = getChildAt(0);
        if (childAt != null && childAt.getVisibility() != 8) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            i = ((i3 - i) - measuredWidth) / 2;
            i2 = ((i4 - i2) - measuredHeight) / 2;
            childAt.layout(i, i2, measuredWidth + i, measuredHeight + i2);
        }
    }

    @Override
    protected final void onMeasure(int i, int i2) {
        int i3;
        int i4 = 0;
        View childAt = getChildAt(0);
        // Visibility 8 is View.GONE. A missing or gone child makes the size come from the ad size
        // instead.
        if (childAt == null || childAt.getVisibility() == 8) {
            int i5;
            AdSize adSize = null;
            // With no ad size set, the size falls back to 0 by 0.
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                ke.b("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                i4 = adSize.getWidthInPixels(context);
                i5 = adSize.getHeightInPixels(context);
            } else {
                i5 = 0;
            }
            i3 = i5;
        } else {
            measureChild(childAt, i, i2);
            i4 = childAt.getMeasuredWidth();
            i3 = childAt.getMeasuredHeight();
        }
        // The size is never smaller than the suggested minimum. resolveSize then applies the
        // parent's MeasureSpec limits.
        i4 = Math.max(i4, getSuggestedMinimumWidth());
        i3 = Math.max(i3, getSuggestedMinimumHeight());
        setMeasuredDimension(View.resolveSize(i4, i), View.resolveSize(i3, i2));
    }

    public final void setAdListener(com.google.android.gms.ads.AdListener listener) {
        this.a.a(listener);
    }

    public final void setAdSize(AdSize adSize) {
        // A single size is passed on as a one-element array.
        this.a.a(new AdSize[]{adSize});
    }

    public final void setAdUnitId(String str) {
        this.a.a(str);
    }
}
