// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads.MobileAds): plain ad stand-in; its rewarded video ad never loads one.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private static final int ERROR_CODE_NO_FILL = 3;

    public static com.google.android.gms.ads.d.b_2 getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    private static final class RewardedVideoAd implements com.google.android.gms.ads.d.b_2 {
        private com.google.android.gms.ads.d.c_2 listener;

        @Override
        public void a(com.google.android.gms.ads.d.c_2 rewardedVideoAdListener) {
            listener = rewardedVideoAdListener;
        }

        // loadAd(adUnitId, request): no ad comes; the listener hears of it on the main thread
        @Override
        public void a(String adUnitId, AdRequest request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.c(ERROR_CODE_NO_FILL);
                    }
                }
            });
        }

        // there is never an ad to show
        @Override
        public void show() {
        }
    }
}
