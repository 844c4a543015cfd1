/*
 * Keeps the list behind a comment's reply screen and runs its network calls: loading replies page
 * by page, posting a reply, deleting one, and liking or unliking. The shared list
 * mCommentReplyList holds the parent comment at index 0, then either a header item or an
 * empty-state item at index 1, then reply beans tagged with layout type 2. setCommentDetail must
 * run before any page is loaded, because getArticleCommentReplys reads the parent id from
 * mCommentDetail and commentReply compares against it. The reply total lives in mSorter and is
 * copied into the parent's reply_num after each change. Results reach the view only while
 * isViewActive() is true.
 */
package com.evratro.garlarel.ui.home.replylist;

import android.widget.CheckBox;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.ToastUtil;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.bean.CommentListBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;

import java.util.LinkedList;
import java.util.List;

public class CommentReplyPresenter extends CommentReplyContract.Presenter {

    /**评论详情列表**/
    public static final int TYPE_COMMENT_DETAIL = 1;
    /**
     * Passed to onFailure when loading a page of replies fails.
     */
    public static final int TYPE_COMMENT_LIST = 2;
    /**点赞**/
    public static final int TYPE_LIKE = 3;
    /**取消点赞**/
    public static final int TYPE_UNLIKE = 4;
    /**发送评论**/
    public static final int TYPE_COMMENT_REPLY = 5;

    /**文章Id*/
    private int mArticleId = 0;
    /**
     * 顶部数据以及评论列表
     */
    private List<MultiItemEntity> mCommentReplyList = new LinkedList<>();

    /**
     * Parent comment shown at the top. setCommentDetail also places it in the shared list, and its
     * id is used for loading replies and for posting them.
     */
    private CommentBean mCommentDetail;


    /**
     * Fetches the comment detail for the given id and hands it to the view. A null, empty or
     * unsuccessful response is dropped without telling the view, while a request error is reported
     * as TYPE_COMMENT_DETAIL.
     */
    public void getArticleCommentsDetail(int articleId) {
        HomeRetrofit.getArticleCommentsDetail(articleId, new DefaultObserver<CommentBean>() {

            @Override
            public void onSuccess(ResponseResult<CommentBean> responseResult) {
                if (responseResult == null || responseResult.getData() == null
                        || !responseResult.isSuccess() || !isViewActive()) {
                    return;
                }
                getView().commentDetailSuccess(responseResult.getData());
            }

            @Override
            public void onException(int errCode, String msg) {
                if (isViewActive()) {
                    getView().onFailure(TYPE_COMMENT_DETAIL,errCode, msg);
                }
            }
        });
    }

    /**
     * Posts content under parentId for the article set by setArticleId, addressed to toUserId. On
     * success the returned bean becomes a reply row in the shared list, the total in mSorter grows
     * by one, and the view gets the new total. A failed response is routed into onException and
     * reported as TYPE_COMMENT_REPLY.
     */
    public void commentReply(final int parentId, String content, String toUserId) {

        HomeRetrofit.commentArticle(new DefaultObserver<CommentBean>() {
            @Override
            public void onSuccess(ResponseResult<CommentBean> responseResult) {
                if(responseResult == null||responseResult.getData()== null||!responseResult.isSuccess()){
                    onException(responseResult.getRet(),responseResult.getMsg());
                }else {
                    if (isViewActive()) {
                        CommentBean commentReply = (CommentBean) mCommentReplyList.get(0);
                        commentReply.setReply_num(commentReply.getReply_num() + 1);

                        CommentBean commentBean = responseResult.getData();

                        // Layout type 2 marks the bean as a reply row, the same value delComment
                        // checks as the item type.
                        commentBean.setLayout_type(2);

                        // A reply aimed at the parent comment itself, rather than at another
                        // reply, has its answerer id cleared to 0.
                        if(parentId == mCommentDetail.getId()){
                            commentBean.setAnswerer_id(0);
                        }

                        // The newest reply goes at index 2, just under the header, so it appears
                        // first among the replies. With exactly two items the list is the parent
                        // plus the empty-state item, so that item is swapped for the header and
                        // the reply is appended. With only the parent present nothing is inserted,
                        // though the count still grows.
                        if (mCommentReplyList.size() >= 3) {
                            mCommentReplyList.add(2, commentBean);
                        } else
                        if (mCommentReplyList.size() == 2) {
                            mCommentReplyList.set(1, newAllCommentBean());
                            mCommentReplyList.add(commentBean);
                        }

                        // Example: a total of 4 becomes 5, the parent's reply_num is overwritten
                        // with 5, and replySuccess receives 5.
                        mSorter.setCount(mSorter.getCount() + 1);

                        ((CommentBean)mCommentReplyList.get(0)).setReply_num(mSorter.getCount());

                        getView().replySuccess(mSorter.getCount());
                    }
                }
            }

            @Override
            public void onException(int errCode, String msg) {
                if (isViewActive()) {
                    getView().onFailure(TYPE_COMMENT_REPLY,errCode, msg);
                }
            }
        },mArticleId,content,toUserId,parentId);

    }

