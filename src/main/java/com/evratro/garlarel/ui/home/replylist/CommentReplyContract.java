/*
 * Defines the contract between the reply-list screen and its presenter: the View callbacks report
 * detail loads, replies, paging, like results and failures by numeric code.
 */
package com.evratro.garlarel.ui.home.replylist;

import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.common.SorterPresenter;
import com.evratro.mvpbase.view.BaseView;

public interface CommentReplyContract {

    interface View extends BaseView {
        /**
         * 加载失败时调用
         */
        void onFailure(int type, int code, String msg);

        /**
         * 评论信息加载成功
         */
        void commentDetailSuccess(CommentBean commentBean);

        /**
         * 回复成功
         */
        void replySuccess(int replyNum);

        /**
         * 加载更多成功
         */
        void listLoadMore(int replyNum);

        /**
         * 关闭下一页。
         */
        void closeLoadMore();

        /**
         * 操作成功回调
         */
        void likeCommentSuccess(int operation, int position);
    }

    /**
     * The presenter is kept abstract here and inherits its behavior from SorterPresenter, typed to
     * this View.
     */
    abstract class Presenter extends SorterPresenter<View> {
    }
}
