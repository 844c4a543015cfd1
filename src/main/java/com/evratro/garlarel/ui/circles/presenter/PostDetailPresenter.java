/*
 * Backs a post-detail screen: it loads one post, its paged comments and its hot comments from the
 * network, applies follows, likes, collects, new comments and deletions to local state once a
 * request succeeds, and reports each outcome to the view by one of the TYPE_ codes. The shared
 * state is postInfo plus two comment lists. updateNewDetail flattens both lists into
 * mNewDetaiList, the list that getNewDetaiList hands out, and runs again after each change to
 * them. Follow, like, comment and delete handlers read postInfo, so getCirNewsDetail or
 * setPostInfo must run before them.
 */
package com.evratro.garlarel.ui.circles.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.garlarel.lib.impl.comment.CallImp;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.ToastUtil;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.bean.PostRecomBean;
import com.evratro.garlarel.ui.circles.presenter.pcallback.CirNewsDetailCallBack;
import com.evratro.garlarel.ui.circles.response.PostCommentListResp;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PostDetailPresenter extends CirNewsDetailCallBack.Presenter {

    /**
     * Codes passed to notifySuccessUI and onReqFaile so the view can tell which request finished.
     * A new comment reports success as TYPE_COMMENT_POST but failure as TYPE_POST_COMMENT. A
     * failed like or collect on the post both report TYPE_POST_LIKE.
     */
    public static final int TYPE_CIRNEWS_FOLLOW = 7;
    public static final int TYPE_CIRNEWS_UNFOLLOW = 8;
    public static final int TYPE_COMMENT_POST = 1;
    public static final int TYPE_LIKE_COMMENT = 2;
    public static final int TYPE_POST_LIKE = 3;
    public static final int TYPE_POST_COMMENT_LIST = 5;
    public static final int TYPE_POST_COLLE = 6;
    public static final int TYPE_POST_COMMENT = 14;
    public static final int TYPE_DEL_COMMENT = 9;
    public static final int TYPE_DEL_POST = 10;
    public static final int TYPE_GETPOSTRECOMMEND = 12;      //获取推荐帖子列表
    public static final int TYPE_GETPOSTRECOMMENDHOTLIST = 13;   //获取热评列表

    public static final int TYPE_POST_DETAIL = 15;
    /**
     * Flat adapter list rebuilt in place by updateNewDetail. getNewDetaiList returns this same
     * instance, so a holder of it sees each rebuild.
     */
    private List<MultiItemEntity> mNewDetaiList = new LinkedList<>();
    /**
     * Hot comments, replaced as a whole by getPostRecommendHotList.
     */
    private List<CommentBean> hotList = new LinkedList<>();
    /**
     * Latest comments, accumulated page by page by postCommentList; new top-level comments go to
     * its head.
     */
    private List<CommentBean> mCommentList = new LinkedList<>();
    private CirPostModel postInfo;
    /**
     * Post id used by postCommentList and postComment; set it with setPost_id before either runs.
     */
    private int post_id;


    /**
     * Removes by equals from mCommentList only; mNewDetaiList keeps the item until updateNewDetail
     * runs again.
     */
    public void removeComment(CommentBean to) {
        mCommentList.remove(to);
    }



    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public CirPostModel getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(CirPostModel postInfo) {
        this.postInfo = postInfo;
    }

    /**
     * Fetches the post and stores it as postInfo, but only while the view is active, so later
     * handlers that read postInfo depend on this having succeeded.
     */
    public void getCirNewsDetail(int post_id) {
        RetrofitAchieve.getCirNewsDetail(post_id, 1, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> objectResponseResult) {

                if (isViewActive()) {
                    // The observer is typed Object, so the data is serialised back to JSON and
                    // parsed again as CirPostModel.
                    String json = new Gson().toJson(objectResponseResult.getData());
                    CirPostModel postDetailBean = new Gson().fromJson(json, CirPostModel.class);
                    setPostInfo(postDetailBean);
                    getView().OnGetCirNewsDetailSuccess(postDetailBean);
                }

            }

            @Override
            public void onException(int retCode, String errorMessage) {
                if (isViewActive()) {
                    getView().onReqFaile(retCode, errorMessage, TYPE_POST_DETAIL);
                }
            }
        });

    }

    @Override
    public void onStart() {

    }

    /**
     * Follows the post's author; postInfo must be set. On success the follow flag is set to 1 and
     * postInfo is posted on EventBus with tag 1, so other subscribers see the new state;
     * unSubscribAuthor does the same with 0 and tag 2.
     */
    public void subscribAuthor() {
        GarlaRelManager.getCollectionManager().toFollowOnOff(postInfo.getUser_id(), 1, 1, new CallImp() {
            @Override
            public void onSuccess() {
                if (isViewActive()) {
                    postInfo.setIs_follow(1);
                    getView().notifySuccessUI(TYPE_CIRNEWS_FOLLOW);
                    postInfo.setEventTag(1);
                    EventBus.getDefault().post(postInfo);
                }

            }

            @Override
            public void onException() {
                if (isViewActive()) {
                    getView().onReqFaile(0, "", TYPE_CIRNEWS_FOLLOW);
                }
            }
        });

    }

    public void unSubscribAuthor() {
        GarlaRelManager.getCollectionManager().toFollowOnOff(postInfo.getUser_id(), 1, 0, new CallImp() {
            @Override
            public void onSuccess() {
                if (isViewActive()) {
                    postInfo.setIs_follow(0);
                    getView().notifySuccessUI(TYPE_CIRNEWS_UNFOLLOW);
                    postInfo.setEventTag(2);
                    EventBus.getDefault().post(postInfo);
                }

            }

            @Override
            public void onException() {
                if (isViewActive()) {
                    getView().onReqFaile(0, "", TYPE_CIRNEWS_UNFOLLOW);
                }
            }
        });
    }

    /**
     * Likes or unlikes a comment by toggling the bean's local state on success. For example
     * is_like 0 with like_num 4 becomes is_like 1 with like_num 5, and a second call returns it to
     * 0 and 4.
     */
    public void postLike(int id, int operate_type, int id2, int like_type, final CommentBean bean) {
        RetrofitAchieve.postLike(id, operate_type, id2, like_type, new DefaultObserver<Object>() {

            @Override
            public void onSuccess(ResponseResult responseResult) {
                if (isViewActive()) {
                    bean.setIs_like(bean.getIs_like() > 0 ? 0 : 1);
                    // Reads the is_like value just set above, so these two lines must stay in this
                    // order.
                    bean.setLike_num(bean.getLike_num() + (bean.getIs_like() > 0 ? 1 : -1));
                    getView().notifySuccessUI(TYPE_LIKE_COMMENT);
                }
            }

            @Override
            public void onException(int errorCode, String errorMessage) {
                if (isViewActive()) {
                    getView().onReqFaile(errorCode, errorMessage, TYPE_LIKE_COMMENT);
                }
            }
        });
    }

    /**
     * Handles a like (operate_type 5) or a collect (operate_type 6) on the post itself. The flag
     * is set from like_type rather than toggled. For example like_type 1 with like_num 9 gives
     * like_num 10, and like_type 0 gives 8. Any other operate_type only refreshes the comment bar.
     */
    public void postLike(int id, int operate_type, int id2, int like_type) {
        RetrofitAchieve.postLike(id, operate_type, id2, like_type, new DefaultObserver<Object>() {

            @Override
            public void onSuccess(ResponseResult responseResult) {
                if (isViewActive()) {

                    if (null != responseResult && responseResult.isSuccess()) {
                        if (isViewActive()) {
                            if (operate_type == 5) {
                                postInfo.setIs_like(like_type);
                                postInfo.setLike_num(postInfo.getLike_num() + (postInfo.getIs_like() == 1 ? 1 : -1));
                            } else if (operate_type == 6) {
                                postInfo.setIs_collect(like_type);
                            }
                            getView().refreshCommentBar(postInfo);
                            if (operate_type == 5) {
                                if (like_type == 1) {
                                    // Tags postInfo 3 for a like and 4 for an unlike; this method
                                    // posts nothing on EventBus.
                                    getPostInfo().setEventTag(3);
                                } else {
                                    getPostInfo().setEventTag(4);
                                }

                                getView().notifySuccessUI(TYPE_POST_LIKE);
                            } else if (operate_type == 6) {
                                getView().notifySuccessUI(TYPE_POST_COLLE);
                            }
                        }
                    } else {
                        // A null or unsuccessful result is routed through onException with code
                        // -500, so the view gets TYPE_POST_LIKE.
                        onException(-500, "");
                    }

                }
            }

            @Override
            public void onException(int errorCode, String errorMessage) {
                if (isViewActive()) {
                    getView().onReqFaile(errorCode, errorMessage, TYPE_POST_LIKE);
                }
            }
        });
    }

    /**
     * Loads the current page of comments. The isloading flag drops calls made while a request is
     * in flight. Page 1 clears mCommentList so a refresh replaces it, while later pages append.
     * The list is rebuilt before OnPostCommentListSuccess so the view reads fresh data. A short
     * page ends paging: with pagesize 10, a reply of 7 items calls closeLoadMore.
     */
    public void postCommentList() {
        if (paginationParam.isIsloading()) {
            return;
        }
        paginationParam.setIsloading(true);
        RetrofitAchieve.postCommentList(post_id, getPaginationParam().getCurrentpage(), getPaginationParam().getPagesize(), 1, new DefaultObserver<Object>() {

            @Override
            public void onSuccess(ResponseResult<Object> responseResult) {
                if (isViewActive()) {
                    paginationParam.setIsloading(false);
                    if (paginationParam.getCurrentpage() == 1) {
                        mCommentList.clear();
                    }
                    String json = new Gson().toJson(responseResult.getData());
                    PostCommentListResp resp = new Gson().fromJson(json, PostCommentListResp.class);
                    mCommentList.addAll(resp.getList());
                    updateNewDetail();
                    getView().OnPostCommentListSuccess(resp);
                    int size = resp.getList().size();
                    paginationParam.updateStatus(size);
                    if (size < paginationParam.getPagesize()) {
                        getView().closeLoadMore();
                    }
                }
            }

            @Override
            public void onException(int errorCode, String errorMessage) {
                // The flag is cleared even when the view is gone, so later loads are not blocked.
                paginationParam.setIsloading(false);
                if (isViewActive()) {
                    getView().onReqFaile(errorCode, errorMessage, TYPE_POST_COMMENT_LIST);
                }
            }
        });
    }

    /**
     * Deletes a comment. On success comment_num drops by one either way. A comment that has
     * replies stays in the list as a placeholder with its picture cleared, its text replaced and
     * status -1, so its replies keep their parent. One without replies is removed and the list is
     * rebuilt.
     */
    public void delComment(final CommentBean commentBean) {
        HomeRetrofit.commentsDel(commentBean.getId(), "post", new DefaultObserver<Object>() {

            @Override
            public void onSuccess(ResponseResult o) {
                if (null != o && o.isSuccess() && isViewActive()) {
                    getPostInfo().setComment_num(getPostInfo().getComment_num() - 1);
                    if(commentBean.getReply_num() > 0){
                        commentBean.setComment_pic("");
                        commentBean.setComment_text("[此评论已经删除]");
                        commentBean.setComment_status(-1);
                    }else{
                        mCommentList.remove(commentBean);
                        updateNewDetail();
                    }

                    getView().refreshCommentBar(getPostInfo());
                    getView().notifySuccessUI(TYPE_DEL_COMMENT);
                } else if (null != o) {
                    onException(o.getRet(), o.getMsg());
                }
            }

            @Override
            public void onException(int errorCode, String errorMessage) {
                if (isViewActive()) {
                    getView().onReqFaile(errorCode, errorMessage, TYPE_DEL_COMMENT);
                }
                // Shown whether or not the view is still active.
                ToastUtil.showLong("删除失败");
            }
        });
    }

    /**
     * Deletes the post with type 1 and the given relation_id. On success postInfo is marked
     * deleted before the view is told.
     */
    public void delPost(int relation_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("relation_id", relation_id);
        RetrofitAchieve.toPostDelete(params, new DefaultObserver<Object>() {

            @Override
            public void onSuccess(ResponseResult<Object> responseResult) {
                if (isViewActive()) {
                    getPostInfo().setDeleted(true);
                    getView().delPostSuccess();
                }
            }

            @Override
            public void onException(int errorCode, String errorMessage) {
                if (isViewActive()) {
                    getView().onReqFaile(errorCode, errorMessage, TYPE_DEL_POST);
                }
                ToastUtil.showLong("删除失败");
            }
        });
    }

    /**
     * Posts a comment. A null target sends answerer_id 0, a top-level comment. Otherwise the
     * comment is a reply to that target. The returned comment's answerer_id chooses the target:
     * above 0 it goes to the front of the target's reply_list, which is created if null; otherwise
     * it goes to the head of mCommentList. Then comment_num rises by one and postInfo is posted on
     * EventBus.
     */
    public void postComment(final CommentBean to, String content, String pic) {
        int answerer_id = null != to ? to.getId() : 0;
        RetrofitAchieve.postComment(post_id, answerer_id, content, pic, new DefaultObserver<CommentBean>() {


            @Override
            public void onSuccess(ResponseResult<CommentBean> result) {
                // The toast appears before the view check, so it shows even if the screen has
                // closed.
                ToastUtil.show("评论成功", 0);
                if (isViewActive()) {
                    CommentBean commentBean = result.getData();
                    if (commentBean.getAnswerer_id() > 0) {
                        if (to.getReply_list() == null) {
                            to.setReply_list(new ArrayList<CommentBean>());
                        }
                        to.getReply_list().add(0, commentBean);
                    } else {
                        mCommentList.add(0, commentBean);
                    }
                    postInfo.setComment_num(postInfo.getComment_num()+1);
                    updateNewDetail();
                    getView().refreshCommentBar(postInfo);
                    getView().notifySuccessUI(TYPE_COMMENT_POST);
                    EventBus.getDefault().post(postInfo);
                }
            }

            @Override
            public void onException(int retCode, String errorMessage) {
                getView().onReqFaile(retCode, errorMessage, TYPE_POST_COMMENT);
                ToastUtil.show(errorMessage, 0);
            }
        });
    }


    public List<MultiItemEntity> getNewDetaiList() {
        return mNewDetaiList;
    }

    /**
     * Builds the flat list. A type 3 header with the hot count comes first, then each hot comment
     * marked hot with layout 2. Next comes a latest header followed by the comments, or a type 4
     * empty-state item when there are none. For example 2 hot and 0 latest gives header, hot, hot,
     * empty item. The latest header shows the post's comment_num, 0 while postInfo is null, not
     * the loaded count: 10 loaded of 35 shows 35.
     */
    public void updateNewDetail() {
        mNewDetaiList.clear();
        if (hotList.size() > 0) {
            mNewDetaiList.add(new NewInfoBean(3, "热门评论" + "  " + hotList.size()));
            for (CommentBean hotBean : hotList) {
                hotBean.setLayout_type(2);
                hotBean.setHot(true);
                mNewDetaiList.add(hotBean);
            }
        }
        if (mCommentList.size() > 0) {
            mNewDetaiList.add(new NewInfoBean(3, "最新评论" + "  " + (null == postInfo ? 0 : postInfo.getComment_num())));
            for (CommentBean hotBean : mCommentList) {
                hotBean.setLayout_type(2);
                mNewDetaiList.add(hotBean);
            }
        } else {
            mNewDetaiList.add(newNoCommentBean());
        }
    }

    /**
     * Passes the recommended posts straight to the view. Failure reaches the view without an
     * isViewActive check.
     */
    public void getPostRecommend(int postId, int page) {
        RetrofitAchieve.getPostRecommend(postId, page, new DefaultObserver<List<PostRecomBean>>() {

            @Override
            public void onSuccess(ResponseResult<List<PostRecomBean>> result) {
                if (isViewActive()) {
                    getView().getPostRecommendSuccess(result.getData());
                }
            }

            @Override
            public void onException(int retCode, String errorMessage) {
                getView().onReqFaile(retCode, errorMessage, TYPE_GETPOSTRECOMMEND);
            }
        });
    }

    /**
     * Replaces hotList only when the data is non-null; null data leaves the old hot comments in
     * place.
     */
    public void getPostRecommendHotList(int post_id, int demand_id, int relation_id) {
        RetrofitAchieve.getPostCommentHotList(post_id, demand_id, relation_id, new DefaultObserver<List<CommentBean>>() {

            @Override
            public void onSuccess(ResponseResult<List<CommentBean>> result) {
                if (isViewActive() && result.getData() != null) {
                    hotList.clear();
                    hotList.addAll(result.getData());
                    updateNewDetail();
                    getView().notifySuccessUI(TYPE_GETPOSTRECOMMENDHOTLIST);
                }
            }

            @Override
            public void onException(int retCode, String errorMessage) {
                getView().onReqFaile(retCode, errorMessage, TYPE_GETPOSTRECOMMENDHOTLIST);
            }
        });
    }

    /**
     * The type 4 item is the placeholder updateNewDetail shows when no latest comments are loaded.
     */
    private NewInfoBean newNoCommentBean() {
        return new NewInfoBean(4, "最新评论");
    }


    @Override
    public void getFirstPageData() {
        // Resets paginationParam before loading. mCommentList is cleared on success only if the
        // current page is then 1.
        paginationParam.reset();
        postCommentList();
    }

    @Override
    public void getNextPageData() {
        // When no more pages remain, no request is made and the view just closes load-more.
        if(paginationParam.isHasmore()){
            postCommentList();
        }else{
            if(isViewActive()){
                getView().closeLoadMore();
            }
        }
    }
}
