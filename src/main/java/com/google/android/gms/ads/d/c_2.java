package com.google.android.gms.ads.d;

/**
 * Callback set of seven methods; only a(a_2) and c(int) carry data.
 */
public interface c_2 {
    void J();

    void K();

    void O();

    void P();

    void X();

    void a(a_2 rewardItem);

    void c(int i);
}
