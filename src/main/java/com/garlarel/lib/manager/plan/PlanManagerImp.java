/*
 * Declares four navigation methods, each opening a plan-related screen, so callers stay
 * independent of how screens are launched.
 */
package com.garlarel.lib.manager.plan;

public interface PlanManagerImp {

    //打开我的推荐
    public void openMyRecommendActivity();

    //打开竞猜方案详情
    public void openExpertDetailActivity(int type);

    //填写竞猜项目
    public void openChoseGameActivity();

    //打开购买项目activity
    void openPurProjectActivity();

}
