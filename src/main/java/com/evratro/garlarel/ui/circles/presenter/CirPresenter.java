/*
 * Presenter for the community screens: each public method starts one network request and later
 * passes the outcome to the attached CirCallBack.View. Every method builds a DefaultObserver and
 * hands it to RetrofitAchieve, ExpertRetrofit or CommonRetrofit, then returns at once. The result
 * arrives later in onSuccess or onException. Each result reaches the view only while
 * isViewActive() is true. Most failures go to the shared onReqFaile callback tagged with one of
 * the TYPE_ constants, while getGuessData reports its failures through getGuessLikeFail.
 */
package com.evratro.garlarel.ui.circles.presenter;

import com.garlarel.ad.bean.BannerBean;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.CommonRetrofit;
import com.evratro.garlarel.model.ExpertRetrofit;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.presenter.pcallback.CirCallBack;
import com.evratro.garlarel.ui.circles.response.CommunityBean;
import com.evratro.garlarel.ui.circles.response.ConversationBean;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;
import com.evratro.garlarel.ui.circles.response.GetHotListResult;
import com.evratro.garlarel.ui.circles.response.GetTzListResult;
import com.evratro.garlarel.ui.circles.response.PersonArticleResp;
import com.evratro.garlarel.ui.circles.response.PersonFanCirResp;
import com.evratro.garlarel.ui.find.bean.FanCommentModel;
import com.evratro.garlarel.ui.personal.bean.ListBean;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CirPresenter extends BasePresenter<CirCallBack.View> {

    /**
     * Request tags passed as the third argument of onReqFaile so one failure callback can tell
     * which call failed; for example, a failed getTzList arrives as onReqFaile(ret, msg, 2).
     */
    public static final int TYPE_COMMUNITY_REQ = 1;
    public static final int TYPE_TZLIST_REQ = 2;
    public static final int TYPE_CONVERSATION_LIST_REQ = 3;
    public static final int TYPE_CONVERSATIONS_REQ = 4;

    public static final int TYPE_FOLLOWCANCEL_REQ = 5;//取消关注
    public static final int TYPE_FOLLOWLIST_REQ = 6;//关注列表
    public static final int TYPE_FOLLOW_REQ = 7;//关注+取关

    public static final int TYPE_ARTICLE_REQ = 8;//评测
    public static final int TYPE_POST_REQ = 9;//帖子
    public static final int TYPE_REPOST_REQ = 10;//转发
    public static final int TYPE_FANCIR_REQ = 11;//粉圈
    public static final int TYPE_FANNEWS_LIKE = 13; //粉圈点赞
    public static final int TYPE_FANNEWS_DELETE = 14;//粉圈删除
    public static final int TYPE_FANNEWS_COMMENT = 15; //粉圈 动态评论
    public static final int TYPE_HOTLIST_REQ = 16;//热门轮播
    public static final int TYPE_EXPERT_RECORD = 17;//专家履历

    //获取社区列表
    public void getCommunityData(int user_id) {
        // The response's ret and msg are forwarded along with the list, unlike the other success
        // callbacks here, which receive only the data.
        RetrofitAchieve.getCommunityData(user_id, new DefaultObserver<List<CommunityBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<CommunityBean>> responseResult) {
                // Checked in every callback because the response arrives asynchronously; when it
                // is false the result is dropped and getView() is never called.
                if (isViewActive())
                    getView().onGetCommunitySuccess(responseResult.getRet(), responseResult.getMsg(), responseResult.getData());
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive())
                    getView().onReqFaile(ret, msg, TYPE_COMMUNITY_REQ);
            }
        });
    }

    //获取帖子列表
    public void getTzList(Map<String, Object> map) {

        // The caller builds the query map and it is handed to RetrofitAchieve as given; this
        // method adds no keys.
        RetrofitAchieve.getTzList(map, new DefaultObserver<GetTzListResult>() {

            @Override
            public void onSuccess(ResponseResult<GetTzListResult> responseResult) {
                if (isViewActive())
                    getView().onGetTzListSuccess(responseResult.getData());
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive())
                    getView().onReqFaile(ret, msg, TYPE_TZLIST_REQ);
            }
        });
    }

    //聊天列表中被点击的聊天列表
    public void getConversationList(Map<String, Object> map) {
        // Uses GetTzListResult as the response type, so the selected conversation is delivered in
        // the same shape as a post list.
        RetrofitAchieve.getConversationList(map, new DefaultObserver<GetTzListResult>() {
            @Override
            public void onSuccess(ResponseResult<GetTzListResult> responseResult) {
                if (isViewActive())
                    getView().onGetConversationListSuccess(responseResult.getData());
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive())
                    getView().onReqFaile(ret, msg, TYPE_CONVERSATION_LIST_REQ);
            }
        });
    }

    //聊天列表
    public void getConversations() {
        RetrofitAchieve.getConversations(new DefaultObserver<List<ConversationBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<ConversationBean>> responseResult) {
                if (isViewActive())
                    getView().onGetConversationsSuccess(responseResult.getData());
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive())
                    getView().onReqFaile(ret, msg, TYPE_CONVERSATIONS_REQ);
            }
        });
    }


    /**
     * @param type       1帖子；2专家分享；3达人晒；4新闻
     * @param status_id  内容id
     * @param like_type  1点赞；2丢鸡蛋
     * @param is_comment 1评论；0非评论
     * @param obj
     */
    //点赞
    public void postLike(int type, int status_id, int like_type, int is_comment, Object obj) {
        // obj is not part of the request; the observer holds it and hands it back to
        // onPostLikeSuccess, so the view receives the same object it passed in.
        RetrofitAchieve.postLike(type, status_id, like_type, is_comment, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult responseResult) {
                if (isViewActive())
                    getView().onPostLikeSuccess(obj);
            }

            @Override
            public void onException(int ret, String msg) {
                isViewActive();
            }
        });
    }

    public void getFollowList(int currentPage, int Rows) {

        // Page and size are sent under the keys page and pageSize, the same keys that getHotList
        // and getUserPageAticle use.
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("pageSize", Rows);
        RetrofitAchieve.getFollowList(map, new DefaultObserver<GetTzListResult>() {

            @Override
            public void onSuccess(ResponseResult<GetTzListResult> responseResult) {
                if (isViewActive()) {
                    getView().onGetFollowList(responseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onReqFaile(ret, msg, TYPE_FOLLOWLIST_REQ);
                }
            }
        });
    }

    //社区热门列表
    public void getHotList(int column_id, int page, int pageSize) {
        // Query map built from the three arguments; for example, getHotList(3, 1, 20) sends
        // column_id=3, page=1, pageSize=20.
        Map<String, Object> map = new HashMap<>();
        map.put("column_id", column_id);
        map.put("page", page);
        map.put("pageSize", pageSize);
        RetrofitAchieve.getHotList(map, new DefaultObserver<GetHotListResult>() {
            @Override
            public void onSuccess(ResponseResult<GetHotListResult> responseResult) {
                if (isViewActive()) {
                    getView().onGetHotList(responseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onReqFaile(ret, msg, TYPE_HOTLIST_REQ);
                }
            }
        });
    }


    //获取个人评测
    public void getUserPageAticle(int userid, int curpage, int Rows) {

        Map<String, Object> map = new HashMap<>();
        map.put("uid", userid);
        map.put("page", curpage);
        map.put("pageSize", Rows);
        // type is always sent as 0 here, and callers cannot choose another value.
        map.put("type", 0);
        RetrofitAchieve.getUserPageAticle(map, new DefaultObserver<PersonArticleResp>() {
            @Override
            public void onSuccess(ResponseResult<PersonArticleResp> responseResult) {
                if (isViewActive()) {
                    getView().onGetUserPageArticleSuccess(responseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onReqFaile(ret, msg, TYPE_ARTICLE_REQ);
                }
            }
        });
    }

    //获取社区专家发帖
    public void getUserPagePost(int userid, int curpage, int Rows) {


        // The fourth argument is fixed at 0, and the page values are passed as separate arguments
        // rather than in a map.
        RetrofitAchieve.getUserPagePost(userid, curpage, Rows, 0, new DefaultObserver<ListBean<CirPostModel>>() {
            @Override
            public void onSuccess(ResponseResult<ListBean<CirPostModel>> responseResult) {
                if (isViewActive()) {
                    // Only the list inside the ListBean wrapper reaches the view, not the wrapper
                    // itself.
                    getView().onGetUserPagePostSuccess(responseResult.getData().getList());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onReqFaile(ret, msg, TYPE_POST_REQ);
                }
            }
        });
    }

    //达人页面粉圈
    public void getUserPageFanCir(int userid, int curpage, int Rows) {

        RetrofitAchieve.getUserPageFanCir(userid, curpage, Rows, new DefaultObserver<PersonFanCirResp>() {
            @Override
            public void onSuccess(ResponseResult<PersonFanCirResp> responseResult) {
                if (isViewActive()) {
                    // The list is taken out of PersonFanCirResp and delivered through
                    // onGetFanNewsListSuccess.
                    getView().onGetFanNewsListSuccess(responseResult.getData().getList());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onReqFaile(ret, msg, TYPE_FANCIR_REQ);
                }
            }
        });
    }

    //粉圈点赞
    public void fanCircleLike(int id, String type, Object obj) {
        // type is a String here, unlike the int like_type of postLike; obj is handed back to
        // onFanCircleLikeSuccess in the same way as in postLike.
        RetrofitAchieve.fanCircleLike(id, type, new DefaultObserver<Object>() {

            @Override
            public void onSuccess(ResponseResult responseResult) {
                if (isViewActive()) {
                    getView().onFanCircleLikeSuccess(obj);
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onReqFaile(ret, msg, TYPE_FANNEWS_LIKE);
                }
            }
        });
    }

    //粉圈删除
    public void fanCircleDelete(int id, Object obj) {
        // Only the id is sent, and obj returns unchanged to onFanCircleDeleteSuccess.
        RetrofitAchieve.fanCircleDelete(id, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult responseResult) {
                if (isViewActive()) {
                    getView().onFanCircleDeleteSuccess(obj);
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onReqFaile(ret, msg, TYPE_FANNEWS_DELETE);
                }

            }
        });
    }

    //粉圈 动态评论
    public void fanCircleComment(int status_number, String status_reply_content, int reply_id, Object obj) {

        // On success the view receives both the FanCommentModel returned by the server and the
        // caller's obj.
        RetrofitAchieve.fanCircleComment(status_number, status_reply_content, reply_id, new DefaultObserver<FanCommentModel>() {
            @Override
            public void onSuccess(ResponseResult<FanCommentModel> responseResult) {
                if (isViewActive()) {
                    getView().onFanCircleCommentSuccess(responseResult.getData(), obj);
                }

            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onReqFaile(ret, msg, TYPE_FANNEWS_COMMENT);
                }
            }
        });
    }

    /**
     * 获取专家履历
     *
     * @param expert_id
     */
    public void getExpertRecord(int expert_id) {
        // Goes through the ExpertRetrofit singleton rather than RetrofitAchieve.
        ExpertRetrofit.INSTANCE.getExpertRecord(expert_id, new DefaultObserver<GetExpertRecordResp>() {
            @Override
            public void onSuccess(ResponseResult<GetExpertRecordResp> responseResult) {
                if (isViewActive()) {
                    getView().onGetExpertRecordSuccess(responseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onReqFaile(ret, msg, TYPE_EXPERT_RECORD);
                }
            }
        });
    }

    //猜你喜欢
    public void getGuessData(int currentPage, int Rows) {
        RetrofitAchieve.getGuessData(currentPage, Rows, new DefaultObserver<GetTzListResult>() {
            @Override
            public void onSuccess(ResponseResult<GetTzListResult> responseResult) {

                // The try covers both getData().getList() and the view call. Any exception thrown
                // there, for example when the data is null, becomes a failure with ret -501 and an
                // empty message. The view then gets getGuessLikeFail instead of the exception
                // escaping the observer.
                try {
                    if (isViewActive()) {
                        getView().getGuessLikeSuccess(responseResult.getData().getList());
                    }
                } catch (Exception e) {
                    onException(-501, "");
                    e.printStackTrace();
                }

            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().getGuessLikeFail(ret, msg);
                }
            }
        });
    }

    public void getBanners(HashMap<String, Object> map) {

        CommonRetrofit.INSTANCE.getBanners(map, new DefaultObserver<ArrayList<BannerBean>>() {
            @Override
            public void onSuccess(ResponseResult<ArrayList<BannerBean>> result) {
                if (isViewActive()) {
                    // A response with null data is ignored, so refreshBanner never receives null.
                    if (result.getData() != null) {
                        getView().refreshBanner(result.getData());
                    }
                }
            }

            @Override
            public void onException(int ret, String msg) {

            }
        });
    }

    /**
     * Nothing happens on start; each request in this class runs only when one of the methods above
     * is called.
     */
    @Override
    public void onStart() {

    }
}
