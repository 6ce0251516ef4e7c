/*
 * Location callback that stores each reported position on the Qibla fragment, computes the initial
 * great-circle bearing from there to the fixed Kaaba coordinates, shows it and leaves the arrow
 * visible. The fragment's latitude, longitude and qiblaBearing fields are written here, and
 * qiblaBearing is read again by the heading listener's arrow rotation.
 */
package qibla;

import android.view.View;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.tallaro.qiblafinder.ui.qibla.QiblaFragment;

public class QiblaLocationCallback extends LocationCallback {
    public final QiblaFragment fragment;

    public QiblaLocationCallback(QiblaFragment qiblaFragement) {
        fragment = qiblaFragement;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (fragment.qiblaBearing > 0.0001d) {
            fragment.qiblaArrow.setVisibility(View.VISIBLE);
        }
        double latitude;
        double longitude;
        synchronized (this) {
            latitude = fragment.latitude = locationResult.getLastLocation().getLatitude();
            longitude = fragment.longitude = locationResult.getLastLocation().getLongitude();
        }
        fragment.setLocationStatus(2);
        // Initial great-circle bearing from the current location to the Kaaba
        double kaabaLat = Math.toRadians(21.422487);
        double lat = Math.toRadians(latitude);
        double deltaLon = Math.toRadians(39.826206 - longitude);
        // Example at latitude 0, longitude 0: deltaLon is 39.83°, and atan2(0.596, 0.365) gives
        // about 58.5°, roughly north-east.
        double bearing = Math.toDegrees(Math.atan2(Math.sin(deltaLon) * Math.cos(kaabaLat), (Math.cos(lat) * Math.sin(kaabaLat)) - ((Math.sin(lat) * Math.cos(kaabaLat)) * Math.cos(deltaLon))));
        // atan2 yields -180 to 180 degrees; adding 360 and taking the remainder maps this to
        // 0–360, so -90 becomes 270.
        float qiblaBearing = (float) ((bearing + 360.0d) % 360.0d);
        fragment.qiblaBearing = qiblaBearing;
        fragment.showQiblaBearing(qiblaBearing);
        fragment.qiblaArrow.setVisibility(View.VISIBLE);
    }
}
