/*
 * Pairs a feedback record list view with its presenter, whose refreshList and loadMore both take a
 * status string. The view receives FeedbackRecordBean.bean lists with a code, either replacing or
 * appending, plus onFailure for errors and closeLoadMore to end loading more.
 */
package com.evratro.garlarel.ui.personal.contract;

import com.evratro.garlarel.ui.personal.bean.FeedbackRecordBean;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface FeedbackRecordContract {
    interface View extends BaseView{


        void onFailure(int eCode, String eMsg);

        void closeLoadMore();

        void loadMoreList(int eCode, List<FeedbackRecordBean.bean> list);

        void refreshList(int eCode, List<FeedbackRecordBean.bean> list);

    }
    abstract class Presenter extends BasePresenter<FeedbackRecordContract.View> {
        /**
         * 拉取 用户下一页数据
         */
        public abstract void loadMore(String status);


        public abstract void refreshList(String status);


    }

}
