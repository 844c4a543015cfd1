/*
 * Holds a device UUID and a device id in static fields shared by every instance.
 */
package com.evratro.mvpbase.mvputils;

import java.util.UUID;

/**
 * 获取设备id
 *
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    private static UUID uuid;

    private static String deviceId;


    public UUID getDeviceUuid() {
        return uuid;
    }

    /**
     * A null id is replaced with "" and that value is kept, so callers never get null.
     */
    public String getDeviceId() {
        if (deviceId == null) {
            deviceId = "";
        }
        return deviceId;

    }

}
