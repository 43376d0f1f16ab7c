// Stand-in for Facebook Audience Network's Ad (com.facebook.ads.Ad): plain ad stand-in, a marker for what a callback is about.
package com.facebook.ads;

/**
 * Declares no methods, unlike the real Ad, which has loadAd and destroy.
 */
public interface Ad {
}
