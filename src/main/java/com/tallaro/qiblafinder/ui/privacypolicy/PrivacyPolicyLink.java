/*
 * Shows a web page, whose address comes from a string resource, inside a WebView, and places an
 * adaptive banner ad in a frame container. onCreateView inflates the layout, stores the ad
 * container in a field, posts a runner to it and starts the page load. A cancelable progress
 * dialog stays up until the WebView reports the page finished. loadBannerAd builds the AdView into
 * that container and sizes it from the container's laid-out width. The public adContainer and
 * adView fields are the state shared between the two methods.
 */
package com.tallaro.qiblafinder.ui.privacypolicy;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import privacypolicy.PrivacyPolicyRunner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.tallaro.qiblafinder.R;

public class PrivacyPolicyLink extends Fragment {

    /**
     * Assigned in onCreateView, so loadBannerAd must not run before the view has been created.
     */
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_privacypolicy, container, false);

        adContainer = myView.findViewById(R.id.ad_view_container);
        // Posting queues the runnable on the view's message queue, so it runs after the current
        // layout pass, when the container's width is usually known.
        adContainer.post(new PrivacyPolicyRunner(this));

        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(true);
        // Any exception from show() is swallowed, so the page still loads if the dialog cannot be
        // displayed.
        try {
            progressDialog.show();
        } catch (Exception ignored) {}

        WebView webViewElement = myView.findViewById(R.id.privacyWebView);

        webViewElement.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // The dialog is cancelable, so the user may already have dismissed it; dismiss
                    // only if it is still showing.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception ignored) {}
                super.onPageFinished(view, url);
            }
        });
        // Load web page in WebView
        webViewElement.loadUrl(getString(R.string.privacyUrl));

        return myView;
    }

    /**
     * Replaces any existing content of adContainer with a new AdView, asks for an anchored
     * adaptive size matching the available width in dp, and starts loading.
     */
    public static void loadBannerAd(PrivacyPolicyLink fragment) {
        // Create an ad.
        fragment.adView = new AdView(fragment.getContext());

        fragment.adView.setAdUnitId(fragment.getString(R.string.admob_banner_id2));
        // Clearing first keeps a single AdView in the container even if this method runs more than
        // once.
        fragment.adContainer.removeAllViews();
        fragment.adContainer.addView(fragment.adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB"); // This device
        AdRequest adRequest = builder.build();

        Display display = fragment.getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = fragment.adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        float density = outMetrics.density;
        // The ad size API takes dp, so pixels are divided by density, e.g. 1080 px at density
        // 2.625 gives 411.43, truncated to 411.
        int adWidth = (int) (widthPixels / density);

        // The returned size keeps the given width and picks a height suited to the current
        // orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fragment.getContext(), adWidth);
        fragment.adView.setAdSize(adSize);

        // Start loading the ad in the background.
        fragment.adView.loadAd(adRequest);
    }

}
