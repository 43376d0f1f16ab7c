// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.g): plain ad stand-in; a load reports that no ad came.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class g {
    private static final int ERROR_CODE_NO_FILL = 3;
    private AdListener listener;

    public g(Context context) {
    }

    // setAdUnitId(id)
    public void a(String adUnitId) {
    }

    // loadAd(request): no ad comes; the listener hears of it on the main thread
    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    // setAdListener(listener)
    public void a(AdListener adListener) {
        listener = adListener;
    }

    // show(): there is never an ad to show
    public void a() {
    }
}
