/*
 * Pairs the view contract of a post detail screen with an abstract presenter base. The presenter
 * extends PaginationPresenter typed to this View, so a concrete presenter delivers the post, its
 * comment list, recommendations and failures through these methods.
 */
package com.evratro.garlarel.ui.circles.presenter.pcallback;

import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.bean.PostRecomBean;
import com.evratro.garlarel.ui.circles.presenter.PaginationPresenter;
import com.evratro.garlarel.ui.circles.response.PostCommentListResp;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface CirNewsDetailCallBack {
    interface View extends BaseView {


        void OnGetCirNewsDetailSuccess(CirPostModel bean);
        void

                OnPostCommentListSuccess(PostCommentListResp bean);

        void getPostRecommendSuccess(List<PostRecomBean> bean);
        void notifySuccessUI(int type);
        void refreshCommentBar(CirPostModel bean);
        void onReqFaile(int type,String resNo,int code);
        void delPostSuccess();
        void closeLoadMore();
    }
    /**
     * Declares no members of its own. Concrete detail presenters subclass it so that they are
     * bound to this View type.
     */
    abstract class Presenter extends PaginationPresenter<CirNewsDetailCallBack.View> {

    }

}
