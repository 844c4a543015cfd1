/*
 * Reads developer switches from shared preferences and turns the IM socket state into a status
 * label for the developer screens.
 */
package com.evratro.garlarel.ui.developing;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;

public class DevelUtils {

    /**
     * 开发者模式是否开启
     */
    public static boolean isDev() {
        return SPfUtil.getInstance().getBoolean("fabulous", false);
    }

    public static String getIMstatus() {
        // Connected is checked before connecting, so a socket that reports both shows as
        // connected.
        return GarlaRelManager.getSocketManager().isConnected() ? "IM已连接" :  GarlaRelManager.getSocketManager().isConnecting() ? "IM正在连接..." : "IM连接断开";
    }

    /**
     * debug显示id
     */
    public static boolean isDebugIds() {
        return SPfUtil.getInstance().getBoolean("debug_show_ids", false);
    }
}
