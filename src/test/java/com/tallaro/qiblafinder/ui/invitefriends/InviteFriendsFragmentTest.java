/*
 * Opens the invite screen through the menu and checks that one banner view sits in the ad
 * container. It then clicks the invite button and unpacks the chooser intent to check the inner
 * send intent's action, type and text.
 */
package com.tallaro.qiblafinder.ui.invitefriends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.view.menu.MenuBuilder;

import com.tallaro.qiblafinder.MainActivity;
import com.tallaro.qiblafinder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendsFragmentTest {

    @Test
    public void theButtonSharesTheInvitationThroughTheChooser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.nav_invite));
        // Idling commits the screen change and runs tasks posted while it was created, after which
        // the ad container must hold exactly one view.
        shadowOf(Looper.getMainLooper()).idle();
        InviteFriendsFragment invite = (InviteFriendsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals(1, invite.adContainer.getChildCount());

        Button button = activity.findViewById(R.id.inviteButton);
        // The label check reads the default English resources.
        assertEquals("Invite", button.getText().toString());
        button.performClick();
        // The intent that was started is the chooser; the send intent is nested in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The package name is written out here, so this expectation holds only while the
        // application id is com.tallaro.qiblafinder.
        assertEquals(activity.getString(R.string.inviteText)
                        + " https://play.google.com/store/apps/details?id=com.tallaro.qiblafinder",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
