package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile-ads banner size: an adaptive banner as wide as the given dp.
 */
public class AdSize {
    public final int widthDp;

    private AdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(widthDp);
    }
}
