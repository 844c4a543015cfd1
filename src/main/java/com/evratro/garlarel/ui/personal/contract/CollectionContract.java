/*
 * Pairs a paged collection list view with its presenter, which BasePresenter binds to this View.
 * The presenter offers refreshList and loadMore. Results come back to the view as a replaced or
 * appended list of CollectionBean.bean with a code, errors arrive through onFailure, and
 * closeLoadMore ends the loading-more state.
 */
package com.evratro.garlarel.ui.personal.contract;

import com.evratro.garlarel.ui.expert.bean.ExpertListBean;
import com.evratro.garlarel.ui.personal.bean.CollectionBean;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface CollectionContract {
    interface View extends BaseView{

        void refreshCollectList(ArrayList<ExpertListBean> list);

        void onFailure(int eCode, String eMsg);

        void closeLoadMore();

        void loadMoreList(int eCode, List<CollectionBean.bean> list);

        void refreshList(int eCode, List<CollectionBean.bean> list);

    }

    abstract class Presenter extends BasePresenter<CollectionContract.View> {
        /**
         * 拉取 用户下一页数据
         */
        public abstract void loadMore();


        public abstract void refreshList();

    }

}
