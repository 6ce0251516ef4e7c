/*
 * Opens the privacy screen from the menu before each test. One test checks that its WebView loads
 * the bundled privacy.html behind a progress dialog, which a page-finished event closes and which
 * stays closed after a second one. The other checks that loadBannerAd sizes the banner in dp from
 * the container's width, falls back to the screen width when that width is 0, and keeps one child
 * in the container across calls.
 */
package com.tallaro.qiblafinder.ui.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.gms.ads.AdView;
import com.tallaro.qiblafinder.MainActivity;
import com.tallaro.qiblafinder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyLinkTest {

    private MainActivity activity;
    private PrivacyPolicyLink privacy;

    @Before
    public void openThePrivacyPolicy() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.nav_privacy));
        shadowOf(Looper.getMainLooper()).idle();
        privacy = (PrivacyPolicyLink) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void thePageLoadsBehindAProgressDialog() {
        WebView webView = activity.findViewById(R.id.privacyWebView);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        // getLatestDialog returns the most recent dialog shown in this test, expected to be the
        // progress dialog opened with the page.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, "file:///android_asset/privacy.html");
        assertFalse(progress.isShowing());
        // A second onPageFinished, which WebView can send for one load, must neither fail nor
        // reopen the dialog.
        client.onPageFinished(webView, "file:///android_asset/privacy.html");
        assertFalse(progress.isShowing());
    }

    @Test
    public void theBannerIsAsWideAsTheContainerOrElseTheScreen() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Laying the container out at zero width makes getWidth return 0, so the banner width must
        // come from the screen's pixels divided by density.
        privacy.adContainer.layout(0, 0, 0, 0);
        PrivacyPolicyLink.loadBannerAd(privacy);
        assertEquals(1, privacy.adContainer.getChildCount());
        assertEquals((int) (metrics.widthPixels / metrics.density), privacy.adView.adSize.widthDp);

        // A 300 px container must give 300 / density dp, truncated, e.g. 200 dp at density 1.5.
        privacy.adContainer.layout(0, 0, 300, 50);
        PrivacyPolicyLink.loadBannerAd(privacy);
        // Still one child shows the earlier banner was removed rather than stacked.
        assertEquals(1, privacy.adContainer.getChildCount());
        assertEquals((int) (300 / metrics.density), ((AdView) privacy.adContainer.getChildAt(0)).adSize.widthDp);
    }
}
