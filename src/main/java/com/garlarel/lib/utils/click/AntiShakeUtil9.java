/*
 * Independent 60000 ms gate with its own static timestamp, so its passes do not affect the
 * equal-window gate in AntiShakeUtil8.
 */
package com.garlarel.lib.utils.click;

public class AntiShakeUtil9 {
    public static long lastClickTime;
    public static final int MIN_CLICK_DELAY_TIME = 60000;

    public static boolean check() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }
}
