/*
 * Static helpers for activities. They open the image pager through the home manager and read typed
 * Intent extras, each with a fallback value for a missing key. They also read a string from the
 * app's manifest meta-data and start vibrations using the context held by BaseManager.
 */
package com.evratro.mvpbase.mvputils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.manager.GarlaRelManager;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtil {
    /**
     * 打开图片预览
     *
     * @param context
     * @param position  当前点击下标
     * @param urlLst    图片地址列表
     **/
    public static void gotoLargeImagePreView(Activity context, int position, List<String> urlLst) {
        // Passes the list and position straight to the home manager's image pager. Unlike the
        // varargs overload, this one does no filtering and no empty check.
        GarlaRelManager.getHomeManager().openImageViewPagerActivity(position, urlLst);
    }

    public static void gotoLargeImagePreView(Activity context, int position, String... datas) {
        // Null or empty varargs open nothing. Entries that StringUtils.isEmpty reports as empty
        // are dropped, but position is forwarded unchanged, so it indexes the filtered list: datas
        // {"", "a", "b"} with position 1 opens the pager on [a, b] at index 1.
        if (datas != null && datas.length != 0) {
            ArrayList<String> urlLst = new ArrayList<String>();
            for (String string : datas) {
                if (!StringUtils.isEmpty(string)) {
                    urlLst.add(string);
                }
            }
            // If every entry was empty, the pager is not opened.
            if (urlLst.size() > 0) {
                GarlaRelManager.getHomeManager().openImageViewPagerActivity(position, urlLst);
            }
        }

    }

    /**
     * 获取intent 携带的值
     *
     * @param context
     * @param key
     * @return
     */
    public static String getString(Activity context, String key) {
        // Because of the hasExtra check, a missing key returns "" without touching the extras
        // Bundle. Callers cannot tell a missing key from a stored empty string.
        if (context.getIntent().hasExtra(key)) {
            return context.getIntent().getExtras().getString(key, "");
        }
        return "";
    }

    /**
     * 获取intent 携带的值
     *
     * @param context
     * @param key
     * @return
     */
    public static int getInt(Activity context, String key) {
        // -1 serves as the not-found value, so a stored -1 looks the same as a missing key.
        if (context.getIntent().hasExtra(key)) {
            return context.getIntent().getExtras().getInt(key, -1);
        }
        return -1;
    }

    /**
     * 获取intent 携带的值
     *
     * @param context
     * @param key
     * @return
     */
    public static Parcelable getParcelable(Activity context, String key) {
        // Returns null when the key is absent. The result is a plain Parcelable, so callers cast
        // it themselves.
        if (context.getIntent().hasExtra(key)) {
            return context.getIntent().getExtras().getParcelable(key);
        }
        return null;
    }


    /**
     * 获取配置的 meta 内容
     *
     * @param context
     * @param msgName
     */
    public static String getMetaData(Context context, String msgName) {
        // A null or empty name returns null, and NameNotFoundException returns "". A name missing
        // from existing meta-data returns what Bundle.getString gives for an absent key, which is
        // null.
        if (msgName == null || TextUtils.isEmpty(msgName)) {
            return null;
        }
        String resultData = "";
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            Log.d("channel1", "::packageManager:"+packageManager);
            if (packageManager != null) {
                // GET_META_DATA is needed for ApplicationInfo.metaData to be filled from the
                // manifest's meta-data entries.
                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Log.d("channel1", "::applicationInfo:"+applicationInfo);
                if (applicationInfo != null) {
                    Log.d("channel1", "::applicationInfo.metaData:"+applicationInfo.metaData);
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(msgName);
                        Log.d("channel1", "::resultData:"+resultData);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only logged, so resultData keeps its initial "".
            e.printStackTrace();
        }
        return resultData;
    }

    public static void oneVibrator() {
        Vibrator vibrator = (Vibrator) BaseManager.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // A single 300 ms vibration; only the first array element is used.
        long[] pattern = {300};
        vibrator.vibrate(pattern[0]);
    }

    public static void mutiVibrator() {
        Vibrator vibrator = (Vibrator) BaseManager.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Android reads this pattern as an initial delay followed by alternating on and off times:
        // wait 1000 ms, vibrate 1000 ms, pause 2000 ms, vibrate 50 ms. The repeat index -1 plays
        // it once.
        long[] pattern = {1000, 1000, 2000, 50};
        vibrator.vibrate(pattern, -1);
    }
}
