package c.b.b.a.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the mobile-ads banner view. There is no ad network here: a load never fills, so the
 * banner stays empty.
 */
public class g extends View {
    public String adUnitId;
    public e adSize;

    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e adSize) {
        this.adSize = adSize;
    }

    public void a(d request) {
    }
}
