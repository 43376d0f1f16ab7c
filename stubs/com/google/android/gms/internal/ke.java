// Stand-in for Google Mobile Ads' internal logger (com.google.android.gms.internal.ke): plain ad stand-in, writes to the Android log.
package com.google.android.gms.internal;

import android.util.Log;

public final class ke {
    // error(message, throwable)
    public static void b(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
