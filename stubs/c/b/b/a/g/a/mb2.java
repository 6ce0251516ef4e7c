package c.b.b.a.g.a;

import android.os.RemoteException;

/**
 * Stand-in for the interstitial's manager: e is the loaded ad, null while none has loaded.
 */
public class mb2 {
    public Ad e;

    public interface Ad {
        /** Tells whether the ad is ready to show. */
        boolean X() throws RemoteException;
    }
}
