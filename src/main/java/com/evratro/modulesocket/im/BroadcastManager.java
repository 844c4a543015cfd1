/*
 * Keeps the socket alive by driving heartbeats from wakeup alarms. registerAllBroadcast clears any
 * old receiver, fetches the AlarmManager, arms one alarm HEART_BEAT_NO_NETWORK ms ahead and
 * registers HeartBroadCast for HEART_ACTION. Each alarm delivery re-arms the next alarm on API 19
 * and above. It then either restarts the IM service when the socket is closed or sends a heartbeat
 * every HEART_LOOPCOUNT-th tick. setAlarmTime needs mAlarmManager, which only registerAllBroadcast
 * sets. unregisterAllReceiver removes the receiver but does not cancel an alarm already pending.
 */
package com.evratro.modulesocket.im;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.NetworkBroadcast;
import com.garlarel.lib.utils.LogUtil;

public class BroadcastManager
{
    public static final String TAG = "GarlaRel_BroadcastManager";
    public static BroadcastManager mInstance;

    private BroadcastManager()
    {
    }

    /**
     * Lazy creation with a second null test inside the lock, so two threads that both saw null
     * build only one instance.
     */
    public static BroadcastManager getInstance()
    {
        if (mInstance == null)
        {
            synchronized (BroadcastManager.class)
            {
                if (mInstance == null)
                {
                    mInstance = new BroadcastManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Delay between alarms, 30 000 ms. It is not final, so a new value takes effect at the next
     * setAlarmTime.
     */
    public static long HEART_BEAT_NO_NETWORK = 30 * 1000;
    public static final int HEART_LOOPCOUNT = 2;
    public static final String HEART_ACTION = "heart.jump";

    private HeartBroadCast mHeartBroadCast;

    /**
     * Starts at HEART_LOOPCOUNT so the first tick with an open socket sends at once. The count
     * goes 2 to 3, reaches the limit and resets to 0. Sends then follow on every second tick,
     * about every 60 s with the 30 s alarm.
     */
    private int mHeartCount = HEART_LOOPCOUNT;
    ///////////////////////////////////////////////////////////////////////////
    // 广播方法
    ///////////////////////////////////////////////////////////////////////////

    public void registerAllBroadcast()
    {
        try
        {
            // Removing first keeps a repeated call from leaving two receivers registered.
            unregisterAllReceiver();

            // Must be assigned before setAlarmTime runs on the next line, which calls set on it.
            mAlarmManager = (AlarmManager) BaseManager.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
            setAlarmTime();
            //注册广播
            registerHeartBroadcast();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    ///////////////////////////////////////////////////////////////////////////
    // 解注册
    ///////////////////////////////////////////////////////////////////////////

    public void unregisterAllReceiver()
    {
        try
        {
            LogUtil.i(TAG, "unregisterAllReceiver");
            // The null check makes repeated calls harmless. Clearing the field makes the next
            // registerHeartBroadcast create a fresh receiver.
            if (mHeartBroadCast != null)
            {
                BaseManager.getInstance().getContext().unregisterReceiver(mHeartBroadCast);
                mHeartBroadCast = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public void sendHeartbeatHandler()
    {
        GarlaRelManager.getSocketManager().sendHeartbeat();
    }

    /**
     * 手机待机状态，进行心跳检测发送
     */
    private class HeartBroadCast extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            try
            {
                //API>=19，闹钟只触发一次，需重新设置下一次闹钟
                if (Build.VERSION.SDK_INT >= 19)
                {
                    setAlarmTime();
                }
                // Re-arming above happens before this check, so the alarm chain continues whatever
                // the intent carried.
                if (HEART_ACTION.equals(intent.getAction()))
                {
                    try
                    {
                        if (NetworkBroadcast.isNetConnected())
                        {
                            if (!GarlaRelManager.getSocketManager().isUserClose())
                            {
                                mHeartCount++;
                                LogUtil.i(TAG, "NetConnected:true, HeartBroadCast, mHeartCount:" + mHeartCount);
                                // With the socket closed this tick restarts the service instead of
                                // sending. mHeartCount has already been incremented.
                                if (GarlaRelManager.getSocketManager().isClosed())
                                {
                                    // 开启IMService
                                    IMService2.getImService2().startIMService();
                                }
                                else
                                {
                                    if (mHeartCount >= HEART_LOOPCOUNT)
                                    {
                                        mHeartCount = 0;
                                        sendHeartbeatHandler();
                                    }
                                }
                            }
                            else
                            {
                                LogUtil.i(TAG, "NetConnected:true, HeartBroadCast, isUserClose:true");
                            }
                        }
                        else
                        {
                            // Without network the counter is reset to HEART_LOOPCOUNT, so the
                            // first connected tick afterwards sends at once. A heartbeat is still
                            // attempted here if the socket is not marked closed.
                            LogUtil.i(TAG, "NetConnected:false, HeartBroadCast, mHeartCount:" + mHeartCount);
                            mHeartCount = HEART_LOOPCOUNT;
                            if (!GarlaRelManager.getSocketManager().isClosed())
                            {
                                sendHeartbeatHandler();
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        LogUtil.i(TAG, "HeartBroadCast 发送心跳包异常");
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册 Heart广播
     */
    private void registerHeartBroadcast()
    {
        IntentFilter intent = new IntentFilter();
        intent.addAction(HEART_ACTION);
        // Reuses an existing receiver object; only the registration is repeated.
        if (mHeartBroadCast == null)
        {
            mHeartBroadCast = new HeartBroadCast();
        }
        BaseManager.getInstance().getContext().registerReceiver(mHeartBroadCast, intent);
    }
    ///////////////////////////////////////////////////////////////////////////
    // 闹钟方法
    ///////////////////////////////////////////////////////////////////////////

    private AlarmManager mAlarmManager;

    public void setAlarmTime()
    {
        Intent intent = new Intent(HEART_ACTION);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so each
        // set replaces the previous alarm rather than adding a second one.
        PendingIntent pf = PendingIntent.getBroadcast(BaseManager.getInstance().getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Elapsed realtime keeps counting during sleep, and the WAKEUP type wakes the device when
        // the alarm is due.
        long triggerAtTime = SystemClock.elapsedRealtime();
        mAlarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime + HEART_BEAT_NO_NETWORK, pf);
    }

}
