package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Stand-in for the fused-location client: it hands requests on to Android's LocationManager,
 * asking each enabled provider for fixes.
 */
public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    public FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestLocationUpdates(LocationCallback callback, Looper looper) {
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, 1000, 0, callback, looper);
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        locationManager.removeUpdates(callback);
    }
}
