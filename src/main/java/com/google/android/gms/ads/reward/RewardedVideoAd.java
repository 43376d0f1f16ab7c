package com.google.android.gms.ads.reward;

/**
 * Callbacks go to the RewardedVideoAdListener passed to setRewardedVideoAdListener; show() takes no arguments.
 */
public interface RewardedVideoAd {
    void setRewardedVideoAdListener(RewardedVideoAdListener rewardedVideoAdListener);

    void loadAd(String adUnitId, com.google.android.gms.ads.AdRequest request);

    void show();
}
