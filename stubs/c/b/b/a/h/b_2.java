package c.b.b.a.h;

import android.location.Location;
import android.location.LocationListener;

import com.google.android.gms.location.LocationResult;

import java.util.Collections;

/**
 * Stand-in for the fused-location callback: a(LocationResult) hears each fix. It listens to
 * Android's LocationManager, which the FusedLocationProviderClient stand-in registers it with.
 */
public abstract class b_2 implements LocationListener {
    public abstract void a(LocationResult locationResult);

    @Override
    public void onLocationChanged(Location location) {
        a(new LocationResult(Collections.singletonList(location)));
    }
}
