// Stand-in for Facebook Audience Network's AdError (com.facebook.ads.AdError): plain ad stand-in, the "no fill" error a load reports.
package com.facebook.ads;

public class AdError {
    /**
     * Carries no error code or message, unlike the real AdError.
     */
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
