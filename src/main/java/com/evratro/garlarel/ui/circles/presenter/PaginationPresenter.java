/*
 * Abstract base for presenters that load lists page by page, holding one PaginationParam exposed
 * through getPaginationParam.
 */
package com.evratro.garlarel.ui.circles.presenter;

import com.evratro.garlarel.common.PaginationParam;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.BaseView;

/**
 * 多列表加载分页的控制类
 */
public abstract class PaginationPresenter<V extends BaseView> extends BasePresenter<V> {
    public static final int PAGE_SIZE = 20;
    /**
     * Starts at page 1 with PAGE_SIZE, 20 rows per page.
     */
    protected PaginationParam paginationParam = new PaginationParam(1, PAGE_SIZE, true, false, null);

    public PaginationParam getPaginationParam() {
        return paginationParam;
    }

    public abstract void getFirstPageData();


    public abstract void getNextPageData();
}
