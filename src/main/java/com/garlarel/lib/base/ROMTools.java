/*
 * Identifies the device vendor by a case-insensitive substring match on Build.MANUFACTURER, so
 * "HUAWEI" and "Honor" both count as EMUI, and builds a maker-and-model display name.
 */
package com.garlarel.lib.base;

import android.os.Build;

/**
 * 手机系统（厂商 ROM）判断
 */
public class ROMTools {

    /**
     * Device maker and model, e.g. "Xiaomi MI 9".
     */
    public static String getName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static boolean isMiui() {
        return isManufacturer("xiaomi") || isManufacturer("redmi");
    }

    public static boolean isEmui() {
        return isManufacturer("huawei") || isManufacturer("honor");
    }

    public static boolean isVivo() {
        return isManufacturer("vivo");
    }

    private static boolean isManufacturer(String name) {
        // A null manufacturer matches nothing.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(name);
    }
}
