/*
 * Keeps a splash layout up for five seconds while an interstitial ad loads, then shows the ad if
 * it is ready and moves on to MainActivity. proceedToMainActivity is the single exit point; the
 * delayed handler calls it, and so does every onResume after the first. It does nothing while the
 * activity is not resumed, so a timeout that fires in the background is retried on the next
 * resume. The adShown flag means the ad is shown at most once, and the second call after the ad
 * goes straight to MainActivity.
 */
package com.tallaro.qiblafinder.ui.qibla;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import qibla.SplashFinisher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import com.tallaro.qiblafinder.MainActivity;
import com.tallaro.qiblafinder.R;

public class SplashScreen extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    /**
     * Set before show(), so the next call skips the ad and starts MainActivity.
     */
    public boolean adShown = false;
    /**
     * The first onResume comes from the launch itself; skipping it keeps the splash up for the
     * full delay.
     */
    public boolean firstResume = true;
    public boolean resumed = false;

    public final void proceedToMainActivity() {
        // A call while paused or destroyed returns at once; the later onResume repeats the call.
        if (!resumed) {
            return;
        }
        if (!adShown) {
            // Show the interstitial if it has finished loading.
            // Never show the ad on an activity that is already finishing.
            if (interstitialAd.isLoaded() && !isFinishing()) {
                adShown = true;
                // The interstitial covers this activity and pauses it; when the ad closes,
                // onResume calls this method again, and with adShown true it starts MainActivity.
                interstitialAd.show();
                return;
            }
        }
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        //Initialize Mobile Ads -----------------------------------------------------
        String appID = getString(R.string.admob_app_id);
        MobileAds.initialize(this, appID);

        //Start Interstitial --------------------------------------------------------
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new SplashFinisher(this));

        AdRequest.Builder request = new AdRequest.Builder();
        request.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB"); // This device
        interstitialAd.loadAd(request.build());

        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {}

        // Delay in milliseconds before the first attempt to leave the splash.
        int SPLASH_TIME_OUT = 5000;//time to load next activity
        //Hold Splash Screen for set time
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                navigateAfterDelay(SplashScreen.this);
            }
        }, SPLASH_TIME_OUT);
    }

    public static void navigateAfterDelay(SplashScreen activity) {
            activity.proceedToMainActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes a timer callback that arrives after destruction do nothing.
        resumed = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (firstResume) {
            firstResume = false;
        } else {
            proceedToMainActivity();
        }
    }

}
