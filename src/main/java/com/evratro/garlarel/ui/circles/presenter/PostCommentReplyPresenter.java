/*
 * Presenter for one comment's reply page: it keeps a flat list for a multi-type adapter and
 * updates it from network callbacks. Index 0 holds the detail comment from setCommentDetail, index
 * 1 a header or empty-state item, and replies follow from index 2. setCommentDetail must run
 * before loading, replying or deleting, since those read mCommentDetail or cast index 0. Paging
 * and the running reply count live in the inherited mSorter, which each callback updates before
 * notifying the view, and changed beans are also posted on the EventBus.
 */
package com.evratro.garlarel.ui.circles.presenter;

import android.widget.Toast;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.ToastUtil;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.bean.CommentListBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.home.replylist.CommentReplyContract;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostCommentReplyPresenter extends CommentReplyContract.Presenter {

    public static final int TYPE_COMMENT_DETAIL = 1;
    public static final int TYPE_COMMENT_REPLY = 5;
    /**
     * Sent unchanged as the third argument of the like request; it is not otherwise read here.
     */
    private int postType=0;

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public int getPostType() {
        return postType;
    }

    /**
     * 如果没有评论那么这个Type就是4
     */
    public static final int TYPE_COMMENT_LIST = 2;
    public static final int TYPE_LIKE = 3;
    public static final int TYPE_UNLIKE = 4;

    /**
     * Shared with the adapter through getCommentReplyList, so every change made here shows up
     * there once the view is notified.
     */
    private List<MultiItemEntity> mCommentReplyList = new LinkedList<>();
    private int mPostId = 0;
    private CommentBean mCommentDetail;


    /**
     * Adds a reply to commentId on the current post; on success the new bean goes at the top of
     * the reply section and the count goes up by one.
     */
    public void commentReply(final int commentId, String content, String popUrl) {
        RetrofitAchieve.postComment(mPostId, commentId, content, popUrl, new DefaultObserver<CommentBean>() {
            @Override
            public void onSuccess(ResponseResult<CommentBean> result) {
                if (result == null || result.getData() == null || !result.isSuccess()) {
                    // A missing or unsuccessful result takes the same path as a network error,
                    // with code -500.
                    onException(-500, "");
                } else {
                    if (isViewActive()) {
                        CommentBean parentBean = (CommentBean) mCommentReplyList.get(0);
                        parentBean.setReply_num(parentBean.getReply_num() + 1);

                        CommentBean commentBean = result.getData();
                        commentBean.setLayout_type(TYPE_COMMENT_LIST);
                        // A reply aimed straight at the detail comment is stored with answerer id
                        // 0.
                        if (commentId == mCommentDetail.getId())
                            commentBean.setAnswerer_id(0);

                        // Three or more items means replies already exist, so index 2 puts the new
                        // one first. Exactly two means the empty-state item is at index 1: it
                        // becomes the header and the reply is appended. With fewer than two the
                        // list is left as is, but the count still changes.
                        if (mCommentReplyList.size() >= 3)
                            mCommentReplyList.add(2, commentBean);
                        else if (mCommentReplyList.size() == 2) {
                            mCommentReplyList.set(1, new NewInfoBean(TYPE_LIKE, "全部回复"));
                            mCommentReplyList.add(commentBean);
                        }
                        mSorter.setCount(mSorter.getCount() + 1);
                        ((CommentBean) mCommentReplyList.get(0)).setReply_num(mSorter.getCount());
                        getView().replySuccess(mSorter.getCount());
                        ToastUtil.show("评论成功", Toast.LENGTH_SHORT);
                        EventBus.getDefault().post(parentBean);
                        EventBus.getDefault().post(commentBean);
                    }
                }
            }

            @Override
            public void onException(int errorCode, String message) {
                if (isViewActive()) getView().onFailure(TYPE_COMMENT_REPLY, errorCode, message);
            }
        });
    }

    /**
     * Loads the page named by mSorter.getNextPage() for the detail comment's replies and appends
     * it to the list.
     */
    public void getPostCommentReplys() {
        RetrofitAchieve.postCommentReplys(mCommentDetail.getId(), mSorter.getNextPage(), mSorter.getPageSize(), 1, new DefaultObserver<CommentListBean>() {
            @Override
            public void onSuccess(ResponseResult<CommentListBean> result) {
                try {
                    if (result == null ||  !result.isSuccess()) {
                        onException(-500, "");
                    } else {
                        if (result.getData() != null && result.getData().getCount() > 0) {
                            mSorter.markCurrPage();
                            // Only the first page sets the total count and adds the header, so
                            // later pages just append replies.
                            if (mSorter.getCurrPage() == 1) {
                                mSorter.setCount(result.getData().getCount());
                                mCommentReplyList.add(new NewInfoBean(TYPE_LIKE, "全部回复"));
                            }
                            List<CommentBean> datas = result.getData().getList();
                            for (CommentBean bean : datas) {
                                bean.setLayout_type(TYPE_COMMENT_LIST);
                            }
                            mCommentReplyList.addAll(datas);
                        } else {
                            // Data that is null or reports a count of 0 adds the empty-state item
                            // instead of replies.
                            mCommentReplyList.add(new NewInfoBean(TYPE_UNLIKE, "抢先热评"));
                        }
                        if (isViewActive()) {
                            getView().listLoadMore(mSorter.getCount());
                            // The load-more footer closes as soon as the sorter reports no further
                            // pages.
                            if (!mSorter.hasMore()) getView().closeLoadMore();
                        }
                    }
                } catch (Exception e) {
                    // Errors while parsing or appending are reported as code -501 rather than
                    // thrown.
                    onException(-501, "");
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int errorCode, String message) {
                if (isViewActive()) getView().onFailure(TYPE_COMMENT_LIST, errorCode, message);

            }
        });
    }

    @Override
    public void getFirstPageData() {
        // Resets the page position so the next request asks for the first page again.
        mSorter.resetCurrPage();
        getPostCommentReplys();
    }

    @Override
    public void getNextPageData() {
        // With no pages left, the view closes load-more without a request.
        if (mSorter.hasMore()) {
            getPostCommentReplys();
        } else getView().closeLoadMore();
    }

    @Override
    public void onStart() {

    }

    /**
     * Sends the opposite of the current like state (1 if not liked, else 0) and flips the local
     * bean only after the server succeeds.
     */
    public void postCommentLike(final int position, final CommentBean commentBean) {
        RetrofitAchieve.postLike(commentBean.getId(), 7,postType, commentBean.getIs_like() > 0 ? 0 : 1, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                if (result == null || !result.isSuccess())
                    onException(-500, "");
                else if (isViewActive()) {
                    commentBean.setIs_like(commentBean.getIs_like() > 0 ? 0 : 1);
                    // Runs after the flip, so is_like 0 with like_num 3 becomes is_like 1 with
                    // like_num 4, and unliking takes one away.
                    commentBean.setLike_num(commentBean.getLike_num() + (commentBean.getIs_like() > 0 ? 1 : -1));
                    getView().likeCommentSuccess(TYPE_LIKE, position);
                    EventBus.getDefault().post(commentBean);
                }
            }

            @Override
            public void onException(int errorCode, String message) {
                if (isViewActive()) getView().onFailure(TYPE_LIKE, errorCode, message);
            }
        });
    }


    /**
     * Deletes a reply and then fixes the rest of the list so it matches.
     */
    public void delComment(final CommentBean commentBean) {
        HomeRetrofit.commentsDel(commentBean.getId(), "post", new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                // An inactive view is treated as a failure, so the list is changed only while a
                // view can show the result.
                if (result == null || !result.isSuccess() || !isViewActive()) {
                    onException(-500, "");
                } else {
                    mCommentReplyList.remove(commentBean);
                    // Only the detail and header remain, so the header becomes the empty-state
                    // item.
                    if (mCommentReplyList.size() == 2)
                        mCommentReplyList.set(1, newNoCommentBean());
                    mSorter.setCount(mSorter.getCount() - 1);
                    ((CommentBean) mCommentReplyList.get(0)).setReply_num(mSorter.getCount());
                    MultiItemEntity childBean;
                    // Replies whose parent is the deleted comment keep their place, but their
                    // quoted answerer picture is cleared and the text replaced with a deleted
                    // marker.
                    for (int i = 0; i < mCommentReplyList.size(); i++) {
                        childBean = mCommentReplyList.get(i);
                        if (childBean.getItemType() == PostCommentReplyPresenter.TYPE_COMMENT_LIST) {
                            CommentBean child = (CommentBean) childBean;
                            if (commentBean.getId() == child.getParent_id()) {
                                child.setAnswerer_pic("");
                                child.setAnswerer_con("[此评论已经删除]");
                            }
                        }
                    }
                    // Uses 22 as the type and sends the new count in the position argument.
                    getView().likeCommentSuccess(22, mSorter.getCount());
                }
            }

            @Override
            public void onException(int errorCode, String message) {
                if (isViewActive()) getView().onFailure(22, errorCode, message);
                // Shown on every failure, even when the view is no longer active.
                ToastUtil.showLong("删除失败");

            }
        });
    }

    private NewInfoBean newNoCommentBean() {
        return new NewInfoBean(TYPE_UNLIKE, "抢先热评");
    }

    /**
     * Also adds the bean as the first list item, so calling it twice would put two detail entries
     * in the list.
     */
    public void setCommentDetail(CommentBean commentBean) {
        mCommentReplyList.add(commentBean);
        mCommentDetail = commentBean;
    }

    public CommentBean getCommentDetail() {
        return mCommentDetail;
    }

    public void setPostId(int id) {
        mPostId = id;
    }

    public List<MultiItemEntity> getCommentReplyList() {
        return mCommentReplyList;
    }

    /**
     * Removes the item without touching the count or the header.
     */
    public void remove(MultiItemEntity item) {
        mCommentReplyList.remove(item);
    }
}
