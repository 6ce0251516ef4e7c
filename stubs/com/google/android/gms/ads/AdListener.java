package com.google.android.gms.ads;

/**
 * Stand-in for the mobile-ads ad listener. onAdClosed() is called when the ad closes.
 */
public class AdListener {
    public void onAdClosed() {
    }
}
