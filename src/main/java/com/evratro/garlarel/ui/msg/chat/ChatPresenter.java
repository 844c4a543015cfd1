/*
 * Holds the message list behind a group chat or comment thread and keeps it in step with the
 * server and with pushed events. Pages are fetched through the inherited sorter into one shared
 * observer. That observer places each page at the head of mMessageList, takes the relation type,
 * id and post type from the response, and records which comment ids to jump to on first load.
 * Reply, delete, like and unlike choose an article or post endpoint from mRelationType and report
 * back through the TYPE_ codes. pushMessage applies live comment, like, unlike and delete events
 * for the same relation to the same list. Reply, like and push handling read the relation fields,
 * so those fields must first be set or loaded by a list response.
 */
package com.evratro.garlarel.ui.msg.chat;

import android.widget.CheckBox;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.bean.CommentListBean;
import com.evratro.garlarel.ui.msg.bean.MessageBody;
import com.evratro.garlarel.ui.msg.bean.NewMessageEvent;

import java.util.LinkedList;
import java.util.List;

/**
 * 群聊
 */
public class ChatPresenter extends ChatContract.Presenter {

    /**
     * Operation codes passed to the view's onSuccess, onFailure and like callbacks, so one view
     * can tell which request finished.
     */
    public static final int TYPE_CHAT_LIST = 1;
    public static final int TYPE_COMMENT_LIST = 2;
    public static final int TYPE_LIKE = 3;
    public static final int TYPE_UNLIKE = 4;
    public static final int TYPE_COMMENT_REPLY = 5;
    public static final int TYPE_COMMENT_DEL = 6;

    /**
     * Threshold for the first-page jump logic: the unread, like-me and comment-me target ids are
     * recorded only when page one holds more than this many comments.
     */
    public static final int mInitPageSize = 10;//首次拉数量
    /**
     * Group chat id used by the chat-list request, red-dot clearing and the last-message event; it
     * stays -1 until setId is called.
     */
    private int mId = -1;

    /**
     * This same list is returned by getMessageList, so callers see every insertion and removal
     * made here.
     */
    private List<CommentBean> mMessageList = new LinkedList<>();
    /**
     * 关联类型，如 article、post
     */
    private String mRelationType = "";

    /**
     * 关联对象 id
     */
    private int mRelationId = -1;

    /**
     * Filled from each list response and passed to the post like endpoint.
     */
    private int mPostType = -1;
    /**
     * 是否显示精彩留言：0全部 1我评论的 2我回复的 3@我的 4我赞过的
     */
    private int mRequestType = 0;

    /**
     * 第一次群聊回显时 未读数量
     */
    private int mUnRead = -1;
    /**
     * 第一次群聊回显时 未读评论
     * 回显后跳转到 未读消息
     */
    private int mUnReadCommentId = -1;
    /**
     * 我的消息有多条点赞信息 跳到最新那条
     */
    private int mLikeMeNewCommentId = -1;
    /**
     * 我的消息有多条评论信息 跳到第一条
     */
    private int mCommentMeNewCommentId = -1;

    @Override
    public void onStart() {

    }

    @Override
    public void getFirstPageData() {

    }

    /**
     * 第一次进入前需要知道请求多少条消息
     *
     * @param unRead 请求数量
     */
    public void setFirstPageSize(int unRead) {
        mUnRead = unRead;
        // Only raises the sorter page size and never lowers it: unRead 25 with a page size of 20
        // gives 25, while unRead 5 leaves it unchanged.
        if (mUnRead > mSorter.getPageSize()) {
            mSorter.setPageSize(mUnRead);
        }
    }

