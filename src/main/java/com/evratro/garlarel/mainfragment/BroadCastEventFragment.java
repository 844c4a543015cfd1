/*
 * Registers receivers on the host activity for screen on/off and for the close-system-dialogs
 * broadcast, and unregisters them in onDestroy. On screen-on it restarts the IM socket service and
 * posts a PushEvent1007Cache event. If the game fragment is showing, it also refreshes the game
 * count. The close-system-dialogs broadcast refreshes the game count too, and updates the stored
 * "LAST_TIME" timestamp at most once per 30 seconds.
 */
package com.evratro.garlarel.mainfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.garlarel.lib.bean.socket.push.PushEvent1007Cache;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.ui.game.home.SocketPushSetting;

import org.greenrobot.eventbus.EventBus;

public class BroadCastEventFragment  extends BaseEventFragment {

    private ScreenStatusReceiver mScreenStatusReceiver;

    public BroadCastEventFragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration needs an attached activity, which onCreate has. The matching unregister
        // calls are in onDestroy.
        registSreenStatusReceiver();
    }


    private void registSreenStatusReceiver() {
        mScreenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter screenStatusIF = new IntentFilter();
        screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);
        screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
        // Registered on the activity, so each receiver must be unregistered before the activity
        // goes away, or Android reports a leaked receiver.
        getActivity().registerReceiver(mScreenStatusReceiver, screenStatusIF);
        homeKeyEventBroadCastReceiver = new HomeKeyEventBroadCastReceiver();
        getActivity().registerReceiver(homeKeyEventBroadCastReceiver,
                new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    private HomeKeyEventBroadCastReceiver homeKeyEventBroadCastReceiver;

    @Override
    public void onDestroy() {
        try {
            // Both calls share one try, so if the first throws, the second receiver isn't
            // unregistered.
            getActivity().unregisterReceiver(mScreenStatusReceiver);
            getActivity().unregisterReceiver(homeKeyEventBroadCastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    /**
     * 屏幕常亮、灭屏
     */
    private static final class ScreenStatusReceiver  extends BroadcastReceiver {
        /**
         * These strings equal Intent.ACTION_SCREEN_ON and ACTION_SCREEN_OFF, the two actions the
         * filter admits.
         */
        String SCREEN_ON = "android.intent.action.SCREEN_ON";
        String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (SCREEN_ON.equals(intent.getAction())) {
                LogUtil.i("BroadCastEventFragment","屏幕点亮");
                GarlaRelManager.getSocketManager().startIMService();
                EventBus.getDefault().post(new PushEvent1007Cache());
                if (MainActivity.isGameFragment) {
                    // Runs only while the game fragment is the one showing.
                    SocketPushSetting.INSTANCE.setGameCount();
                }
            } else if (SCREEN_OFF.equals(intent.getAction())) {
                LogUtil.i("BroadCastEventFragment","屏幕锁屏");
            }
        }
    }

    /***
     * “home”键
     */
    private static final class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {
        static final String SYSTEM_REASON = "reason";
        static final String SYSTEM_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only this action. The "reason" extra isn't read, so every
            // close-system-dialogs broadcast is handled, not just the home key.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                if (MainActivity.isGameFragment){
                    SocketPushSetting.INSTANCE.setGameCount();
                }
                // The timestamp moves only when it is more than 30000 ms old. With 100000 stored,
                // now 125000 gives a gap of 25000 and no update; now 140000 gives 40000 and stores
                // 140000.
                if (System.currentTimeMillis()-SPfUtil.getInstance().getLong("LAST_TIME")>30000) {
                    SPfUtil.getInstance().setLong("LAST_TIME",System.currentTimeMillis());
                }

            }
        }

    }
}
