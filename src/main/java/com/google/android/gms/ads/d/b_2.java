package com.google.android.gms.ads.d;

/**
 * Callbacks go to the c_2 passed to a(c_2); show() takes no arguments.
 */
public interface b_2 {
    void a(c_2 rewardedVideoAdListener);

    void a(String str, com.google.android.gms.ads.AdRequest request);

    void show();
}
