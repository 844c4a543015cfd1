/*
 * Contract for the article detail screen: the view callbacks update the header, the follow state,
 * the comment bar, paging, request results and recommendation data. The presenter is an abstract
 * SorterPresenter bound to that view.
 */
package com.evratro.garlarel.ui.home.newdetail;

import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.home.common.SorterPresenter;
import com.evratro.mvpbase.view.BaseView;

public interface NewDetailContract {
    interface View extends BaseView{


        void notifyHeaderUI(NewInfoBean newInfoBean);
        void notifyFollowUI();
        void refreshCommentBar(NewInfoBean newInfoBean);
        void notifyCommentListLoadMore();

        void closeLoadMore();

        /**
         * Both result callbacks receive the request type that was current, so the view can tell
         * which request finished.
         */
        void notifySuccessUI(int mCurrRequestType, int tag);
        void notifyFailureUI(int mCurrRequestType,  int errorType, String result);

        void notifyReCommendSetData();
    }

    abstract class Presenter extends SorterPresenter<View> {

    }
}
