// Stand-in for the ads SDK (see MobileAds).
package com.google.android.gms.ads;

/**
 * Code and message are dropped here, unlike the SDK's AdError, which returns them from getCode()
 * and getMessage().
 */
public class AdError {
    public AdError(int code, String message) {
    }
}
