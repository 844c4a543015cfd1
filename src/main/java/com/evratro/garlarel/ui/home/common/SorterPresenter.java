/*
 * Base presenter for filtered lists that owns one Sorter, exposed through getSorter so views can
 * change it before subclasses load pages.
 */
package com.evratro.garlarel.ui.home.common;

import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.BaseView;

/*
* 列表含有筛选器的p的基类
* */
public abstract class SorterPresenter<V extends BaseView> extends BasePresenter<V> {

    // 筛选器定义
    protected Sorter mSorter = new Sorter();

    public Sorter getSorter() {
        return mSorter;
    }

    // 筛选后必须调用的获取第一页
    public abstract void getFirstPageData();

    // 获取下一页
    public abstract void getNextPageData();

}
