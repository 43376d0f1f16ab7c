package com.google.android.gms.ads.d;

/**
 * Passed to c_2.a as its rewardItem argument; implementations supply ga and getType.
 */
public interface a_2 {
    int ga();

    String getType();
}
