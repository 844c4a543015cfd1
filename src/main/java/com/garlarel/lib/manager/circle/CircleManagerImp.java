/*
 * Declares the contract for circle-related navigation, as void methods taking circle, user and
 * post ids, types and a title, plus four no-argument or single-argument screen openers.
 */
package com.garlarel.lib.manager.circle;

public interface CircleManagerImp {

    void openCircleDetailActivity(int circleId, int circleType, int postType);

    void openCirNewsActivity(int circleId,int postType, String title);

    /**
     * Two overloads: this one takes only a user id, the next also takes a content type.
     */
    void openToPersonCenterActivity(int userId);

    void openToPersonCenterActivity(int userId, int contentType);

    /**
     * 猫体新闻界面
     * @param order
     */
    void openGarlarelCirActivity(int order);

    /**
     * 利润榜
     */
    void openPostActivityProfit();

    /**
     * 发帖界面
     */
    void openPostActivityPost();

    /**
     * 球迷圈
     */
    void openFanCirActivity();
}
