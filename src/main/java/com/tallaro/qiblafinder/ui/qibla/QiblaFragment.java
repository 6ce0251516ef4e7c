/*
 * Runs the qibla screen. onCreateView binds the views, makes a Compass that reports headings to a
 * QiblaHeadingListener, creates a location client and posts a QiblaRefreshRunner. refresh either
 * asks for fine location and shows status 0, or shows status 1 and starts updates delivered to
 * locationCallback on the main looper. The compass runs only between onResume and onPause, and
 * onPause also stops location updates. The public fields hold the views and readings for the
 * helper objects, each of which is given this fragment.
 */
package com.tallaro.qiblafinder.ui.qibla;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.tallaro.qiblafinder.R;

import java.util.Locale;

import compass.Compass;
import qibla.QiblaHeadingListener;
import qibla.QiblaLocationCallback;
import qibla.QiblaRefreshRunner;

/**
 * Shows the compass and the qibla arrow. Location fixes set the bearing to the Kaaba; the compass
 * heading turns both images while the screen is resumed.
 */
public class QiblaFragment extends Fragment {

    public float currentAzimuth;
    public float qiblaBearing;
    public double latitude;
    public double longitude;
    public ImageView compassImage;
    public ImageView qiblaArrow;
    public TextView bearingText;
    public TextView statusText;
    public Compass compass;
    public FusedLocationProviderClient locationClient;
    /**
     * Kept in a final field so the same instance goes to both requestLocationUpdates and
     * removeLocationUpdates; removal matches the callback that was registered.
     */
    public final QiblaLocationCallback locationCallback = new QiblaLocationCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_qibla, container, false);
        compassImage = myView.findViewById(R.id.compassImage);
        qiblaArrow = myView.findViewById(R.id.qiblaArrow);
        bearingText = myView.findViewById(R.id.bearingText);
        statusText = myView.findViewById(R.id.locationStatus);
        compass = new Compass(getContext(), new QiblaHeadingListener(this));
        locationClient = new FusedLocationProviderClient(getContext());
        // The refresh runner is posted so it runs after this view is returned and attached, not
        // during inflation.
        myView.post(new QiblaRefreshRunner(this));
        return myView;
    }

    @Override
    public void onResume() {
        super.onResume();
        compass.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume restarts only the compass, so location updates stay off after a pause until
        // refresh runs again.
        compass.stop();
        locationClient.removeLocationUpdates(locationCallback);
    }

    /** 0: the location permission is needed, 1: searching, 2: located. */
    public void setLocationStatus(int status) {
        // status indexes the locationStatus string array, so it must lie in 0 to 2; the tests read
        // "Location permission needed" for 0 and "Located" for 2.
        statusText.setText(getResources().getStringArray(R.array.locationStatus)[status]);
    }

    public void showQiblaBearing(float bearing) {
        // Rounds to whole degrees with English digits whatever the device locale, e.g. 118.7
        // becomes "119°".
        bearingText.setText(String.format(Locale.ENGLISH, "%.0f°", bearing));
    }

    public static void refresh(QiblaFragment fragment) {
        if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.setLocationStatus(0);
            // Asking through the fragment routes the answer to onRequestPermissionsResult below.
            // The return leaves location unrequested until the permission is granted.
            fragment.requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        fragment.setLocationStatus(1);
        // Updates arrive on the main looper, the thread that owns the views the fragment updates.
        fragment.locationClient.requestLocationUpdates(fragment.locationCallback, Looper.getMainLooper());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial, or an empty result from a cancelled request, leaves status 0 showing and
        // requests nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            refresh(this);
        }
    }
}
