package c.b.b.a.a;

import android.content.Context;

import c.b.b.a.g.a.mb2;

/**
 * Stand-in for the mobile-ads interstitial. There is no ad network here: a load never fills, so
 * a.e stays null and the ad answers not loaded; only a test may set a.e.
 */
public class j {
    public final mb2 a = new mb2();
    public String adUnitId;
    public b_2 listener;

    public j(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d request) {
    }

    /** Shows the loaded ad; the listener hears when it closes. */
    public void a() {
    }
}
