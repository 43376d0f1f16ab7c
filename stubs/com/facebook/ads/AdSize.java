// Stand-in for Facebook Audience Network's AdSize (com.facebook.ads.AdSize): plain ad stand-in, a banner height in dp.
package com.facebook.ads;

public class AdSize {
    /**
     * Holds only a height; the real AdSize also has a width.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
