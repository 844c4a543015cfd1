/* Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), not served by any registry here: only the members this app calls. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Turns the activity between portrait and landscape for a player: on request (resolveByClick,
 * backToProtVideo) and, while enabled, when the device is turned from one to the other.
 */
public class OrientationUtils {

    private static final int SENSOR_UNKNOWN = 0;
    private static final int SENSOR_PORTRAIT = 1;
    private static final int SENSOR_LANDSCAPE = 2;
    private static final int SENSOR_REVERSE_LANDSCAPE = 3;

    private final Activity activity;
    private final OrientationEventListener orientationEventListener;
    private boolean enable = true;
    private int lastSensorOrientation = SENSOR_UNKNOWN;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                onSensorRotation(rotation);
            }
        };
        orientationEventListener.enable();
    }

    private void onSensorRotation(int rotation) {
        if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        int sensor;
        if (rotation <= 20 || rotation >= 340) {
            sensor = SENSOR_PORTRAIT;
        } else if (rotation >= 240 && rotation <= 300) {
            sensor = SENSOR_LANDSCAPE;
        } else if (rotation >= 60 && rotation <= 120) {
            sensor = SENSOR_REVERSE_LANDSCAPE;
        } else {
            return;
        }
        // Only a real turn of the device counts, so a screen turned by a click is not undone
        // while the device is still held the old way.
        int previous = lastSensorOrientation;
        lastSensorOrientation = sensor;
        if (!enable || previous == SENSOR_UNKNOWN || previous == sensor) {
            return;
        }
        if (sensor == SENSOR_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (sensor == SENSOR_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    private boolean isLandscape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Switches to landscape from portrait, and back to portrait from landscape. */
    public void resolveByClick() {
        if (isLandscape()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /** Puts the activity back in portrait. */
    public void backToProtVideo() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Stops following the device sensor. */
    public void releaseListener() {
        orientationEventListener.disable();
    }
}
