// Stand-in for Facebook Audience Network's InterstitialAd (com.facebook.ads.InterstitialAd): plain ad stand-in; a load reports that no ad came.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    /**
     * Ignores the placement id, which the real ad loads with.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    // no ad comes; the listener hears of it on the main thread
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    // there is never an ad to show
    public boolean show() {
        return false;
    }
}
