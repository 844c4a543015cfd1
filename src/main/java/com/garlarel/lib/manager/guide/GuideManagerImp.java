/*
 * Declares showing the feature guide with a GuideClickLisener and asking whether it has been
 * shown.
 */
package com.garlarel.lib.manager.guide;

public interface GuideManagerImp {

    /**
     * 显示
     * 监听
     */
    void showFeaturesGuide(GuideClickLisener guideClickLisener);

    /**
     * 是否有展示
     * @return
     */
    boolean isShowGuide();
}