    public void commentDel(CommentBean commentBean) {
        // The local list changes only after the server reports success.
        HomeRetrofit.commentsDel(commentBean.getId(), mRelationType, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {

                // A null or unsuccessful result is sent to onException with -500, so the view sees
                // a single failure path.
                if (result == null || !result.isSuccess()) {
                    onException(-500, "");
                    return;
                }

                // Removes the first element equal to the bean passed in.
                mMessageList.remove(commentBean);

                if (isViewActive()) {
                    getView().onSuccess(TYPE_COMMENT_DEL);
                }

            }

            @Override
            public void onException(int code, String errorMessage) {
                if (isViewActive()) {
                    getView().onFailure(TYPE_COMMENT_DEL, code, errorMessage);
                }
            }
        });

    }

    /**
     * Sends a comment to the current relation with answererid forwarded to the endpoint; the wait
     * dialog opens before the request and is hidden on both outcomes.
     */
    public void commentReply(final int answererid, String comment_text, String comment_pic) {
        if (isViewActive()) {
            getView().showWaitDialog("发送中...");
        }

        DefaultObserver<CommentBean> observer = new DefaultObserver<CommentBean>() {
            @Override
            public void onSuccess(ResponseResult<CommentBean> result) {
                if (isViewActive()) {
                    getView().hideWaitDialog();
                }
                if (result == null || result.getData() == null || !result.isSuccess()) {
                    onException(-500, "");
                    return;
                }

                if (isViewActive()) {
                    CommentBean commentBean = result.getData();
                    // A push may already have added the same comment, so the id check prevents a
                    // duplicate; the view is told the reply succeeded either way.
                    if (!checkMessageListRepeat(commentBean)) {
                        commentBean.setIs_self(true);
                        // Own reply gets layout type 2 and is appended at the tail, after which
                        // the view scrolls.
                        commentBean.setLayout_type(2);
                        mMessageList.add(commentBean);
                        getView().notifyDataSetChanged();
                        getView().scrollToStackEnd(false);
                    }
                    getView().onSuccess(TYPE_COMMENT_REPLY);
                }
            }

            @Override
            public void onException(int code, String errorMessage) {
                if (isViewActive()) {
                    getView().hideWaitDialog();
                    getView().onFailure(TYPE_COMMENT_REPLY, code, errorMessage);
                }
            }
        };

        // Only "article" uses the article endpoint; any other relation type, including an unset
        // empty one, goes to the post comment endpoint.
        if ("article".equals(mRelationType)) {
            HomeRetrofit.commentArticle(observer, mRelationId, comment_text, comment_pic, answererid);
        } else {
            RetrofitAchieve.postComment(
                    mRelationId, answererid, comment_text, comment_pic,
                    observer
            );
        }
    }

    /**
     * On success, sets is_like to 1 and raises like_num by one locally (4 becomes 5), then
     * refreshes the list.
     */
    public void like(CommentBean commentBean, CheckBox box, int position) {
        DefaultObserver observer = new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                if (result == null || !result.isSuccess()) {
                    onException(result.getRet(), result.getMsg());
                    return;
                }

                if (isViewActive()) {

                    commentBean.setIs_like(1);
                    commentBean.setLike_num(commentBean.getLike_num() + 1);
                    // A null box skips the per-item callback, but the list is still refreshed.
                    if (box != null) {
                        getView().onLikeSuccess(ChatPresenter.TYPE_LIKE, box, position);
                    }

                    getView().notifyDataSetChanged();
                }

            }

            @Override
            public void onException(int code, String errorMessage) {
                if (isViewActive()) {
                    if (box != null) {
                        getView().onLikeFailure(ChatPresenter.TYPE_LIKE, box, code, errorMessage);
                    }
                }
            }
        };
        // Relation types other than "article" and "post" send no request, so the view gets no
        // callback at all.
        if ("article".equals(mRelationType)) {
            HomeRetrofit.articleCommentLike(commentBean.getId(), observer);
        } else if ("post".equals(mRelationType)) {
            RetrofitAchieve.postLike(commentBean.getId(), 7, mPostType, 1, observer);
        }
    }

    /**
     * Mirror of like: on success, is_like becomes 0 and like_num drops by one, e.g. 5 becomes 4.
     */
    public void unLike(CommentBean commentBean, CheckBox box, int position) {
        DefaultObserver observer = new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                if (result == null || !result.isSuccess()) {
                    onException(result.getRet(), result.getMsg());
                    return;
                }

                if (isViewActive()) {

                    commentBean.setIs_like(0);
                    commentBean.setLike_num(commentBean.getLike_num() - 1);

                    getView().onLikeSuccess(ChatPresenter.TYPE_UNLIKE, box, position);
                    getView().notifyDataSetChanged();
                }
            }

            @Override
            public void onException(int code, String errorMessage) {
                if (isViewActive()) {
                    getView().onLikeFailure(ChatPresenter.TYPE_UNLIKE, box, code, errorMessage);
                }
            }
        };
        if ("article".equals(mRelationType)) {
            HomeRetrofit.articleCommentUnLike(commentBean.getId(), observer);
        } else if ("post".equals(mRelationType)) {
            RetrofitAchieve.postLike(commentBean.getId(), 7, mPostType, 0, observer);
        }
    }

    /**
     * Requests the next page of the chat identified by mId, using the sorter's next page number
     * and page size; the result lands in mListObserver.
     */
    public void getGroupChatList() {
        HomeRetrofit.getGroupChatList(
                mId,
                mSorter.getNextPage(),
                mSorter.getPageSize(),
                mListObserver
        );
    }

    /**
     * Requests a filtered comment page for the current relation, with mRequestType as the filter;
     * it shares mListObserver with the chat list.
     */
    public void getGroupChatAllComments() {
        HomeRetrofit.getGroupChatAllComments(
                mRelationType, mRelationId,
                mRequestType,
                mSorter.getNextPage(),
                mSorter.getPageSize(),
                mListObserver
        );
    }

    /**
     * Both list requests use this observer, so any failure is reported as TYPE_CHAT_LIST.
     */
    DefaultObserver<CommentListBean> mListObserver = new DefaultObserver<CommentListBean>() {

        @Override
        public void onSuccess(ResponseResult<CommentListBean> result) {
            if (result == null || result.getData() == null || !result.isSuccess()) {
                onException(result.getRet(), result.getMsg());
                return;
            }

            // A response that arrives after the view is gone is dropped without touching the list
            // or the paging state.
            if (!isViewActive()) {
                return;
            }

            try {
                int listSize = result.getData().getList().size();
                if (listSize > 0) {
                    // A page counts only when it returned items, so an empty page leaves the
                    // current page number as it was.
                    mSorter.markCurrPage();

                    // Page one replaces the list, so a refresh does not stack onto old data.
                    if (mSorter.getCurrPage() == 1) {
                        mMessageList.clear();
                    }

                    int thisId = GarlaRelManager.getLoginManager().getLoginBean().getUser_id();

                    for (CommentBean commentBean : result.getData().getList()) {
                        // Layout follows the server's is_self flag: 2 for own comments, 1 for
                        // others.
                        if (commentBean.isIs_self()) {
                            commentBean.setLayout_type(2);
                        } else {
                            commentBean.setLayout_type(1);
                        }
                        // Each item is inserted at the head, which reverses the page and puts it
                        // in front of earlier pages: page [a,b,c] gives [c,b,a], and a following
                        // page [d,e] gives [e,d,c,b,a].
                        mMessageList.add(0, commentBean);

                        // Jump targets are recorded only on a first page with more than
                        // mInitPageSize items; a later match overwrites an earlier one, so the
                        // last match in response order wins.
                        if (mSorter.getCurrPage() == 1 && listSize > mInitPageSize) {
                            // 如果是首次返回
                            if (commentBean.getUser_id() == thisId && commentBean.getLike_num() > 0) {
                                // Target is an own comment that has at least one like.
                                mLikeMeNewCommentId = commentBean.getId();
                            }

                            // Target is a comment by someone else whose answerer is the current
                            // user.
                            if (commentBean.getUser_id() != thisId && commentBean.getAnswerer_id() == thisId) {
                                mCommentMeNewCommentId = commentBean.getId();
                            }
                        }
                    }
                }

                // In filtered modes the caller has already set the relation and it is kept; only
                // the all-messages mode takes the relation from the response.
                if (mRequestType <= 0) {
                    mRelationType = result.getData().getRelation_type();
                    mRelationId = result.getData().getRelation_id();
                }

                mPostType = result.getData().getRelation_post_type();
                mSorter.setCount(result.getData().getCount());

                // After a page one of more than 10 items, the list head becomes the unread jump
                // target; the head is the last item of the response, so 25 items store the id of
                // the 25th.
                if (mSorter.getCurrPage() == 1) {
                    if (mMessageList.size() > mInitPageSize) {
                        if (mMessageList.size() > 0) {
                            mUnReadCommentId = mMessageList.get(0).getId();

                        }
                    }
                }

                getView().notifyListChangeData();
                getView().scrollToStackEnd(true);

            } catch (Exception e) {
                // Any exception while reading the response, such as a missing list, is reported as
                // failure -501 and does not propagate.
                onException(-501, "");
                e.printStackTrace();
            }
        }

        @Override
        public void onException(int code, String errorMessage) {
            if (isViewActive()) {
                getView().onFailure(TYPE_CHAT_LIST, code, errorMessage);
            }
        }
    };

    /**
     * Decides ownership by comparing with the logged-in user's id rather than the server flag, and
     * sets both is_self and the layout type.
     */
    private void isSelf(CommentBean commentBean) {
        if (commentBean.getUser_id() == GarlaRelManager.getLoginManager().getLoginBean().getUser_id()) {
            commentBean.setIs_self(true);
            commentBean.setLayout_type(2);
        } else {
            commentBean.setIs_self(false);
            commentBean.setLayout_type(1);
        }
    }

    /**
     * Linear scan from the tail that returns true at the first comment with the same id.
     */
    private boolean checkMessageListRepeat(CommentBean c) {
        boolean isRepeat = false;
        for (int i = mMessageList.size() - 1; i >= 0; i--) {
            boolean equal = mMessageList.get(i).getId() == c.getId();
            if (equal) {
                isRepeat = true;
                break;
            }
        }
        return isRepeat;
    }

    /**
     * 查看聊天从而清除小红点
     */
    private void clearRedDot() {
        // Both outcomes are ignored, so the view never learns whether the red dot was cleared.
        RetrofitAchieve.clearSingleRedDot(mId, 2,new DefaultObserver<Object>() {

            @Override
            public void onSuccess(ResponseResult result) {
            }

            @Override
            public void onException(int code, String errorMessage) {
            }
        });
    }

    /**
     * Applies a pushed event to the list; requestType is the mode the push belongs to, and the
     * push is ignored unless it equals mRequestType.
     */
    public void pushMessage(MessageBody message, int requestType) {
        if (requestType != mRequestType) {
            return;
        }

        try {
            // The red dot is cleared for every push that passes the mode check, before the
            // relation is compared.
            clearRedDot();

            MessageBody.Extra extra = MessageBody.toExtra(message.getExtra());
            // Push type 1 means article and 2 means anything else; a push is applied only when it
            // matches both this type and mRelationId.
            int type = "article".equals(mRelationType) ? 1 : 2;
            if (extra.getObject_id() == mRelationId) {
                if (extra.getType() == type) {
                    int thisId = GarlaRelManager.getLoginManager().getLoginBean().getUser_id();
                    CommentBean commentBean = MessageBody.toCommentBean(message.getMessage_content());
                    switch (message.getCmd()) {
                        case 11://评论或回复

                            // Duplicate ids are skipped, such as an own reply already added by
                            // commentReply.
                            if (!checkMessageListRepeat(commentBean)) {
                                isSelf(commentBean);

                                /**
                                 * 不是首页，不是自己的 拦截
                                 */
                                if (mRequestType > 0 && !commentBean.isIs_self()) {
                                    return;
                                }

                                mMessageList.add(commentBean);
                                if (isViewActive()) {
                                    getView().notifyDataSetChanged();
                                    getView().scrollToStackEnd(false);
                                }
                            }
                            break;
                        case 15://赞
                            // Like and unlike counts are kept only in the all-messages mode.
                            if (mRequestType != 0) {
                                return;
                            }
                            // When the liker is the current user, the event is dropped if
                            // ChatActivity.thisRequestType is 0 and handled otherwise.
                            if (commentBean.getUser_id() == thisId) {
                                if (ChatActivity.thisRequestType != 0) {
                                } else {
                                    //我赞过的
                                    return;
                                }
                            }

                            // Matches on the push message's own id, not the decoded comment's id,
                            // and does not stop at the first hit.
                            for (MultiItemEntity entity : mMessageList) {
                                if (entity instanceof CommentBean) {
                                    if (((CommentBean) entity).getId() == message.getId()) {
                                        // Only the current user's own like sets is_like; the count
                                        // rises by one but is never set below 1, so 4 becomes 5
                                        // and -3 becomes 1.
                                        if (commentBean.getUser_id() == thisId) {
                                            ((CommentBean) entity).setIs_like(1);
                                        }
                                        ((CommentBean) entity).setLike_num(((CommentBean) entity).getLike_num() + 1 > 0 ? ((CommentBean) entity).getLike_num() + 1 : 1);
                                    }
                                }
                            }

                            if (isViewActive()) {
                                getView().notifyDataSetChanged();
                            }
                            break;
                        case 16://取消赞
                            if (mRequestType != 0) {
                                return;
                            }
                            if (commentBean.getUser_id() == thisId) {
                                if (ChatActivity.thisRequestType != 0) {

                                } else {
                                    return;
                                }
                            }

                            for (MultiItemEntity entity : mMessageList) {
                                if (entity instanceof CommentBean) {
                                    if (((CommentBean) entity).getId() == message.getId()) {
                                        int likeNum = ((CommentBean) entity).getLike_num();
                                        // The count is clamped at 0, and is_like is cleared only
                                        // once it reaches 0: 1 becomes 0 and clears it, 3 becomes
                                        // 2 and keeps it.
                                        likeNum = Math.max(likeNum - 1, 0);
                                        if (likeNum == 0) {
                                            ((CommentBean) entity).setIs_like(0);
                                        }
                                        ((CommentBean) entity).setLike_num(likeNum);
                                    }
                                }
                            }

                            if (isViewActive()) {
                                getView().notifyDataSetChanged();
                            }
                            break;
                        case 14://删除留言
                            for (MultiItemEntity entity : mMessageList) {
                                if (entity instanceof CommentBean) {
                                    if (((CommentBean) entity).getId() == message.getId()) {
                                        // Breaking straight after the removal matters: going on
                                        // with the for-each over the modified LinkedList can throw
                                        // ConcurrentModificationException.
                                        mMessageList.remove(entity);
                                        break;
                                    }
                                }
                            }
                            if (isViewActive()) {
                                getView().notifyDataSetChanged();
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Malformed extras or content only print a stack trace, and the list stays as it was.
            e.printStackTrace();
        }

    }

    @Override
    public void getNextPageData() {
        // Any mode above 0 uses the filtered comment endpoint; otherwise the group chat list is
        // loaded.
        if (mRequestType > 0) {
            getGroupChatAllComments();
        } else {
            getGroupChatList();
        }
    }

    /**
     * Builds the chat preview from the tail element and returns null when the list is empty.
     */
    public NewMessageEvent getLastMessageEvent() {
        if (mMessageList == null || mMessageList.size() <= 0) {
            return null;
        }
        NewMessageEvent event = new NewMessageEvent();
        CommentBean commentBean = mMessageList.get(mMessageList.size() - 1);
        event.setId(mId);
        // The text and picture strings are joined as they are, with no separator.
        event.setLastMessage(commentBean.getComment_text() + commentBean.getComment_pic());

        return event;
    }

    public int getUnReadCommentPosition() {
        return getCommentPosition(mUnReadCommentId);
    }

    public int getLikeMeCommentPosition() {
        return getCommentPosition(mLikeMeNewCommentId);
    }

    public int getCommentMeCommentPosition() {
        return getCommentPosition(mCommentMeNewCommentId);
    }

    /**
     * Takes a comment id and returns its index in mMessageList, or -1 when the id is negative or
     * not found; e.g. id 57 at index 3 returns 3.
     */
    public int getCommentPosition(int unReadPosition) {
        if (unReadPosition < 0) {
            return -1;
        }
        int position = -1;
        for (int i = 0; i < mMessageList.size(); i++) {
            if (mMessageList.get(i).getId() == unReadPosition) {
                position = i;
                break;
            }
        }
        return position;
    }

    public String getRelationType() {
        return mRelationType;
    }

    public void setRelationType(String relationType) {
        mRelationType = relationType;
    }

    public int getPostType() {
        return mPostType;
    }

    public void setPostType(int postType) {
        mPostType = postType;
    }

    public int getRequestType() {
        return mRequestType;
    }

    public void setRequestType(int requestType) {
        mRequestType = requestType;
    }

    public int getRelationId() {
        return mRelationId;
    }

    public void setRelationId(int relationId) {
        mRelationId = relationId;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public List<CommentBean> getMessageList() {
        return mMessageList;
    }

    public void setMessageList(List<CommentBean> messageList) {
        // Appends to the existing list rather than replacing it; null is ignored.
        if (messageList != null) {
            mMessageList.addAll(messageList);
        }
    }

    public int getUnReadCommentId() {
        return mUnReadCommentId;
    }

    public int getLikeMeNewCommentId() {
        return mLikeMeNewCommentId;
    }

    public int getCommentMeNewCommentId() {
        return mCommentMeNewCommentId;
    }

    public int getUnRead() {
        return mUnRead;
    }
}
