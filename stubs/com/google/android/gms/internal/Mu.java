// Stand-in for Google Mobile Ads' internal ad-view manager (com.google.android.gms.internal.Mu) that ads.search.SearchAdView hands on to: plain ad stand-in, holds the listener, sizes and unit id.
package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class Mu {
    private AdListener listener;
    private AdSize[] sizes;
    private String adUnitId;

    // getAdListener()
    public AdListener b() {
        return listener;
    }

    // getAdSize(): the first of the sizes
    public AdSize c() {
        return sizes == null ? null : sizes[0];
    }

    // getAdUnitId()
    public String e() {
        return adUnitId;
    }

    // setAdListener(listener)
    public void a(AdListener adListener) {
        listener = adListener;
    }

    // setAdSizes(sizes)
    public void a(AdSize[] adSizes) {
        sizes = adSizes;
    }

    // setAdUnitId(id)
    public void a(String id) {
        adUnitId = id;
    }
}
