/*
 * Runnable that hands its stored RamadanCalendarFragement to the static loadBannerAd, letting the
 * banner load run on whatever thread or handler executes it.
 */
package ramadan;

import com.tallaro.qiblafinder.ui.ramadan.RamadanCalendarFragement;

public class RamadanCalendarRunner implements Runnable {
    public final RamadanCalendarFragement fragment;

    public RamadanCalendarRunner(RamadanCalendarFragement ramadanCalendarFragement) {
        fragment = ramadanCalendarFragement;
    }

    @Override
    public void run() {
        RamadanCalendarFragement.loadBannerAd(fragment);
    }
}
