/*
 * Sends the fan-circle list, like, delete and comment requests through RetrofitAchieve and relays
 * each outcome to the attached view. Every callback first checks isViewActive, so a response that
 * arrives while the view is inactive is dropped. Failures from all four requests go to one
 * onFanCircleFaile method and are told apart by a TYPE_FANNEWS constant. Like, delete and comment
 * take a data object that is handed back unchanged on success, so the view can tell which item it
 * acted on.
 */
package com.evratro.garlarel.ui.find.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.find.bean.FanCommentModel;
import com.evratro.garlarel.ui.find.bean.FanNewsModel;
import com.evratro.garlarel.ui.find.presenter.pcallback.FanNewsListCallBack;
import com.evratro.garlarel.ui.find.response.GetFanNewsListResult;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.ArrayList;

public class FanNewsListPresenter extends BasePresenter<FanNewsListCallBack.View> {

    /**
     * Empty: requests start only when a caller invokes one of the public methods.
     */
    @Override
    public void onStart() {

    }

    public void getFanNewsList(int page, int pageSize) {
        RetrofitAchieve.getFanNewsList(page, pageSize, new DefaultObserver<GetFanNewsListResult>() {
            @Override
            public void onSuccess(ResponseResult<GetFanNewsListResult> result) {
                if (isViewActive()) {
                    // A response with no data yields a new empty list instead of null. A non-null
                    // payload passes its getList result through as it is.
                    getView().onGetFanNewsListSuccess(result.getData() != null ? result.getData().getList() : new ArrayList<FanNewsModel>());
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    getView().onFanCircleFaile(code, msg, FanNewsListCallBack.View.TYPE_FANNEWS_LIST);
                }
            }
        });
    }

    /**
     * data is final so the anonymous observer can capture it. It is never read here, only returned
     * to the view.
     */
    public void fanCircleLike(int forum_id, String toUserId, final Object data) {
        RetrofitAchieve.fanCircleLike(forum_id, toUserId, new DefaultObserver<Object>() {

            @Override
            public void onSuccess(ResponseResult result) {
                if (isViewActive()) {
                    getView().onFanCircleLikeSuccess(data);
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    getView().onFanCircleFaile(code, msg, FanNewsListCallBack.View.TYPE_FANNEWS_LIKE);
                }
            }
        });
    }

    // 删除已发布的新鲜事
    public void fanCircleDelete(int id, final Object data) {
        RetrofitAchieve.fanCircleDelete(id, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                if (isViewActive()) {
                    getView().onFanCircleDeleteSuccess(data);
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    getView().onFanCircleFaile(code, msg, FanNewsListCallBack.View.TYPE_FANNEWS_DELETE);
                }
            }
        });
    }

    // 发表评论，或者回复某条评论
    public void fanCircleComment(int fanId, String content, int parentId, final Object data) {
        // Unlike the list request, result.getData() is passed on without a null check, so the view
        // may receive a null model alongside data.
        RetrofitAchieve.fanCircleComment(fanId, content, parentId, new DefaultObserver<FanCommentModel>() {
            @Override
            public void onSuccess(ResponseResult<FanCommentModel> result) {
                if (isViewActive()) {
                    getView().onFanCircleCommentSuccess(result.getData(), data);
                }
            }

            @Override
            public void onException(int code, String msg) {
                if (isViewActive()) {
                    getView().onFanCircleFaile(code, msg, FanNewsListCallBack.View.TYPE_FANNEWS_COMMENT);
                }
            }
        });
    }
}
