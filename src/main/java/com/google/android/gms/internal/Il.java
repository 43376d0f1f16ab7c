/*
 * Maps signed content and a key to bytes, or throws GeneralSecurityException.
 */
package com.google.android.gms.internal;

import java.security.GeneralSecurityException;

public interface Il {
    byte[] a(byte[] signedContent, byte[] key) throws GeneralSecurityException;
}
