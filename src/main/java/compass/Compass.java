/*
 * Copies accelerometer and magnetometer readings into two buffers. Once both have arrived, it
 * turns them into a rotation matrix and reports the azimuth to its single listener. start
 * registers at game rate for whichever of the two sensors the device has; stop unregisters this
 * listener from all of them. Each later event of either type recomputes the heading from the
 * newest pair.
 */
package compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns the newest accelerometer and magnetometer readings into the device heading, in degrees
 * clockwise from magnetic north, for its listener.
 */
public class Compass implements SensorEventListener {

    public interface HeadingListener {
        void onHeadingChanged(float heading);
    }

    private final SensorManager sensorManager;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Both flags stay false until the first event of their type, so no heading is ever computed
     * from a zero-filled buffer.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private final HeadingListener listener;

    public Compass(Context context, HeadingListener listener) {
        this.listener = listener;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        for (int type : new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            // A missing sensor is skipped; if either is missing its flag never turns true and no
            // heading is reported.
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        if (hasGravity && hasGeomagnetic
                && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // orientation[0] is the azimuth in radians from -π to π; adding 360 after conversion
            // and taking the remainder maps it to 0 to 360, e.g. -90° becomes 270°.
            listener.onHeadingChanged((float) ((Math.toDegrees(orientation[0]) + 360) % 360));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
