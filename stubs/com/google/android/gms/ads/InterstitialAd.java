package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile-ads interstitial. There is no ad network here: a load never fills, so
 * the ad answers not loaded; only a test may set loaded.
 */
public class InterstitialAd {
    public boolean loaded;
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad; the listener hears when it closes. */
    public void show() {
    }
}
