/*
 * Turns the one-second ticks of TimerSystemTools into periodic refreshes. A listener counts ticks
 * on the timer thread and sends a message code to a Handler at each threshold; the Handler then
 * runs the matching work on its Looper's thread. Code 5 posts list and cache events and fetches
 * match increments, and code 30 refreshes today's match table. init must run once, on a Looper
 * thread, before any tick is counted.
 */
package com.garlarel.timer;

import android.os.Handler;
import android.os.Message;

import com.garlarel.lib.bean.socket.push.PushEvent1007Cache;
import com.garlarel.lib.bean.socket.push.PushEvent1007ListCache;
import com.garlarel.lib.db.game.cache.CacheInsertPush;
import com.garlarel.lib.db.game.ex.DBTableTools;
import com.garlarel.lib.db.game.ex.updata.ExUpdataDBMaster;
import com.garlarel.lib.db.game.ex.updata.UpdataPresenter;
import com.garlarel.lib.impl.comment.CallImp;
import com.garlarel.lib.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 做页面刷新
 */
public class SystemTimerTask {

    private static SystemTimerTask systemTimerTask;


    public static SystemTimerTask getSystemTimerTask() {
        if (systemTimerTask == null) {
            systemTimerTask = new SystemTimerTask();
        }
        return systemTimerTask;
    }

    private MyHandler mHandler;

    public void init() {
        try {
            // The no-argument Handler binds to the calling thread's Looper; if that thread has
            // none the constructor throws and the listener is never registered.
            mHandler = new MyHandler();
            TimerSystemTools.getInstance().register(timeRefreshImpl);
        } catch (Exception ep) {
            ep.printStackTrace();
        }
    }

    private int s17 = 0;
    private int s5 = 0;
    private int s30 = 0;

    TimeRefreshImpl timeRefreshImpl = new TimeRefreshImpl() {
        @Override
        public void refresh() {
            s17++;
            s5++;
            s30++;

            // Example: on tick 30, s5 reaches 5 for the sixth time and s30 reaches 30, so codes 5
            // then 30 are queued in that order, while s17 stands at 13.
            if (s17 >= 17) {
                s17 = 0;
                mHandler.sendEmptyMessage(17);
            }
            if (s5 >= 5) {
                s5 = 0;
                mHandler.sendEmptyMessage(5);
            }

            if (s30 >= 30) {
                s30 = 0;
                mHandler.sendEmptyMessage(30);
            }
        }
    };


    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    geamAdapterRefresh();
                    initCacheInsertPush();
                    getMatchIncrement();
                    break;
                case 30:
                    getDbUbpdate();
                    break;
            }
        }
    }

    /**
     * 刷新数据库缓存每次查询
     */
    private void getDbUbpdate() {
        // The table name is today's date string, from the current time in seconds, plus matchFoot;
        // if that table doesn't exist there is nothing to refresh.
        String s = TimeUtils.getyyyy_MM_dds(System.currentTimeMillis() / 1000);
        String title = s + "matchFoot";
        if (DBTableTools.getTableInfo(title) == null) {
            return;
        }
        ExUpdataDBMaster.Companion.getInstance().getTodayFootDB(s, new CallImp() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onException() {

            }
        });
    }


    /**
     * 1007数据重新传递
     */
    private void gameRefresh() {
        EventBus.getDefault().post(new PushEvent1007Cache());
        PushEvent1007Cache.hasGameRefresh = false;
    }


    /**
     * 1007List数据重新传递
     */
    private void geamAdapterRefresh() {
        // The flag gates the post, and clearing it makes the next post wait until the flag is set
        // true again.
        if (PushEvent1007ListCache.hasGameRefresh) {
            EventBus.getDefault().post(new PushEvent1007ListCache());
            PushEvent1007ListCache.hasGameRefresh = false;
        }
    }


    private void initCacheInsertPush() {
        EventBus.getDefault().post(new CacheInsertPush());
    }

    private void getMatchIncrement() {
        UpdataPresenter.getMatchIncrement();
    }
}
