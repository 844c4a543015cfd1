/*
 * Declares the callback contract that a circles screen implements so a presenter can hand it
 * results. There is one method per successful request, each carrying that request's parsed
 * response type, plus failure methods that report a type, a response number and, for onReqFaile, a
 * code. The nested View extends BaseView, so an implementer must also satisfy whatever that base
 * declares.
 */
package com.evratro.garlarel.ui.circles.presenter.pcallback;

import com.garlarel.ad.bean.BannerBean;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.response.ConversationBean;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;
import com.evratro.garlarel.ui.circles.response.GetHotListResult;
import com.evratro.garlarel.ui.circles.response.GetTzListResult;
import com.evratro.garlarel.ui.circles.response.PersonArticleResp;
import com.evratro.garlarel.ui.find.bean.FanCommentModel;
import com.evratro.garlarel.ui.find.bean.FanNewsModel;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface CirCallBack {


    interface View extends BaseView{

        /**
         * Receives a GetTzListResult, the same type as onGetTzListSuccess, while
         * onGetConversationsSuccess below receives a plain List of ConversationBean.
         */
        void onGetConversationListSuccess(GetTzListResult getTzListResult);
        void onGetTzListSuccess(GetTzListResult getTzListResult);
        void onGetFanNewsListSuccess(List<FanNewsModel> beans);
        void onFanCircleLikeSuccess(Object obj);
        void onPostLikeSuccess(Object obj);
        void onGetFollowList(GetTzListResult getTzListResult);
        void onGetUserPagePostSuccess(List<CirPostModel> beans);
        void onGetUserPageRePostSuccess(List<CirPostModel> beans);
        void onGetUserPageArticleSuccess(PersonArticleResp beans);
        void onGetConversationsSuccess(List<ConversationBean> beans);
        void onGuanzhuSuccess(Object obj);
        void onGetExpertRecordSuccess(GetExpertRecordResp response);
        void onGetHotList(GetHotListResult response);

        void onFanCircleDeleteSuccess(Object obj);
        void onFanCircleCommentSuccess(FanCommentModel bean, Object obj);

        /**
         * Untyped success path. The int type and respNo let the presenter tag which request
         * produced obj, and the implementer casts obj according to those tags.
         */
        void onGetCommunitySuccess(int type, String respNo, Object obj);
        /**
         * Failure counterpart to onGetCommunitySuccess. It carries the same type and resNo tags
         * plus an int code, so one handler can tell the requests apart.
         */
        void onReqFaile(int type,String resNo,int code);

        void getGuessLikeSuccess(List<CirPostModel> beans);
        /**
         * Failure path paired only with getGuessLikeSuccess, and it carries no code.
         */
        void getGuessLikeFail(int type,String resNo);

        void CancelSuccess(Object b);
        void refreshBanner(List<BannerBean> beans);
    }

}
