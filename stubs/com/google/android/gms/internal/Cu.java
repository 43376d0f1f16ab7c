// Stand-in for Google Mobile Ads' internal video controller (com.google.android.gms.internal.Cu) that mediation.m returns: plain ad stand-in, no members.
package com.google.android.gms.internal;

public class Cu {
}
