package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationListener;

import java.util.Collections;

/**
 * Stand-in for the fused-location callback: onLocationResult(LocationResult) hears each fix. It
 * listens to Android's LocationManager, which the FusedLocationProviderClient stand-in registers it
 * with.
 */
public abstract class LocationCallback implements LocationListener {
    public abstract void onLocationResult(LocationResult locationResult);

    @Override
    public void onLocationChanged(Location location) {
        onLocationResult(new LocationResult(Collections.singletonList(location)));
    }
}
