// Stand-in for Facebook Audience Network's AudienceNetworkAds (com.facebook.ads.AudienceNetworkAds): plain ad stand-in, nothing to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Starts nothing; the real call initializes the SDK.
     */
    public static void initialize(Context context) {
    }
}
