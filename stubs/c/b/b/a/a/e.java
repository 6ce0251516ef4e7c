package c.b.b.a.a;

import android.content.Context;

/**
 * Stand-in for the mobile-ads banner size: an adaptive banner as wide as the given dp.
 */
public class e {
    public final int widthDp;

    private e(int widthDp) {
        this.widthDp = widthDp;
    }

    public static e a(Context context, int widthDp) {
        return new e(widthDp);
    }
}
