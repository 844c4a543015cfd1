/*
 * Base for the tab fragments of the basketball league page. It forwards the BaseFragment
 * night-mode callback to the no-argument nightModelListener that each subclass implements, and
 * casts the host activity for subclasses.
 */
package com.evratro.garlarel.ui.coursebk.basketball;

import com.evratro.garlarel.ui.course.database.details.BaseketballActivity;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.base.BaseFragment;

/**
 * 篮球资料库联赛页（BaseketballActivity）各标签页的父类：赛程、排名、球员、球队。
 * 宿主 activity 提供赛事 id、赛季 id 和轮次，子类按它们加载数据。
 */
public abstract class CourseBaseFragmentBk<P extends BasePresenter> extends BaseFragment<P> {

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
     * isNightModel is dropped, so subclasses receive no flag.
     */
    @Override
    public void nightModelListener(boolean isNightModel) {
        nightModelListener();
    }

    /**
     * 宿主联赛页。
     */
    public BaseketballActivity getPrentActivity() {
        // Throws ClassCastException if the host is another activity, and returns null while
        // detached.
        return (BaseketballActivity) getActivity();
    }
}
