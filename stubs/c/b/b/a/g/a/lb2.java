package c.b.b.a.g.a;

import android.content.Context;

/**
 * Stand-in for the mobile-ads SDK: a() gives the one instance, a(context, appId, listener) starts
 * it. There is no ad network here, so starting only records the app id.
 */
public class lb2 {
    private static final lb2 INSTANCE = new lb2();
    public String appId;

    public static lb2 a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Runnable onInitialized) {
        this.appId = appId;
        if (onInitialized != null) {
            onInitialized.run();
        }
    }
}
