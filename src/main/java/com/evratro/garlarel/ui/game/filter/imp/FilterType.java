/*
 * Holds four int constants, numbered 0 to 3, that identify which match list a filter applies to.
 */
package com.evratro.garlarel.ui.game.filter.imp;

/**
 *
 * 赛事过滤
 */
public interface FilterType {

    public static final int ALL = 0; // 足球全部
    public static final int JI_SHI = 1; // 足球即时
    public static final int BASKET_HOT = 2; // 篮球热门
    public static final int BASKET_ALL = 3; // 篮球全部
}
