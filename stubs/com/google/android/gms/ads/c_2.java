// Stand-in for Google Mobile Ads' AdRequest and its Builder (com.google.android.gms.ads.c_2, c_2.a_2): plain ad stand-in, carries nothing.
package com.google.android.gms.ads;

public final class c_2 {
    public static final class a_2 {
        // build()
        public c_2 a() {
            return new c_2();
        }
    }
}
