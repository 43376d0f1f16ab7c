package com.google.android.gms.ads.reward;

/**
 * Passed to RewardedVideoAdListener.onRewarded as its rewardItem argument; implementations supply getAmount and getType.
 */
public interface RewardItem {
    int getAmount();

    String getType();
}
