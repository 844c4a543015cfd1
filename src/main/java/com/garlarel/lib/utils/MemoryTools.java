/*
 * Rates a device as low-end by Android's low-RAM flag or by its total memory.
 */
package com.garlarel.lib.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 内存相关工具
 */
public class MemoryTools {
    /**
     * Devices with less total memory than this count as low-level machines.
     */
    private static final long LOW_TOTAL_MEMORY = 2L * 1024 * 1024 * 1024;

    public static boolean isLowLevelMachine(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        if (am.isLowRamDevice()) {
            return true;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // A totalMem of 0 counts as not low. For example, 1.5 GiB total is below the 2 GiB limit
        // and counts as low.
        return info.totalMem > 0 && info.totalMem < LOW_TOTAL_MEMORY;
    }
}
