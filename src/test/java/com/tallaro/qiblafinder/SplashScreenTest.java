/*
 * Tests the splash screen's timing. With no ad loaded, the switch to MainActivity waits five
 * seconds and happens only while the splash is resumed. With an ad marked as loaded, the ad is
 * shown at five seconds, and MainActivity opens on the next resume or when the ad listener's
 * onAdClosed runs. The tests set interstitialAd.loaded and call its listener directly.
 */
package com.tallaro.qiblafinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tallaro.qiblafinder.ui.qibla.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void withNoAdTheMainScreenOpensAfterFiveSeconds() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        // The splash must run with its action bar hidden.
        assertFalse(splash.getSupportActionBar().isShowing());

        // Pausing before the delay ends checks that the five-second timer does not navigate while
        // the splash is in the background.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("nothing navigates while paused", shadowOf(splash).getNextStartedActivity());

        // Resuming alone, with no further idling, must start MainActivity and finish the splash.
        controller.resume();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aLoadedInterstitialIsShownOnceThenTheMainScreenOpens() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        splash.interstitialAd.loaded = true;

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.adShown);
        // While the ad shows, the splash stays alive so it can navigate afterwards.
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The ad covers the splash, which resumes once it closes.
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Closing the ad goes through SplashFinisher, the registered listener.
        SplashScreen second = Robolectric.buildActivity(SplashScreen.class).setup().get();
        second.interstitialAd.loaded = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Calling onAdClosed without a pause and resume isolates the listener path, which must
        // both start MainActivity and finish the splash.
        second.interstitialAd.listener.onAdClosed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
