/*
 * Runnable that passes its stored PrivacyPolicyLink to the static PrivacyPolicyLink.loadBannerAd
 * when run, so the banner load can be deferred to whatever executes it.
 */
package privacypolicy;

import com.tallaro.qiblafinder.ui.privacypolicy.PrivacyPolicyLink;

public class PrivacyPolicyRunner implements Runnable {
    public final PrivacyPolicyLink fragment;

    public PrivacyPolicyRunner(PrivacyPolicyLink privacyPolicyLink) {
        fragment = privacyPolicyLink;
    }

    @Override
    public void run() {
        PrivacyPolicyLink.loadBannerAd(fragment);
    }
}
