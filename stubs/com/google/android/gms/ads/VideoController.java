// Stand-in for Google Mobile Ads' VideoController (com.google.android.gms.ads.VideoController) that mediation.NativeAdMapper holds: plain ad stand-in, no members.
package com.google.android.gms.ads;

/**
 * Has no methods, unlike the real VideoController with play and pause.
 */
public final class VideoController {
}
