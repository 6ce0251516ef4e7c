/*
 * Compass heading listener that turns each new heading into two 500 ms rotations on the Qibla
 * fragment's views: one for the compass image, and one for the Qibla arrow offset by the stored
 * bearing. The only state it keeps is the fragment's currentAzimuth, which it reads as the start
 * angle and then overwrites, so the next compass rotation starts from this call's heading.
 */
package qibla;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.tallaro.qiblafinder.ui.qibla.QiblaFragment;

import compass.Compass;

public class QiblaHeadingListener implements Compass.HeadingListener {
    public final QiblaFragment fragment;

    public QiblaHeadingListener(QiblaFragment qiblaFragement) {
        fragment = qiblaFragement;
    }

    @Override
    public void onHeadingChanged(float heading) {
        // Angles are negated so the image turns against the device rotation. A pivot at 0.5f
        // relative to the view itself rotates about the view's own centre.
        RotateAnimation ra = new RotateAnimation(-fragment.currentAzimuth, -heading, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fragment.currentAzimuth = heading;
        ra.setDuration(500);
        ra.setRepeatCount(0);
        // fillAfter keeps the view at its end angle once the animation stops; without it the image
        // would snap back to its unrotated layout after 500 ms.
        ra.setFillAfter(true);
        fragment.compassImage.startAnimation(ra);
        ra = new RotateAnimation(-fragment.currentAzimuth + fragment.qiblaBearing, -heading + fragment.qiblaBearing, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(500);
        ra.setRepeatCount(0);
        ra.setFillAfter(true);
        fragment.qiblaArrow.startAnimation(ra);
        if (fragment.qiblaBearing > 0.0f) {
            fragment.qiblaArrow.setVisibility(View.VISIBLE);
        }
    }
}
