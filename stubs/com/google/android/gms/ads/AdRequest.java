// Stand-in for Google Mobile Ads' AdRequest and its Builder (com.google.android.gms.ads.AdRequest, AdRequest.Builder): plain ad stand-in, carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        /**
         * Offers no options, unlike the real AdRequest.Builder.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
