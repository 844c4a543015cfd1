/*
 * Tracks device connectivity in one static field and reacts to changes. When registered, the
 * receiver gets CONNECTIVITY_ACTION broadcasts and onReceive hands them to checkNetWork. That
 * method classifies the active network as NONE, WIFI or MOBILE, then posts a NetWorkStatu event on
 * the default EventBus: 0 when connected, 1 when disconnected. When connected it also asks the
 * socket manager to connect after 3000 ms. getNetType and isNetConnected only read the cached
 * value. Register and unregister use the constructor's Context and must be paired, because the
 * platform throws on unregistering a receiver that is not registered.
 */
package com.garlarel.lib.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class NetworkBroadcast extends BroadcastReceiver {
    public static final String TAG = "GarlaRel_NetworkBroadcast";
    /**
     * Shared by all instances and static callers; it starts at NONE, so isNetConnected is false
     * until checkNetWork first runs.
     */
    private static NET_TYPE mNetType = NET_TYPE.NONE;

    private Context mContext;

    public NetworkBroadcast(Context context) {
        this.mContext = context;
    }

    public void registerNetWorkBroadCast() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(this, mFilter);
    }

    public void unRegisterNetWorkBroadCast() {
        mContext.unregisterReceiver(this);
    }


    public static void checkNetWork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mActiveNetwork = connectivityManager.getActiveNetworkInfo();

        // A null active network means no connection and is handled the same as an unavailable one.
        if (mActiveNetwork != null) {
            if (!mActiveNetwork.isAvailable()) {
                LogUtil.i(TAG, "网络断开");
                mNetType = NET_TYPE.NONE;

                EventBus.getDefault().post(new NetWorkStatu(1));
            } else {
                LogUtil.i(TAG, "网络已经连接");
                // Any available type other than TYPE_WIFI is recorded as MOBILE.
                if(mActiveNetwork.getType() == ConnectivityManager.TYPE_WIFI){
                    mNetType = NET_TYPE.WIFI;

                }else {
                    mNetType = NET_TYPE.MOBILE;
                }
                //进行socket连接

                GarlaRelManager.getSocketManager().delayedConnect(3000L);

                // Posted after mNetType is updated, so subscribers calling getNetType see the new
                // value.
                EventBus.getDefault().post(new NetWorkStatu(0));

            }
        } else {
            LogUtil.i(TAG, "网络断开");
            mNetType = NET_TYPE.NONE;
            EventBus.getDefault().post(new NetWorkStatu(1));
        }
    }

    enum NET_TYPE{
        NONE, WIFI, MOBILE;
    }

    public static NET_TYPE getNetType() {
        return mNetType;
    }

    public static boolean isNetConnected() {
        return mNetType != NET_TYPE.NONE;
    }

    @Override
    public void onReceive(Context context, Intent i) {
        String action = i.getAction();

        if (action != null) {
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                checkNetWork(context);
                LogUtil.i(TAG, "checkNewWork onReceive " + isNetConnected());
            }

        }
    }

}
