// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads.MobileAds): plain ad stand-in; its rewarded video ad never loads one.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private static final int ERROR_CODE_NO_FILL = 3;

    public static com.google.android.gms.ads.reward.RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Makes a new ad on every call; the real method returns one shared instance.
        return new NoFillRewardedVideoAd();
    }

    private static final class NoFillRewardedVideoAd implements com.google.android.gms.ads.reward.RewardedVideoAd {
        private com.google.android.gms.ads.reward.RewardedVideoAdListener listener;

        @Override
        public void setRewardedVideoAdListener(com.google.android.gms.ads.reward.RewardedVideoAdListener rewardedVideoAdListener) {
            listener = rewardedVideoAdListener;
        }

        // No ad comes; the listener hears of it on the main thread
        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
                    }
                }
            });
        }

        // There is never an ad to show
        @Override
        public void show() {
        }
    }
}
