// Stand-in for Google Mobile Ads' internal marker annotation (com.google.android.gms.internal.yB): plain ad stand-in, carries nothing.
package com.google.android.gms.internal;

public @interface yB {
}
