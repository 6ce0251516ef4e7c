/*
 * Builds the invite screen. onCreateView inflates the layout, posts an InviteFriendsRunner to the
 * ad container, and wires the invite button to a share chooser whose text ends in this package's
 * store link. loadBannerAd fills adContainer with a fresh adaptive banner sized in dp from the
 * container's width, or from the screen width while the container has no width yet. It reads
 * adContainer, so onCreateView must have set that field before loadBannerAd runs.
 */
package com.tallaro.qiblafinder.ui.invitefriends;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import invite.InviteFriendsRunner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.tallaro.qiblafinder.R;

/**
 * One button that shares an invitation with the app's store link through Android's share sheet.
 */
public class InviteFriendsFragment extends Fragment {

    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_invitefriends, container, false);

        adContainer = myView.findViewById(R.id.ad_view_container);
        // Posting defers the runner to the container's message queue, so it runs after this view
        // has been returned and attached rather than during inflation.
        adContainer.post(new InviteFriendsRunner(this));

        myView.findViewById(R.id.inviteButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent invite = new Intent(Intent.ACTION_SEND);
                invite.setType("text/plain");
                // The text is the inviteText string, a space, then the store details URL ending in
                // this app's package name, e.g. "...?id=com.tallaro.qiblafinder".
                invite.putExtra(Intent.EXTRA_TEXT, getString(R.string.inviteText)
                        + " https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
                // createChooser wraps the send intent in an ACTION_CHOOSER whose EXTRA_INTENT
                // holds it, so the user picks the receiving app each time.
                startActivity(Intent.createChooser(invite, getString(R.string.menu_inviteFriends)));
            }
        });

        return myView;
    }

    public static void loadBannerAd(InviteFriendsFragment fragment) {
        // Create an ad.
        fragment.adView = new AdView(fragment.getContext());

        fragment.adView.setAdUnitId(fragment.getString(R.string.admob_banner_id2));
        // Clearing earlier children first keeps exactly one banner in the container even when this
        // runs more than once.
        fragment.adContainer.removeAllViews();
        fragment.adContainer.addView(fragment.adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB"); // This device
        AdRequest adRequest = builder.build();

        Display display = fragment.getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // getWidth is 0 until the container has been laid out.
        float widthPixels = fragment.adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        // Adaptive sizes are in dp: pixels divided by density, truncated, e.g. 1080 px at density
        // 2.75 gives 392 dp.
        int adWidth = (int) (widthPixels / outMetrics.density);
        fragment.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fragment.getContext(), adWidth));

        // Start loading the ad in the background.
        fragment.adView.loadAd(adRequest);
    }
}
