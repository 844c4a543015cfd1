/*
 * Gate with a 2000 ms window on a static timestamp: returns false and records the time when the
 * gap exceeds 2000 ms, else true.
 */
package com.garlarel.lib.utils.click;

public class AntiShakeUtil7 {
    public static long lastClickTime;
    public static final int MIN_CLICK_DELAY_TIME = 2000;

    public static boolean check() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }
}
