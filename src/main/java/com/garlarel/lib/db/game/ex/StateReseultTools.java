/*
 * Compares a pushed match state with the one currently held and reports when the push newly meets
 * one of three delay conditions.
 */
package com.garlarel.lib.db.game.ex;

import com.garlarel.lib.bean.game.football.GamePushEventBean;
import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.utils.LogUtil;

public class StateReseultTools {
    // 推送状态为延迟而当前状态不是延迟时返回true
    public static boolean isDelay(GamePushEventBean pushBean, NowBean nowBean){


        // Each rule is a delay test applied to the push and negated for the held state; 20 * 60 is
        // 1200 seconds, so with start_time 1000 a clock past 2200 seconds counts. The first
        // matching rule logs and returns true.
        if (!(nowBean.elapsed == 0 && nowBean.atm != 1 && nowBean.event_status_result == 1 && System.currentTimeMillis()/1000 > (nowBean.start_time + 20 * 60)) && (pushBean.elapsed == 0 && pushBean.atm == 0 && pushBean.getEvent_status_result() == 1 && System.currentTimeMillis()/1000 > (pushBean.start_time + 20 * 60))){
            LogUtil.d("有不一样的状态变延迟");
            return true;
        }


        if (!(nowBean.event_status_result == 2 && System.currentTimeMillis()/1000 > (nowBean.start_time + 20 * 60)) && (pushBean.getEvent_status_result() == 2 && System.currentTimeMillis()/1000 > (pushBean.start_time + 20 * 60))){
            LogUtil.d("有不一样的状态变延迟");
            return true;
        }

        if (!(nowBean.is_visible != 1 && nowBean.event_status_result == 1) && (pushBean.is_visible == 0 && pushBean.getEvent_status_result() == 1)){
            LogUtil.d("有不一样的状态变延迟");
            return true;
        }

        return false;
    }
}
