package qibla;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.tallaro.qiblafinder.ui.qibla.QiblaFragment;

import compass.Compass;

/**
 * Turns the compass image and the qibla arrow to follow each new device heading.
 */
public class QiblaHeadingListener implements Compass.HeadingListener {
    public final QiblaFragment fragment;

    public QiblaHeadingListener(QiblaFragment qiblaFragement) {
        fragment = qiblaFragement;
    }

    @Override
    public void onHeadingChanged(float heading) {
        QiblaFragment qiblaFragment = fragment;
        // Angles are negated so the image turns against the device rotation. Pivot type 1 with
        // 0.5f rotates about the view's own centre.
        RotateAnimation ra = new RotateAnimation(-qiblaFragment.currentAzimuth, -heading, 1, 0.5f, 1, 0.5f);
        // Updated before the arrow animation is built, so the arrow's start angle uses the new
        // heading, not the previous one.
        qiblaFragment.currentAzimuth = heading;
        ra.setDuration(500);
        ra.setRepeatCount(0);
        // Keeps the end rotation after the 500 ms run; without it the image would snap back.
        ra.setFillAfter(true);
        qiblaFragment.compassImage.startAnimation(ra);
        QiblaFragment qiblaFragment2 = fragment;
        ra = new RotateAnimation(-qiblaFragment2.currentAzimuth + qiblaFragment2.qiblaBearing, -heading + qiblaFragment2.qiblaBearing, 1, 0.5f, 1, 0.5f);
        qiblaFragment2.currentAzimuth = heading;
        ra.setDuration(500);
        ra.setRepeatCount(0);
        ra.setFillAfter(true);
        qiblaFragment2.qiblaArrow.startAnimation(ra);
        // A bearing of exactly 0 leaves the arrow hidden.
        if (fragment.qiblaBearing > 0.0f) {
            fragment.qiblaArrow.setVisibility(View.VISIBLE);
        }
    }
}