    /**
     * Deletes commentBean on the server, then removes that same object from the shared list,
     * lowers the total and rewrites any replies that answered it. An unsuccessful response, or one
     * that arrives after the view is gone, goes to onException with -500, which shows the failure
     * toast whether or not the view is active.
     */
    public void delComment(final CommentBean commentBean){
        HomeRetrofit.commentsDel(commentBean.getId(), new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                if(result != null && result.isSuccess() && isViewActive()){
                    mCommentReplyList.remove(commentBean);

                    // Only the parent and the header are left, so the header is swapped for the
                    // empty-state item.
                    if (mCommentReplyList.size() == 2) {
                        mCommentReplyList.set(1, newNoCommentBean());
                    }
                    mSorter.setCount(mSorter.getCount() - 1);

                    ((CommentBean)mCommentReplyList.get(0)).setReply_num(mSorter.getCount());
                    //把所有回复过该评论的修改成评论已删除
                    for(int i=0;i<mCommentReplyList.size();i++){
                        MultiItemEntity multiItemEntity = mCommentReplyList.get(i);
                        // Replies whose parent_id is the deleted id lose the answerer picture, and
                        // their quoted text is replaced with the deleted-comment notice.
                        if(multiItemEntity.getItemType() == 2){
                            CommentBean commentBeanTemp = (CommentBean) multiItemEntity;
                            if(commentBean.getId() == commentBeanTemp.getParent_id()){
                                commentBeanTemp.setAnswerer_pic("");
                                commentBeanTemp.setAnswerer_con("[此评论已经删除]");
                            }
                        }
                    }

                    // The same code 22 is used for this success call and for the failure report
                    // below.
                    getView().likeCommentSuccess(22, mSorter.getCount());
                }else {
                    onException(-500,"");
                }
            }

            @Override
            public void onException(int errCode, String msg) {
                if (isViewActive()) {
                    getView().onFailure(22, errCode, msg);
                }
                ToastUtil.showLong("删除失败");
            }
        });
    }

    /**
     * all comments
     */
    private NewInfoBean newAllCommentBean() {
        // Header item placed at index 1 when replies exist.
        return new NewInfoBean(3, "全部回复");
    }

    /**
     * no comments
     */
    private NewInfoBean newNoCommentBean() {
        // Empty-state item placed at index 1 when there are no replies.
        return new NewInfoBean(4, "抢先热评");
    }

    /**
     * Must be set before commentReply, which sends this id; otherwise it stays 0.
     */
    public void setArticleId(int articleId) {
        this.mArticleId = articleId;
    }

    /**
     * Returns the field itself rather than a copy, so callers see every later insertion and
     * removal.
     */
    public List<MultiItemEntity> getCommentReplyList() {
        return mCommentReplyList;
    }

    /**
     * Appends rather than sets, so calling it once on an empty list is what puts the parent at
     * index 0.
     */
    public void setCommentDetail(CommentBean commentDetail) {
        this.mCommentReplyList.add(commentDetail);
        mCommentDetail = commentDetail;
    }

    public CommentBean getCommentDetail(){
        return mCommentDetail;
    }


    /**
     * Requests the next page of replies for mCommentDetail, so setCommentDetail must have run
     * first. An empty or missing page appends the empty-state item without advancing the page. A
     * non-empty page advances it, and on the first page it also takes the server total and appends
     * the header before the replies. Any exception thrown while handling the page is reported with
     * code -501.
     */
    public void getArticleCommentReplys() {
        HomeRetrofit.getArticleCommentReplys(mCommentDetail.getId(),
                mSorter.getNextPage(), mSorter.getPageSize(),
                new DefaultObserver<CommentListBean>() {
                    @Override
                    public void onSuccess(ResponseResult<CommentListBean> responseResult) {
                        try {
                            if (responseResult == null || !responseResult.isSuccess()) {
                                onException(responseResult.getRet(),responseResult.getMsg());
                                return;
                            }
                            if (responseResult.getData() == null || responseResult.getData()
                                    .getList().size() <= 0) {
                                mCommentReplyList.add(newNoCommentBean());
                            } else {

                                mSorter.markCurrPage();

                                // Example: after resetCurrPage, the first non-empty page is marked
                                // as page 1, so the count is taken from the response and the
                                // header goes in before the replies. Later pages only append.
                                if(mSorter.getCurrPage() == 1){
                                    mSorter.setCount(responseResult.getData().getCount());
                                    mCommentReplyList.add(newAllCommentBean());
                                }

                                List<CommentBean> list = responseResult.getData().getList();
                                for(CommentBean commentBean:list){
                                    commentBean.setLayout_type(2);
                                }
                                mCommentReplyList.addAll(list);

                            }
                            // The view is told the total on every page, and load-more is closed
                            // once mSorter reports no further pages.
                            if (isViewActive()) {
                                getView().listLoadMore(mSorter.getCount());
                                if(!mSorter.hasMore()){
                                    getView().closeLoadMore();
                                }
                            }
                        } catch (Exception e) {
                            onException(-501,"");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onException(int errCode, String msg) {
                        if (isViewActive()) {
                            getView().onFailure(TYPE_COMMENT_LIST, errCode, msg);
                        }
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getFirstPageData() {
        // Paging restarts from the beginning before the request is made.
        mSorter.resetCurrPage();
        getArticleCommentReplys();
    }

    @Override
    public void getNextPageData() {
        // When no pages are left, no request is sent and the view just closes load-more.
        if(mSorter.hasMore()) {
            getArticleCommentReplys();
        }else {
            getView().closeLoadMore();
        }
    }

    /**
     * Likes the comment. On success the bean is marked liked, its like count rises by one, and the
     * view gets TYPE_LIKE with the adapter position. While the view is active, the checkbox, if
     * one was given, is enabled again on both success and failure.
     */
    public void articleCommentLike(final int position,final CommentBean commentBean, final CheckBox checkBox) {
        HomeRetrofit.articleCommentLike(commentBean.getId(),new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                if(result == null||!result.isSuccess()){
                    onException(result.getRet(),result.getMsg());
                }else {
                    if (isViewActive()) {
                        if(checkBox != null){
                            checkBox.setEnabled(true);
                        }
                        commentBean.setIs_like(1);
                        commentBean.setLike_num(commentBean.getLike_num() + 1);
                        getView().likeCommentSuccess(TYPE_LIKE, position);
                    }
                }
            }

            @Override
            public void onException(int errCode, String msg) {
                if (isViewActive()) {
                    if(checkBox != null){
                        checkBox.setEnabled(true);
                    }
                    getView().onFailure(TYPE_LIKE, errCode, msg);
                }
            }
        });
    }

    /**
     * Mirrors articleCommentLike: it clears is_like, lowers like_num by one and reports
     * TYPE_UNLIKE.
     */
    public void articleCommentUnLike(final int position,final CommentBean commentBean, final CheckBox checkBox) {
        HomeRetrofit.articleCommentUnLike(commentBean.getId(),new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                if(result == null||!result.isSuccess()){
                    onException(result.getRet(),result.getMsg());
                }else {
                    if (isViewActive()) {
                        if(checkBox != null){
                            checkBox.setEnabled(true);
                        }
                        commentBean.setIs_like(0);
                        commentBean.setLike_num(commentBean.getLike_num() - 1);
                        getView().likeCommentSuccess(TYPE_UNLIKE, position);
                    }
                }
            }

            @Override
            public void onException(int errCode, String msg) {
                if (isViewActive()) {
                    if(checkBox != null){
                        checkBox.setEnabled(true);
                    }
                    getView().onFailure(TYPE_UNLIKE, errCode, msg);
                }
            }
        });
    }
}
