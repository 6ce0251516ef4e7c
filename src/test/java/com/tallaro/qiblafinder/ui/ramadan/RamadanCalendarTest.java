/*
 * Opens the Ramadan calendar through the menu and checks its two tabs, each a TabWebViewFragment
 * found by its localURLHTML argument. Tab "1" chooses a language and tab "2" a country, and each
 * spinner choice loads a bundled cal page. The first test then leaves and reopens the screen to
 * check that the choices persist. It also detaches and reattaches the fragment to check that the
 * tab count stays at two. The second test checks the stored-selection defaults in the preferences
 * file named after the package.
 */
package com.tallaro.qiblafinder.ui.ramadan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.tallaro.qiblafinder.MainActivity;
import com.tallaro.qiblafinder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RamadanCalendarTest {

    private MainActivity activity;
    private MenuBuilder menu;

    @Test
    public void theTabsLoadTheChosenPagesAndKeepTheChoices() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        RamadanCalendarFragement calendar = open(R.id.nav_ramadan);
        assertEquals("Ramadan Calendar", activity.getSupportActionBar().getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Calendar", tabs.getTabAt(0).getText().toString());
        assertEquals("Prayer Time", tabs.getTabAt(1).getText().toString());

        // The language tab lists three entries and starts on cal/ar.html; choosing position 2 must
        // load cal/en.html.
        TabWebViewFragment language = tab(calendar, "1");
        assertEquals(3, language.spinner.getCount());
        assertEquals("Urdu", language.spinner.getItemAtPosition(1));
        assertEquals("file:///android_asset/cal/ar.html", shadowOf(language.webView).getLastLoadedUrl());
        // The selection listener runs only once the looper is idled, so the load is checked after
        // idle.
        language.spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///android_asset/cal/en.html", shadowOf(language.webView).getLastLoadedUrl());

        TabWebViewFragment country = tab(calendar, "2");
        // The country tab lists 60 entries with Saudi Arabia selected at first; position 39 is
        // Pakistan, whose page must load.
        assertEquals(60, country.spinner.getCount());
        assertEquals("Afghanistan", country.spinner.getItemAtPosition(0));
        assertEquals("Saudi Arabia", country.spinner.getSelectedItem());
        assertEquals("file:///android_asset/cal/saudiarabia.html", shadowOf(country.webView).getLastLoadedUrl());
        country.spinner.setSelection(39);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///android_asset/cal/pakistan.html", shadowOf(country.webView).getLastLoadedUrl());

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(1, calendar.adContainer.getChildCount());
        // The calendar's banner must be one view whose width equals the screen width in dp, pixels
        // divided by density and truncated.
        assertEquals((int) (metrics.widthPixels / metrics.density), ((AdView) calendar.adContainer.getChildAt(0)).adSize.widthDp);

        // Going away and back makes MainActivity build a new calendar fragment, so the remembered
        // English and Pakistan choices must come from stored preferences, not from the old
        // instance.
        open(R.id.nav_privacy);
        calendar = open(R.id.nav_ramadan);
        assertEquals("English", tab(calendar, "1").spinner.getSelectedItem());
        assertEquals("Pakistan", tab(calendar, "2").spinner.getSelectedItem());

        // commitNow applies each step at once; reattaching recreates the view, and the tab count
        // must stay at two rather than grow.
        activity.getSupportFragmentManager().beginTransaction().detach(calendar).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(calendar).commitNow();
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void savedChoicesAndTheirDefaults() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        TabWebViewFragment page = tab(open(R.id.nav_ramadan), "2");
        // Clearing the preferences file first means the reads below see only defaults: 45 for the
        // country key and 0 for the language key.
        activity.getSharedPreferences(activity.getPackageName(), 0).edit().clear().commit();
        assertEquals(45, page.getSavedSelection("ramacontselc"));
        assertEquals(0, page.getSavedSelection("ramalangselc"));

        TabWebViewFragment.savePreference(page, "ramacontselc", 7);
        // A key other than the two known ones reads back 0 even after 5 is saved under it, so only
        // saved values for the known keys are returned.
        TabWebViewFragment.savePreference(page, "other", 5);
        assertEquals(7, page.getSavedSelection("ramacontselc"));
        assertEquals(0, page.getSavedSelection("ramalangselc"));
        assertEquals(0, page.getSavedSelection("other"));
    }

    private <T extends Fragment> T open(int item) {
        activity.onOptionsItemSelected(menu.findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
        // The cast is unchecked and takes the type the caller assigns; a wrong expectation fails
        // with a ClassCastException at the call site.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static TabWebViewFragment tab(RamadanCalendarFragement calendar, String localURLHTML) {
        // Tabs are matched by their argument rather than by position, searching the calendar's
        // child fragment manager.
        for (Fragment page : calendar.getChildFragmentManager().getFragments()) {
            if (localURLHTML.equals(page.getArguments().getString("localURLHTML"))) {
                return (TabWebViewFragment) page;
            }
        }
        throw new AssertionError("no tab " + localURLHTML);
    }
}
