/*
 * Contract for privacy list screens: the view handles a failed new list, a load-more UI refresh
 * and closing load-more. Its presenter adds nothing to what SorterPresenter provides.
 */
package com.evratro.garlarel.ui.personal.contract;

import com.evratro.garlarel.ui.home.common.SorterPresenter;
import com.evratro.mvpbase.view.BaseView;

/**
 * 隐私信息 列表类型界面 的 契约路
 */
public interface PrivacyListContract {
    /**
     * View操作
     */
    interface View extends BaseView {
        void onNewListFailure(int eCode, String eMsg);

        void notifyLoadMoreUI();

        void closeLoadMore();
    }

    abstract class Presenter extends SorterPresenter<PrivacyListContract.View> {}
}
