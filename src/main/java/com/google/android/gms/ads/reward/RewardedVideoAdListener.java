package com.google.android.gms.ads.reward;

/**
 * Callback set of seven methods; only onRewarded(RewardItem) and onRewardedVideoAdFailedToLoad(int) carry data.
 */
public interface RewardedVideoAdListener {
    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdLoaded();

    /**
     * The one callback that carries the reward.
     */
    void onRewarded(RewardItem rewardItem);

    /**
     * The only failure callback; the cause arrives as an int code.
     */
    void onRewardedVideoAdFailedToLoad(int errorCode);
}
