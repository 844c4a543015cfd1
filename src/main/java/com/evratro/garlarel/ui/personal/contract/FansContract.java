package com.evratro.garlarel.ui.personal.contract;

import com.evratro.garlarel.ui.personal.fans.bean.FansAndSubscribeBean;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

/**
 * Pairs a fans list view with its presenter, whose refreshList and loadMore both take a status
 * string from the caller. Pages arrive as FansAndSubscribeBean lists with a code. Subscribed and
 * CancelSuccess report a subscription or its cancellation, alongside onFailure and closeLoadMore.
 */
public interface FansContract {
    interface View extends BaseView{

        void onFailure(int eCode, String eMsg);

        void closeLoadMore();

        void loadMoreList(int eCode, List<FansAndSubscribeBean> data);

        void refreshList(int eCode, List<FansAndSubscribeBean> data);

        void Subscribed();

        void CancelSuccess();
    }
    abstract class Presenter extends BasePresenter<FansContract.View> {
        /**
         * 拉取 用户下一页数据
         */
        public abstract void loadMore(String status);


        public abstract void refreshList(String status);


    }

}
