/*
 * Declares a single accessor that returns a Cu video controller.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.Cu;

public interface m {
    Cu getVideoController();
}
