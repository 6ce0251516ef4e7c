/*
 * Checks that MainActivity opens on the qibla screen. It also checks that each of the four menu
 * items puts its own screen class into fragment_container and sets the action bar title to that
 * item's string. The items come from a MenuBuilder filled by the activity's own
 * onCreateOptionsMenu.
 */
package com.tallaro.qiblafinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import com.tallaro.qiblafinder.ui.invitefriends.InviteFriendsFragment;
import com.tallaro.qiblafinder.ui.privacypolicy.PrivacyPolicyLink;
import com.tallaro.qiblafinder.ui.qibla.QiblaFragment;
import com.tallaro.qiblafinder.ui.ramadan.RamadanCalendarFragement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theQiblaScreenComesFirstAndTheMenuOpensEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(screen(activity) instanceof QiblaFragment);
        // Inflating into a MenuBuilder lets items be found by id without opening the action bar's
        // menu.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);

        // The three arrays are parallel: index i pairs an item with its expected fragment class
        // and title. Qibla comes last, so returning to the first screen is covered too.
        int[] items = {R.id.nav_ramadan, R.id.nav_invite, R.id.nav_privacy, R.id.nav_qibla};
        Class<?>[] screens = {RamadanCalendarFragement.class, InviteFriendsFragment.class,
                PrivacyPolicyLink.class, QiblaFragment.class};
        int[] titles = {R.string.menu_ramadanCal, R.string.menu_inviteFriends, R.string.menu_privacyPolicy,
                R.string.menu_qibla};
        for (int i = 0; i < items.length; i++) {
            assertTrue(activity.onOptionsItemSelected(menu.findItem(items[i])));
            // Idling runs the transaction that show committed; without it the previous fragment
            // would still be found.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], screen(activity).getClass());
            assertEquals(activity.getString(titles[i]), activity.getSupportActionBar().getTitle().toString());
        }
    }

    private static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
