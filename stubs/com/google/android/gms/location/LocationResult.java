package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/**
 * Stand-in for the fused-location result: the fixes delivered at once, oldest first.
 */
public class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    /** The newest fix. */
    public Location getLastLocation() {
        return locations.get(locations.size() - 1);
    }
}
