package com.garlarel.lib.manager.game;

import com.garlarel.lib.bean.game.football.BasketCacheDao;
import com.garlarel.lib.bean.game.football.FootCacheDao;
import com.garlarel.lib.impl.comment.CallImp;

/**
 * Football and basketball cache access. The DB, tab, count, calendar and filter methods return
 * void, so their results reach callers through listeners or other paths.
 */
public interface GameCacheManagerImp {

    /**
     * 获取Foot缓存
     * @return
     */
    FootCacheDao getFootCacheDao();

    /**
     * 获取Bast缓存
     * @return
     */
    BasketCacheDao getBasketCacheDao();

    /**
     * 获取足球数据库
     */
    void getFootDataDB();

    /**
     * 获取篮球数据库
     */
    void getBasketDataDB();

    /**
     * 获取即时赛事标签
     * @param listener
     */
    void getImmediateTab(CallImp listener);

    /**
     * 获取即时赛事数量
     * @param listener
     * @param M
     */
    void getImmediateCount(GameCountImp listener,int M);

    /**
     * 取日历
     * @param matchtype
     */
    void getImmediateCalendar(int matchtype);

    /**
     * 获取文字直播提示
     * @param matchId
     * @param listener
     */
    void getMessageTips(int matchId,MessageTipsImp listener);

    /**
     * 赛事过滤器(本地过滤)
     * @param type
     */
    void footMatchFilter(int type);
}
