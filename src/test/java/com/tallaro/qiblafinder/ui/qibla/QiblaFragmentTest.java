/*
 * Drives the qibla screen through Robolectric's location and sensor shadows. The first test grants
 * fine location and feeds two fixes, checking the rounded bearing text, the arrow becoming visible
 * and the located status. The second registers both sensors before the activity starts and derives
 * a 90° heading. It then checks that the arrow's own rotation plus its running animation equals
 * qiblaBearing minus currentAzimuth. The third leaves permission ungranted and checks that a
 * denial shows the needed status and starts no GPS updates.
 */
package com.tallaro.qiblafinder.ui.qibla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.tallaro.qiblafinder.MainActivity;
import com.tallaro.qiblafinder.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class QiblaFragmentTest {

    @Test
    public void eachLocationFixShowsTheQiblaBearing() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting before the activity is built makes the posted refresh skip the permission
        // request and start location updates at once.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        QiblaFragment qibla = (QiblaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TextView bearing = activity.findViewById(R.id.bearingText);
        // The arrow stays hidden until a fix has arrived.
        assertEquals(View.INVISIBLE, qibla.qiblaArrow.getVisibility());

        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // For this London fix the screen must show 119°.
        shadowOf(locationManager).simulateLocation(fix(51.5074, -0.1278));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("119°", bearing.getText().toString());
        assertEquals(View.VISIBLE, qibla.qiblaArrow.getVisibility());
        assertEquals("Located", ((TextView) activity.findViewById(R.id.locationStatus)).getText().toString());

        // The simulated clock moves a second before the second fix, so fix() stamps it with a
        // later time than the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A Jakarta fix must replace the bearing with 295°, showing each fix updates it and not
        // only the first.
        shadowOf(locationManager).simulateLocation(fix(-6.2088, 106.8456));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("295°", bearing.getText().toString());
    }

    @Test
    public void sensorReadingsTurnTheCompassAndKeepTheArrowOnTheQibla() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Sensors are added before the activity resumes, because Compass.start looks up the
        // default sensors only when it runs.
        shadowSensors.addSensor(accelerometer);
        shadowSensors.addSensor(magnetometer);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        QiblaFragment qibla = (QiblaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // Lying flat with its top to the east: north lies along -x, and the field dips downwards.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0f, 0f, 9.81f}).build());
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[] {-20f, 0f, -40f}).build());
        // Tracing Compass: with gravity (0, 0, 9.81) and field (-20, 0, -40), the rotation matrix
        // rows are (0, 1, 0) and (-1, 0, 0). The azimuth is therefore atan2(1, 0) = 90°.
        assertEquals(90f, qibla.currentAzimuth, 0.5f);
        // A heading must also start a rotation animation on the compass image.
        assertNotNull(qibla.compassImage.getAnimation());

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix(51.5074, -0.1278));
        shadowOf(Looper.getMainLooper()).idle();
        // Re-sending the same field reading produces a heading after the bearing is known, so the
        // arrow is turned with both values set.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[] {-20f, 0f, -40f}).build());
        // The arrow must point at qiblaBearing minus the heading, about 29° here. Checking at 0 ms
        // and 500 ms into the turn shows that the combined angle holds throughout the animation,
        // not only at its end.
        assertEquals(qibla.qiblaBearing - qibla.currentAzimuth, arrowAngle(qibla, 0), 0.5f);
        assertEquals(qibla.qiblaBearing - qibla.currentAzimuth, arrowAngle(qibla, 500), 0.5f);
    }

    @Test
    public void aRefusedPermissionAsksForNoFix() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without a grant, the posted refresh asks for fine location, and the shadow activity
        // records the request.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Location permission needed",
                ((TextView) activity.findViewById(R.id.locationStatus)).getText().toString());
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The shadow keeps location requests per provider; an empty GPS list shows no updates were
        // started after the denial.
        assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    /** The arrow's angle on screen, its own rotation and its animation's, at the given time of the turn. */
    private static double arrowAngle(QiblaFragment qibla, long millis) {
        Animation turn = qibla.qiblaArrow.getAnimation();
        // Initializing with zero sizes and a start time of 0 makes millis the time into the turn
        // when the transformation is read.
        turn.initialize(0, 0, 0, 0);
        turn.setStartTime(0);
        Transformation transformation = new Transformation();
        turn.getTransformation(millis, transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        // A rotation matrix's angle is atan2(skew Y, scale X), that is atan2(sin θ, cos θ); adding
        // the view's own rotation gives the total on screen.
        double angle = qibla.qiblaArrow.getRotation() + Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
        // Normalizes to -180 to 180: 390 gives 30, then 570, then 210, then 30; -30 gives -30,
        // then 510, then 150, then -30.
        return (angle % 360 + 540) % 360 - 180;
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamping the fix with the simulated clock's current elapsed time means fixes made after
        // idleFor carry later times.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
