// Stand-in for Google Mobile Ads' AdListener base (com.google.android.gms.ads.a_2): plain ad stand-in, all callbacks empty.
package com.google.android.gms.ads;

public abstract class a_2 {
    // onAdClicked
    public void G() {
    }

    // onAdClosed
    public void a() {
    }

    // onAdFailedToLoad(errorCode)
    public void a(int errorCode) {
    }

    // onAdLeftApplication
    public void c() {
    }

    // onAdLoaded
    public void d() {
    }

    // onAdOpened
    public void e() {
    }
}
