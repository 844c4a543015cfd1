/*
 * Reports whether the device has an active, connected network, using the app context held by
 * BaseManager.
 */
package com.garlarel.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlarel.lib.BaseManager;

/**
 * 网络状态工具
 */
public class NetworkUtils {

    public static boolean isConnected() {
        Context context = BaseManager.getInstance().getContext();
        // Any missing piece (the context, the service or the active network) reads as offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
