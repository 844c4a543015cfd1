/*
 * Asks the server to clear one unread red dot, identified by event id and type, but only when the
 * stored ISSINGIN login flag is true; otherwise nothing is sent. The two overloads differ only in
 * reporting: the first ignores the outcome, and the second forwards success or failure to an
 * optional ClearListener.
 */
package com.evratro.garlarel.ui.msg;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;

/**
 * 清除小红点操作
 */
public class ClearRedDotTools {

    public static void clearRed(int eventId, int type) {
        boolean isLogin = SPfUtil.getInstance().getBoolean("ISSINGIN");
        if (!isLogin) {
            return;
        }
        RetrofitAchieve.clearSingleRedDot(eventId, type, new DefaultObserver() {
            @Override
            public void onSuccess(ResponseResult t) {
            }

            @Override
            public void onException(int errCode, String msg) {
            }
        });
    }

    public static void clearRed(int eventId, int type, ClearListener clearListener) {
        boolean isLogin = SPfUtil.getInstance().getBoolean("ISSINGIN");
        // When not logged in, this returns without calling clearListener, so the caller gets
        // neither success nor fail.
        if (!isLogin) {
            return;
        }
        RetrofitAchieve.clearSingleRedDot(eventId, type, new DefaultObserver() {
            @Override
            public void onSuccess(ResponseResult t) {
                if (clearListener != null) {
                    clearListener.success();
                }
            }

            @Override
            public void onException(int errCode, String msg) {
                if (clearListener != null) {
                    clearListener.fail();
                }
            }
        });
    }

    public interface ClearListener {
        void success();

        void fail();
    }
}
