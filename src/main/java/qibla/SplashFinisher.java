/*
 * Ad listener that, once the splash screen's ad is closed, starts MainActivity and finishes the
 * splash so pressing back does not return to it.
 */
package qibla;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.tallaro.qiblafinder.MainActivity;
import com.tallaro.qiblafinder.ui.qibla.SplashScreen;

public class SplashFinisher extends AdListener {
    public final SplashScreen screen;

    public SplashFinisher(SplashScreen splashScreen) {
        super();
        screen = splashScreen;
    }

    @Override
    public void onAdClosed() {
        screen.startActivity(new Intent(screen.getApplicationContext(), MainActivity.class));
        screen.finish();
    }
}
