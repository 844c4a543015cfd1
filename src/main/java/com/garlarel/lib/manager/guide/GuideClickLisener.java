/*
 * Listener for the feature guide's three outcomes, passed to showFeaturesGuide.
 */
package com.garlarel.lib.manager.guide;

public interface GuideClickLisener {

    /**
     * 执行完，下一步
     */
    void finish();

    /**
     * 只走完第一步，执行跳过
     */
    void next();

    /**
     * 走完全部，点击跳过
     */
    void jump();
}
