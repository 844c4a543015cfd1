/*
 * While a monkey test is running, check() returns true for any click that comes within 1000 ms of
 * the last accepted one, meaning the click should be ignored. The state is static, so every caller
 * shares one timer. When isUserAMonkey reports false, check() returns false.
 */
package com.evratro.mvpbase.mvputils;

import android.app.ActivityManager;

import java.util.Calendar;

/**
 * 类描述：monkey 操作 防抖
 */
public class AntiShakeUtilMonkey {

    public static int MIN_CLICK_DELAY_TIME;
    public static long lastClickTime;

    public static boolean check() {
        try {
            boolean isUserAMonkey = ActivityManager.isUserAMonkey();
            if (isUserAMonkey) {
                MIN_CLICK_DELAY_TIME = 1000;
            } else {
                return false;
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        // The delay can still be 0 here only if isUserAMonkey threw before any monkey run had set
        // it.
        if (MIN_CLICK_DELAY_TIME == 0) {
            return false;
        }
        boolean flag = false;
        long curClickTime = Calendar.getInstance().getTimeInMillis();
        if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

}
