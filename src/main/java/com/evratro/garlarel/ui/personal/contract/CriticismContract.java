/*
 * Pairs a criticism list view with its presenter. The presenter's refreshList and loadMore are
 * answered through the view's refreshList or loadMoreList with CriticismBean.bean items and a
 * code, through onFailure with an error code and message, or through closeLoadMore.
 */
package com.evratro.garlarel.ui.personal.contract;

import com.evratro.garlarel.ui.personal.bean.CriticismBean;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface CriticismContract {
    interface View extends BaseView{
        void onFailure(int eCode, String eMsg);

        void closeLoadMore();

        void loadMoreList(int eCode, List<CriticismBean.bean> data);

        void refreshList(int eCode, List<CriticismBean.bean> data);

    }
    abstract class Presenter extends BasePresenter<CriticismContract.View> {
        /**
         * 拉取 用户下一页数据
         */
        public abstract void loadMore();


        public abstract void refreshList();


    }

}
