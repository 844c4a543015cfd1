/*
 * Thin layer over android.util.Log. The i and d methods print only when the build's IS_DEBUG flag
 * is set. log1007 is controlled instead by a stored preference flag, and it serializes its payload
 * with Gson.
 */
package com.garlarel.lib.utils;

import android.util.Log;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.libbase.BuildConfig;
import com.google.gson.Gson;

/**
 * 日志工具类，只在 IS_DEBUG 时输出
 */
public class LogUtil {
    private static final String TAG = "GarlaRel";

    public static void i(Object tag, String msg, Object... args) {
        if (!BuildConfig.IS_DEBUG) {
            return;
        }
        Log.i(getTag(tag), format(msg, args));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (!BuildConfig.IS_DEBUG) {
            return;
        }
        Log.d(tag, String.valueOf(msg));
    }

    public static void log1007(Object push) {
        log1007("", push);
    }

    /**
     * IM 1007 推送日志，由调试页的 "log_1007" 开关控制
     */
    public static void log1007(String msg, Object push) {
        if (!SPfUtil.getInstance().getBoolean("log_1007", false)) {
            return;
        }
        Log.d(TAG + "1007", msg + new Gson().toJson(push));
    }

    /**
     * The tag may be any object: null gives the default tag, a String is used as it is, and
     * anything else gives its class's simple name.
     */
    private static String getTag(Object tag) {
        if (tag == null) {
            return TAG;
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        return tag.getClass().getSimpleName();
    }

    /**
     * Formatting never throws. A pattern that does not fit its arguments, such as "%d" with "x",
     * falls back to the raw pattern text.
     */
    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (Exception e) {
            return msg;
        }
    }
}
