/*
 * Switches between two children of one layout: the collapsed CommentBarLayout and the expanded
 * InputPanelLayout that holds the InputBarLayout. showInputBarLayout and showCommentBarLayout each
 * notify the optional CommentPanelLayoutListener, flip which child is visible and sync state, with
 * text flowing from the input panel into the comment bar when collapsing. Cached drafts go to the
 * input panel, and onDestory passes teardown down to both children.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.evratro.garlarel.R;
import com.evratro.mvpbase.view.base.BaseLayout;

public class CommentPanelLayout extends BaseLayout {
    @BindView(R.id.comment_bar_layout)
    CommentBarLayout mCommentBarLayout;
    @BindView(R.id.input_panel_layout)
    InputPanelLayout mInputPanelLayout;
    private CommentPanelLayoutListener mCommentPanelLayoutListener;

    public CommentPanelLayout(Context context) {
        super(context);
    }

    public CommentPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initData(View view) {
        mInputPanelLayout.getInputBarLayout().showSendBtn();
    }

    /**
     * 显示输入框布局
     */
    public void showInputBarLayout() {
        // The listener hears about the switch before the views change.
        if (mCommentPanelLayoutListener != null) {
            mCommentPanelLayoutListener.showInputBar();
        }
        mInputPanelLayout.setVisibility(View.VISIBLE);
        mCommentBarLayout.setVisibility(View.GONE);
        // The soft keyboard is requested only after the input panel has been made visible.
        mInputPanelLayout.getInputBarLayout().showSoftInput();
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
        // Copies the draft typed in the expanded panel so the collapsed bar shows it; neither
        // method copies text the other way.
        mCommentBarLayout.setText(mInputPanelLayout.getText());
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // The null checks cover child fields that were never bound or have been cleared by unbind.
        if (mCommentBarLayout != null) {
            mCommentBarLayout.onDestory();
        }
        if (mInputPanelLayout != null) {
            mInputPanelLayout.onDestory();
        }
    }

    public CommentBarLayout getCommentBarLayout() {
        return mCommentBarLayout;
    }

    public InputPanelLayout getInputPanelLayout() {
        return mInputPanelLayout;
    }

    public InputBarLayout getInputBarLayout() {
        return mInputPanelLayout.getInputBarLayout();
    }

    public void setCache(String cache) {
        getInputPanelLayout().setCache(cache);
    }

    public void showCache(String cache) {
        getInputPanelLayout().showCache(cache);
        // After the input panel applies the cache, the comment bar takes the input field's
        // resulting text, so both show the same draft.
        getCommentBarLayout().setText(getInputBarLayout().getInputEdit().getText().toString());
    }

    public CommentPanelLayoutListener getCommentPanelLayoutListener() {
        return mCommentPanelLayoutListener;
    }

    public void setCommentPanelLayoutListener(CommentPanelLayoutListener commentPanelLayoutListener) {
        mCommentPanelLayoutListener = commentPanelLayoutListener;
    }

    @Override
    public int getResViewId() {
        return R.layout.layout_comment_input_panel;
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
