/*
 * Declares four no-argument void methods, each documented as opening an expert-related screen.
 */
package com.garlarel.lib.manager.expert;

public interface ExpertManagerImp {

    /**
     * 跳转名人榜
     */
    void openFamousListActivity();

    /**
     * 打开专家榜单
     */
    void openExpertAdActivity();

    /**
     * 打开订阅
     */
    void openSubscriptionActivity();

    /**
     * 专家大全
     */
    void openExpertAllActivity();
}
