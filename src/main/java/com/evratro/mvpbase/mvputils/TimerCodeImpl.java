/*
 * Distinct int codes 1–9 that identify separate timers, such as screen countdowns, usage time and
 * the IM connection. Interface fields are implicitly public static final.
 */
package com.evratro.mvpbase.mvputils;

/**
 * 计时器代码
 */
public interface TimerCodeImpl {
    /**
     * 球局fragment开始
     */
    int nowFragmentCode = 1;
    /**
     * 开发调试界面
     */
    int developDebugActivityCode = 2;
    /**
     * 主界面
     */
    int homeFragmentCode = 3;
    /**
     * 籃球
     */
    int ballGameTimeTextViewCode = 4;
    /**
     * 球星
     */
    int expertDetailCountDown = 5;
    /**
     * 底部切換
     */
    int bottomTabShowTime = 6;
    /**
     * 使用時間
     */
    int userUseTime = 7;
    int collectionCode = 8;
    /**
     * IM连接
     */
    int IM_STATU = 9;
}
