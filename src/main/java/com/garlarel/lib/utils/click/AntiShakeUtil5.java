/*
 * check returns true while 10000 ms or less have passed since the last false result; only a false
 * result resets that static timestamp.
 */
package com.garlarel.lib.utils.click;

public class AntiShakeUtil5 {
    public static long lastClickTime;
    public static final int MIN_CLICK_DELAY_TIME = 10000;

    public static boolean check() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }
}
