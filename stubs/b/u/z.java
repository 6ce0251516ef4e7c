package b.u;

import android.util.Log;

/**
 * Stand-in for the mobile-ads SDK's logger.
 */
public class z {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
