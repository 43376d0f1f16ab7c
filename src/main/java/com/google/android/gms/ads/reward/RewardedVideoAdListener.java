package com.google.android.gms.ads.reward;

/**
 * Callback set of seven methods; only onRewarded(RewardItem) and onRewardedVideoAdFailedToLoad(int) carry data.
 */
public interface RewardedVideoAdListener {
    void J();

    void K();

    void O();

    void P();

    void onRewardedVideoAdLoaded();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
