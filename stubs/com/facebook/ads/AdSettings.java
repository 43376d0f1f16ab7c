// Stand-in for Facebook Audience Network's AdSettings (com.facebook.ads.AdSettings): plain ad stand-in, settings are ignored.
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }

    /**
     * Ignores the mode; the real AdSettings keeps it.
     */
    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
