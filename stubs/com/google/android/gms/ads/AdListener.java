// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads.AdListener): plain ad stand-in; a failed load reaches onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener extends a_2 {
    @Override
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
