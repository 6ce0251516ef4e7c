package qibla;

import android.content.Intent;

import com.tallaro.qiblafinder.MainActivity;
import com.tallaro.qiblafinder.ui.qibla.SplashScreen;

/**
 * Callback that leaves the splash screen for the main activity.
 */
public class SplashFinisher extends c.b.b.a.a.b_2 {
    public final SplashScreen screen;

    public SplashFinisher(SplashScreen splashScreen) {
        super();
        screen = splashScreen;
    }

    /**
     * Starts the main activity first, then finishes the splash so Back does not return to it.
     */
    @Override
    public void a() {
        screen.startActivity(new Intent(screen.getApplicationContext(), MainActivity.class));
        screen.finish();
    }
}
