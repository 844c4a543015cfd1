/*
 * Base for the tab fragments of the football league page. It forwards the BaseFragment night-mode
 * callback to the no-argument nightModelListener that each subclass implements, gives showSuccess
 * an empty default, and casts the host activity for subclasses.
 */
package com.evratro.garlarel.ui.course.rank;

import com.evratro.garlarel.ui.course.database.details.FootballActivity;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.base.BaseFragment;

/**
 * 足球资料库联赛页（FootballActivity）各标签页的父类：积分、赛程、球员、球队。
 * 宿主 activity 提供赛事 id、赛季 id 和轮次，子类按它们加载数据。
 */
public abstract class CourseBaseFragment<P extends BasePresenter> extends BaseFragment<P> {

    /**
     * 按宿主当前的赛事和赛季重新加载数据，换赛季后由宿主调用。
     */
    public abstract void getData();

    /**
     * 刷新显示当前轮次的文字。
     */
    public abstract void setCurrentText();

    /**
     * 换肤（日间/夜间）后刷新界面。
     */
    public abstract void nightModelListener();

    /**
     * 请求成功的通用回调，各标签页不需要额外处理。
     */
    public void showSuccess(int code, String msg) {
    }

    /**
     * isNightModel is dropped here, so subclasses receive no flag and would have to read the
     * current mode themselves.
     */
    @Override
    public void nightModelListener(boolean isNightModel) {
        nightModelListener();
    }

    /**
     * 宿主联赛页。
     */
    public FootballActivity getPrentActivity() {
        // Throws ClassCastException if the fragment sits in another activity, and returns null
        // while it is detached.
        return (FootballActivity) getActivity();
    }
}
