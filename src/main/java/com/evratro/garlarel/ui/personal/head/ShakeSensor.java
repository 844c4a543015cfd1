/*
 * Turns raw accelerometer readings into debounced shake callbacks. The caller builds it with an
 * interval, sets an OnShakeListener, then calls register to start readings and unregister to stop
 * them. The only state kept between readings is the time of the last accepted shake.
 */
package com.evratro.garlarel.ui.personal.head;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer and reports a shake: a reading whose strength on any axis passes
 * the threshold. After a shake, further shakes are ignored for the given interval in ms.
 */
public class ShakeSensor implements SensorEventListener {
    /**
     * Measured in m/s² per axis. Gravity alone gives about 9.8 on the axis that points down, so a
     * phone at rest stays below 15.
     */
    private static final float SHAKE_THRESHOLD = 15f;

    private SensorManager mSensorManager;
    private OnShakeListener mShakeListener;
    private int mInterval;
    private long mLastShakeTime;

    public ShakeSensor(Context context, int interval) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mInterval = interval;
    }

    public void register() {
        // Both register and unregister check for a null manager; without an accelerometer,
        // register does nothing and no shake is reported.
        if (mSensorManager == null) return;
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unregister() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    public void setShakeListener(OnShakeListener listener) {
        mShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
        float x = Math.abs(event.values[0]);
        float y = Math.abs(event.values[1]);
        float z = Math.abs(event.values[2]);
        if (x > SHAKE_THRESHOLD || y > SHAKE_THRESHOLD || z > SHAKE_THRESHOLD) {
            long now = System.currentTimeMillis();
            // mLastShakeTime starts at 0, so the first shake always passes. For example, with
            // interval 1000 and shakes at t and t+600, the second is dropped and the stored time
            // stays t.
            if (now - mLastShakeTime < mInterval) return;
            mLastShakeTime = now;
            if (mShakeListener != null) {
                mShakeListener.onShakeComplete(event);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShakeComplete(SensorEvent event);
    }
}
