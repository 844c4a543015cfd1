/*
 * Toggles a post's comment UI between a collapsed bar and an expanded input panel, found in
 * initData from layout_post_comment_input_panel. Both show methods notify the optional listener
 * first and then swap visibility. Draft text flows one way, from the input panel to the bar: it is
 * copied when collapsing or when showing a cache. initData must run before any other method, since
 * they all dereference the two child views.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.mvpbase.view.base.BaseLayout;

/**
 * Comment panel of a post: switches between the collapsed PostCommentBarLayout and the expanded
 * PostInputPanelLayout; after either show method exactly one of them is visible.
 */
public class PostCommentPanelLayout extends BaseLayout {
    PostCommentBarLayout mCommentBarLayout;
    PostInputPanelLayout mInputPanelLayout;
    private CommentPanelLayoutListener mCommentPanelLayoutListener;

    public PostCommentPanelLayout(Context context) {
        super(context);
    }

    public PostCommentPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostCommentPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initData(View view) {
        mCommentBarLayout = view.findViewById(R.id.comment_bar_layout);
        mInputPanelLayout = view.findViewById(R.id.input_panel_layout);
        // The send button is forced visible once at setup, so the expanded panel can always
        // submit.
        mInputPanelLayout.getInputBarLayout().showSendBtn();
    }

    /**
     * 显示输入框布局
     */
    public void showInputBarLayout() {
        if (mCommentPanelLayoutListener != null) {
            mCommentPanelLayoutListener.showInputBar();
        }
        // The listener is told before the swap, so it sees the old visibility state.
        mInputPanelLayout.setVisibility(View.VISIBLE);
        mCommentBarLayout.setVisibility(View.GONE);
        // Opening the panel also brings up the keyboard on its edit field.
        mInputPanelLayout.getInputBarLayout().showSoftInput();
    }

    /**
     * 显示输入框布局, replying to commentBean: the hint names its author.
     */
    public void showInputBarLayout(CommentBean commentBean) {
        if (commentBean != null) {
            // The hint is set only for a real comment. A nickname of abc gives "回复 abc:". With
            // null, the previous hint stays.
            setHint("回复 " + commentBean.getNickname() + ":");
        }
        showInputBarLayout();
    }

    /**
     * 显示评论按钮布局
     */
    public void showCommentBarLayout() {
        if (mCommentPanelLayoutListener != null) {
            mCommentPanelLayoutListener.showCommentBar();
        }
        mInputPanelLayout.setVisibility(View.GONE);
        mCommentBarLayout.setVisibility(View.VISIBLE);
        // Mirrors the unsent draft into the collapsed bar, so text typed in the panel stays
        // visible after collapsing.
        mCommentBarLayout.setText(mInputPanelLayout.getText());
    }

    public void setInputMaxLength(int maxLength) {
        mInputPanelLayout.setInputMaxLength(maxLength);
    }

    public void setHint(String hint) {
        mInputPanelLayout.setHint(hint);
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Child views are null if initData never ran, hence the checks.
        if (mCommentBarLayout != null) {
            mCommentBarLayout.onDestory();
        }
        if (mInputPanelLayout != null) {
            mInputPanelLayout.onDestory();
        }
    }

    public PostCommentBarLayout getCommentBarLayout() {
        return mCommentBarLayout;
    }

    public PostInputPanelLayout getInputPanelLayout() {
        return mInputPanelLayout;
    }

    public PostInputBarLayout getInputBarLayout() {
        return mInputPanelLayout.getInputBarLayout();
    }

    public void setCache(String cache) {
        getInputPanelLayout().setCache(cache);
    }

    public void showCache(String cache) {
        getInputPanelLayout().showCache(cache);
        // The bar shows whatever the edit field holds after the cache is applied, not the raw
        // cache argument.
        getCommentBarLayout().setText(getInputBarLayout().getInputEdit().getText().toString());
    }

    public void setCommentPanelLayoutListener(CommentPanelLayoutListener commentPanelLayoutListener) {
        mCommentPanelLayoutListener = commentPanelLayoutListener;
    }

    @Override
    public int getResViewId() {
        return R.layout.layout_post_comment_input_panel;
    }

    public interface CommentPanelLayoutListener {
        /**
         * 显示底部输入栏
         */
        void showInputBar();

        /**
         * 显示评论按钮
         */
        void showCommentBar();
    }
}
