/*
 * Runnable that, when run, passes its stored fragment to the static
 * InviteFriendsFragment.loadBannerAd, so a banner ad load can be handed to anything that runs a
 * Runnable.
 */
package invite;

import com.tallaro.qiblafinder.ui.invitefriends.InviteFriendsFragment;

public class InviteFriendsRunner implements Runnable {
    public final InviteFriendsFragment fragment;

    public InviteFriendsRunner(InviteFriendsFragment inviteFriendsFragement) {
        fragment = inviteFriendsFragement;
    }

    @Override
    public void run() {
        InviteFriendsFragment.loadBannerAd(fragment);
    }
}
