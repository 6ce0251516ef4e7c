/*
 * Hosts one fragment at a time in fragment_container. onCreate puts the qibla screen there on a
 * fresh start. Each of the four known menu items builds a new fragment, swaps it in through show
 * and copies the item's title to the action bar.
 */
package com.tallaro.qiblafinder;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tallaro.qiblafinder.ui.invitefriends.InviteFriendsFragment;
import com.tallaro.qiblafinder.ui.privacypolicy.PrivacyPolicyLink;
import com.tallaro.qiblafinder.ui.qibla.QiblaFragment;
import com.tallaro.qiblafinder.ui.ramadan.RamadanCalendarFragement;

/**
 * Holds one screen at a time, the qibla screen first; the action bar's menu opens the others.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On re-creation the fragment manager restores the earlier screen itself, so adding one
        // only when there is no saved state avoids laying a second qibla fragment over the
        // restored one.
        if (savedInstanceState == null) {
            show(new QiblaFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment screen;
        if (item.getItemId() == R.id.nav_qibla) {
            screen = new QiblaFragment();
        } else if (item.getItemId() == R.id.nav_ramadan) {
            screen = new RamadanCalendarFragement();
        } else if (item.getItemId() == R.id.nav_invite) {
            screen = new InviteFriendsFragment();
        } else if (item.getItemId() == R.id.nav_privacy) {
            screen = new PrivacyPolicyLink();
        } else {
            // Any other item goes to the default handling, and neither the screen nor the title
            // changes.
            return super.onOptionsItemSelected(item);
        }
        show(screen);
        // The title always comes from the chosen item; on first launch it is not set here.
        getSupportActionBar().setTitle(item.getTitle());
        return true;
    }

    private void show(Fragment screen) {
        // replace removes whatever fragment the container holds before adding the new one, and
        // with no back-stack entry Back does not return to the earlier screen. commit applies
        // later on the main looper, which is why the tests idle it after each selection.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, screen).commit();
    }
}
