/*
 * Shows two tabs in a ViewPager, labelled from the calendar and prayer-time strings, under a title
 * set on the activity's action bar, with a banner ad in a frame container. onCreateView inflates
 * the layout, sets needsTabsSetup and posts a runner to the ad container. onResume builds the
 * adapter and tabs only when the flag is set, so a new view gets one setup while repeated resumes
 * of the same view skip it. loadBannerAd adds an AdView to the container, sized from the full
 * screen width.
 */
package com.tallaro.qiblafinder.ui.ramadan;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import ramadan.CalendarEntry;
import ramadan.RamadanCalendarRunner;
import ramadan.RamadanPagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.google.android.material.tabs.TabLayout;
import com.tallaro.qiblafinder.R;

public class RamadanCalendarFragement extends Fragment {

    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public void onResume() {

        // getView() below is non-null here because onResume follows an onCreateView that returned
        // a view.
        super.onResume();

        // The tabs and adapter are built only once per view, even if this method runs again.
        if (needsTabsSetup) {

            // Initialize our fragment list
            CalendarEntry[] fragmentList = {

                    new CalendarEntry (
                            getString(R.string.calendar)
                            ,"1"),

                    new CalendarEntry (
                            getString(R.string.prayerTime)
                            , "2")

            };

            // Initialize the adapter
            RamadanPagerAdapter adapter = new RamadanPagerAdapter(getActivity(), getChildFragmentManager(), fragmentList);

            // Get ViewPager from layout
            ViewPager pager = getView().findViewById(R.id.view_pager);
            // Set the adapter
            pager.setAdapter(adapter);

            // Get the tabs from layout
            TabLayout tabs = getView().findViewById(R.id.tabs);
            // Setup the tabs
            tabs.setupWithViewPager(pager);

            ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(R.string.menu_ramadanCal);

            // onCreateView sets this back to true, so each newly created view is set up once more.
            needsTabsSetup = false;
        }

    }

    /**
     * Starts true and is reset to true in onCreateView; cleared only after the tabs are built.
     */
    public boolean needsTabsSetup = true;


    /**
     * The container is not cleared first, so each call appends another AdView.
     */
    public static void loadBannerAd(RamadanCalendarFragement fragment) {
        // Create an ad.
        fragment.adView = new AdView(fragment.getContext());
        fragment.adView.setAdUnitId(fragment.getString(R.string.admob_banner_id2));
        fragment.adContainer.addView(fragment.adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB"); // This device
        AdRequest adRequest = builder.build();


        Display display = fragment.getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Always the full screen width, not the container width, e.g. 720 px at density 2.0 gives
        // an ad width of 360 dp.
        float widthPixels = outMetrics.widthPixels;

        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Size is computed against the activity's context for the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fragment.getActivity(), adWidth);
        fragment.adView.setAdSize(adSize);

        // Start loading the ad in the background.
        fragment.adView.loadAd(adRequest);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View myView = inflater.inflate(R.layout.fragment_ramadan_calendar, container, false);

        needsTabsSetup = true;
        adContainer = myView.findViewById(R.id.ad_view_container);
        // Deferred through the container's message queue until after the view is attached and laid
        // out.
        adContainer.post(new RamadanCalendarRunner(this));

        return myView;

    }
}
