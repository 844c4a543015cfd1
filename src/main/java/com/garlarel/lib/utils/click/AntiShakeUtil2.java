/*
 * check returns false and stores the time when more than 200 ms passed since the last stored time,
 * otherwise true; the time is static.
 */
package com.garlarel.lib.utils.click;

public class AntiShakeUtil2 {

    public static long lastClickTime;
    public static final int MIN_CLICK_DELAY_TIME = 200;

    public static boolean check() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }
}
