/*
 * Buffers Push1007 updates and, when drained, merges them into stored FootballDb match records.
 * setCache1007List keeps only pushes with sport id 1 and parks them in a side list while a drain
 * is copying. getCache1007List takes the buffer, moves the parked pushes back, loads the rows for
 * the buffered ids and copies push fields onto them. A push with no stored row that is shown and
 * not deleted is tested against three day windows, and a hit sets
 * PushEvent1007Cache.hasGameRefresh.
 */
package com.garlarel.lib.db.game.cache;

import com.garlarel.lib.bean.socket.push.Push1007;
import com.garlarel.lib.bean.socket.push.PushEvent1007Cache;
import com.garlarel.lib.db.game.FootballDb;
import com.garlarel.lib.db.game.ex.DBFootBallGameTools;
import com.garlarel.lib.db.game.ex.FootBallRuleTools;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CachePush1007Foot {

    private static CachePush1007Foot cachePush1007;
    public static CachePush1007Foot getIntance() {
        if (cachePush1007 == null) {
            cachePush1007 = new CachePush1007Foot();
        }
        return cachePush1007;
    }

    /**
     * True while getCache1007List copies and clears the main list, so pushes added during that
     * copy go to cache1007ListTemp instead of being wiped by the clear.
     */
    boolean isCopy = false;
    private Vector<Push1007> cache1007List = new Vector<>();
    private Vector<Push1007> cache1007ListTemp = new Vector<>();

    /**
     * Returns the FootballDb rows loaded for the buffered ids. Each row is overwritten in place by
     * every push carrying its match id, so when one match has several pushes the last one in
     * buffer order wins. Parked pushes start the next batch, not this one.
     */
    public List<FootballDb> getCache1007List() {
        isCopy = true;
        List<Push1007> list = new ArrayList<>();
        list.addAll(cache1007List);
        cache1007List.clear();
        isCopy = false;
        cache1007List.addAll(cache1007ListTemp);
        cache1007ListTemp.clear();
        List<Integer> footIds = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            footIds.add(list.get(j).getId());
        }
        final List<FootballDb> footballDbs = new ArrayList<>();
        List<FootballDb> footBalls = DBFootBallGameTools.getFootBalls(footIds);

        for (Push1007 push : list) {
            boolean check = false;
            //查询到需要更新的
            for (FootballDb db : footBalls) {
                if (db.mcid == push.getId()) {
                    db.stm = push.getStart_time();
                    db.st = push.getEvent_status_result();
                    // Scores are joined with a dash, so 2 and 1 give "2-1". The half-time score is
                    // built the same way, and all spaces are stripped from the corner, yellow and
                    // red values.
                    db.sc = push.getTeam_main_score() + "-" + push.getTeam_cust_score();
                    db.hsc = push.getTeam_main_half_score() + "-" + push.getTeam_cust_half_score();
                    db.ck = push.getCorner().replace(" ", "");
                    db.yc = push.getYellow().replace(" ", "");
                    db.rc = push.getRed().replace(" ", "");
                    db.stid = push.getEvent_status_id();
                    // Stores the played time divided by 60, so 5400 becomes 90.
                    db.el = push.getTime_played() / 60;
                    db.atm = push.getAtm();
                    db.is_visible = push.is_visible();
                    db.is_show = push.is_show();
                    db.del = push.getDel();
                    check = true;
                }
            }
            // Only a push with no loaded row, is_show 1 and del 0 is built into a new bean. That
            // bean is used solely to test the refresh windows and is not added to the returned
            // list.
            if (!check && push.is_show() == 1 && push.getDel() == 0) {
                FootballDb bean = new FootballDb();
                bean.mcid = push.getId();
                bean.stm = push.getStart_time();
                bean.st = push.getEvent_status_result();
                bean.stid = push.getEvent_status_id();
                bean.sc = push.getTeam_main_score() + "-" + push.getTeam_cust_score();
                bean.hsc = push.getTeam_main_half_score() + "-" + push.getTeam_cust_half_score();
                bean.ck = push.getCorner().replace(" ", "");
                bean.yc = push.getYellow().replace(" ", "");
                bean.rc = push.getRed().replace(" ", "");
                //播放时间
                bean.el = push.getTime_played() / 60;
                bean.atm = push.getAtm();
                bean.is_visible = push.is_visible();
                bean.is_show = push.is_show();
                bean.del = push.getDel();
                //符合三者之一的新赛事需要刷新
                if (noStart(bean) || start(bean) || finish(bean)) {
                    LogUtil.d("1007有一条增量了");
                    PushEvent1007Cache.hasGameRefresh = true;
                }
            }
        }
        return footBalls;
    }

    /**
     * True when toAddStart1007 accepts the bean for a window that ends at the current time. Before
     * today's 08:59:59 the window starts at yesterday 09:00:00, and after that at today 06:00:00.
     * For example, at 07:30 it runs from yesterday 09:00 to 07:30.
     */
    public boolean start(FootballDb bean) {
        //当前日期
        String currentDate = TimeUtils.getyyyy_MM_dds(System.currentTimeMillis() / 1000);
        long lIndepDate = TimeUtils.dateToStampLong3(currentDate + " 00:00:00");
        //服务当前日期
        String now = TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis());
        //昨天时间
        String yeat = TimeUtils.getyyyy_MM_dd3(lIndepDate - 86400000);
        //明天时间
        String tomorrow = TimeUtils.getyyyy_MM_dd3(lIndepDate + 86400000);

        long start;
        long end;

        // dateToStampLong3 results are compared with System.currentTimeMillis, so they are
        // millisecond stamps.
        if (System.currentTimeMillis() < TimeUtils.dateToStampLong3(currentDate + " 08:59:59")) {
            start = TimeUtils.dateToStampLong3(yeat + " 09:00:00");
            end = System.currentTimeMillis();
        } else {
            start = TimeUtils.dateToStampLong3(now + " 06:00:00");
            end = System.currentTimeMillis();
        }
        return FootBallRuleTools.toAddStart1007(bean, start, end);
    }

    //判断是否为未开赛
    private boolean noStart(FootballDb bean) {
        //当前日期
        String currentDate = TimeUtils.getyyyy_MM_dds(System.currentTimeMillis() / 1000);
        long lIndepDate = TimeUtils.dateToStampLong3(currentDate + " 00:00:00");
        //服务当前时间
        String now = TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis());
        //昨天时间
        String yeat = TimeUtils.getyyyy_MM_dd3(lIndepDate - 86400000);
        //明天时间
        String tomorrow = TimeUtils.getyyyy_MM_dd3(lIndepDate + 86400000);

        long start;
        long end;

        // The not-started window covers one 24-hour day from 09:00:00 to the next 08:59:59. At
        // 07:30 that is yesterday 09:00 to today 08:59:59, and at 10:00 it is today 09:00 to
        // tomorrow 08:59:59.
        if (System.currentTimeMillis() < TimeUtils.dateToStampLong3(currentDate + " 08:59:59")) {
            start = TimeUtils.dateToStampLong3(yeat + " 09:00:00");
            end = TimeUtils.dateToStampLong3(now + " 08:59:59");
        } else {
            start = TimeUtils.dateToStampLong3(now + " 09:00:00");
            end = TimeUtils.dateToStampLong3(tomorrow + " 08:59:59");
        }
        return FootBallRuleTools.toAddNotStart1007(bean, start, end);
    }

    //判断是否为完场
    private boolean finish(FootballDb bean) {
        //当前日期
        String currentDate = TimeUtils.getyyyy_MM_dds(System.currentTimeMillis() / 1000);
        long lIndepDate = TimeUtils.dateToStampLong3(currentDate + " 00:00:00");
        //服务当前日期
        String now = TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis());
        //昨天日期字符串
        String yeat = TimeUtils.getyyyy_MM_dd3(lIndepDate - 86400000);
        //明天日期字符串
        String tomorrow = TimeUtils.getyyyy_MM_dd3(lIndepDate + 86400000);

        long start;
        long end;

        // The finished window starts at midnight instead of 09:00. Before 08:59:59 it runs from
        // yesterday 00:00:00 to today 08:59:59, about 33 hours, and otherwise from today 00:00:00
        // to tomorrow 08:59:59.
        if (System.currentTimeMillis() < TimeUtils.dateToStampLong3(currentDate + " 08:59:59")) {
            start = TimeUtils.dateToStampLong3(yeat + " 00:00:00");
            end = TimeUtils.dateToStampLong3(now + " 08:59:59");
        } else {
            start = TimeUtils.dateToStampLong3(now + " 00:00:00");
            end = TimeUtils.dateToStampLong3(tomorrow + " 08:59:59");
        }
        return FootBallRuleTools.toAddFinsh1007(bean, start, end);
    }
    
    /**
     * Pushes whose sport_id is not 1 are dropped. The 3000-entry cap is checked only on the main
     * list, which is cleared whole once passed, and the side list is not capped.
     */
    public void setCache1007List(Push1007 bean) {
        if (bean.getSport_id() == 1) {
            if (isCopy){
                cache1007ListTemp.add(bean);
                LogUtil.d("有数据进行复制,先进缓存");
            }else {
                cache1007List.add(bean);
            }
        }
        if (cache1007List.size() > 3000) {
            cache1007List.clear();
        }
    }
    
}
