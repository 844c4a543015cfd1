/*
 * Pairs a search-list presenter built on SorterPresenter with a view that adds load-more and
 * list-failure callbacks.
 */
package com.evratro.garlarel.ui.search.fragment;

import com.evratro.garlarel.ui.home.common.SorterPresenter;
import com.evratro.mvpbase.view.BaseView;

public interface SearchListContract {

    abstract class Presenter extends SorterPresenter<View> {
    }

    interface View extends BaseView {
        void notifyLoadMoreUI();

        void onNewListFailure(int requestCode, String msg);

        void closeLoadMore();

    }
}
