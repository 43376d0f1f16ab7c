// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads.d_2): plain ad stand-in, a width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class d_2 {
    private final int widthDp;
    private final int heightDp;

    public d_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    // getHeightInPixels(context)
    public int a(Context context) {
        return (int) (heightDp * context.getResources().getDisplayMetrics().density);
    }

    // getWidthInPixels(context)
    public int b(Context context) {
        return (int) (widthDp * context.getResources().getDisplayMetrics().density);
    }
}
