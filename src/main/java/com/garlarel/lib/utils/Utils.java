/*
 * Stateless helpers. They pack a JSON request body into Base64, convert screen sizes and
 * densities, read system bar heights, and look up package versions and meta-data. They also return
 * device id and user-agent strings, check phone, email and password input, and show the soft
 * keyboard. The device id lookup needs BaseManager to already hold a context.
 */
package com.garlarel.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garlarel.lib.BaseManager;
import com.garlarel.libbase.BuildConfig;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class Utils {

    /**
     * Packs a request body into the single string sent under "content": the JSON text in Base64.
     */
    public static String Encryption(JSONObject jsonObject) {
        // A null object is sent as "{}". NO_WRAP keeps the Base64 text on one line, without the
        // line breaks that the default flags insert.
        String json = jsonObject == null ? "{}" : jsonObject.toString();
        return Base64.encodeToString(json.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dip at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dip * density + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeigh(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns {width, height} of the activity's display in pixels.
     */
    public static int[] getWidth_Height(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getStatusBarHeight(Activity activity) {
        return getDimenByName(activity, "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return getDimenByName(activity, "navigation_bar_height");
    }

    private static int getDimenByName(Context context, String name) {
        // Looks up the framework's own dimen resource by name. An id of 0 means this device has no
        // such resource, and the height is then reported as 0.
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 应用版本名
     */
    public static String getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Missing package info or a null version name gives "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCodeInt(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getBaseAppVersionName() {
        // Comes from the libbase module's BuildConfig, so it can differ from the installed
        // package's version name that getAppVersionCode returns.
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Reads a string meta-data value of the application, "" when it is missing.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // String.valueOf also accepts non-string meta-data, so an integer 5 comes back as
                // "5".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设备标识
     */
    public static String getIMEI() {
        // Reads Settings.Secure.ANDROID_ID and returns "" when it is null.
        String id = Settings.Secure.getString(BaseManager.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /**
     * Masks the middle four digits of an 11-digit number, e.g. 138****5678.
     */
    public static String getStarMobile(String mobile) {
        // Null or anything shorter than 11 characters comes back unchanged. Otherwise the result
        // keeps the first three characters and everything from index 7 on, so 13812345678 gives
        // 138****5678.
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static boolean isMobileNO(String mobile) {
        // Requires exactly 11 digits with a leading 1, so 13812345678 passes and 23812345678
        // fails.
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile);
    }

    public static boolean isVaildEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * True when the password is NOT a mix of letters and digits (callers reject it then).
     */
    public static boolean isPassword(String password) {
        if (password == null) {
            return true;
        }
        // Two separate searches are made, so "abc123" contains both kinds and gives false, while
        // "abcdef" gives true.
        return !(Pattern.compile("[a-zA-Z]").matcher(password).find()
                && Pattern.compile("[0-9]").matcher(password).find());
    }

    public static void showSoftInputMethod(View view) {
        // The view is made focusable and focused first, because showSoftInput acts on the focused
        // view. SHOW_IMPLICIT marks the request as not explicitly made by the user.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
