/*
 * Runnable that calls the static QiblaFragment.refresh with its stored fragment, so a refresh can
 * be queued and run later.
 */
package qibla;

import com.tallaro.qiblafinder.ui.qibla.QiblaFragment;

public class QiblaRefreshRunner implements Runnable {
    public final QiblaFragment fragment;

    public QiblaRefreshRunner(QiblaFragment qiblaFragment) {
        fragment = qiblaFragment;
    }

    @Override
    public void run() {
        QiblaFragment.refresh(fragment);
    }
}
