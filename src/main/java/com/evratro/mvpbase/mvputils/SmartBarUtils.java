/*
 * Reports whether the device has a SmartBar. It calls a hasSmartBar method on Build by reflection
 * when one exists; otherwise it matches two device names.
 */
package com.evratro.mvpbase.mvputils;

import android.os.Build;

/**
 * describe：魅族 SmartBar 判断
 */
public class SmartBarUtils {

    public static boolean hasSmartBar() {
        try {
            // 魅族机型在 Build 上提供 hasSmartBar 方法
            return (Boolean) Class.forName("android.os.Build").getMethod("hasSmartBar").invoke(null);
        } catch (Exception e) {
        }
        return Build.DEVICE.equals("mx2") || Build.DEVICE.equals("mx3");
    }
}
