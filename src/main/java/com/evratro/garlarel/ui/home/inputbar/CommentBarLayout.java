/*
 * Collapsed comment bar: a text field, praise and collect check boxes, message and share icons,
 * and two count labels, inflated from layout_comment_input_bar and bound by
 * CommentBarLayout_ViewBinding. Clicks on the five clickable views all arrive at onViewClicked and
 * are forwarded, with the clicked view, to a single CommentBarLayoutClickListener if one is set,
 * so callers tell the views apart by id. Text and counts are pushed in from outside; the bar keeps
 * no state of its own beyond its views.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.common.Utils;
import com.evratro.mvpbase.view.base.BaseLayout;

public class CommentBarLayout extends BaseLayout {

    @BindView(R.id.inputbar_edit)
    EditText mInputEdit;
    @BindView(R.id.prarse_iv)
    CheckBox mPrarseIv;
    @BindView(R.id.comment_collect_iv)
    CheckBox mCommentCollectIv;
    @BindView(R.id.comment_msg_iv)
    ImageView mCommentMsgIv;
    @BindView(R.id.comment_share_iv)
    ImageView mCommentShareIv;
    @BindView(R.id.prarse_count_tv)
    TextView mPrarseCountTv;
    @BindView(R.id.comment_count_tv)
    TextView mCommentCountTv;
    CommentBarLayoutClickListener mCommentBarLayoutClickListener;

    public CommentBarLayout(Context context) {
        super(context);
    }

    public CommentBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initData(View view) {
    }

    /**
     * 设置文字
     */
    public void setText(String text) {
        mInputEdit.setText(text);
    }

    /**
     * 获取文字
     */
    public String getText() {
        return mInputEdit.getText().toString();
    }

    /**
     * 设置评论栏是否可用
     */
    public void setCommentBarEnabled(boolean enabled) {
        // Only the five clickable views are toggled; the two count labels keep their current
        // state.
        mInputEdit.setEnabled(enabled);
        mPrarseIv.setEnabled(enabled);
        mCommentCollectIv.setEnabled(enabled);
        mCommentMsgIv.setEnabled(enabled);
        mCommentShareIv.setEnabled(enabled);
    }

    @OnClick({R.id.inputbar_edit, R.id.prarse_iv, R.id.comment_collect_iv, R.id.comment_msg_iv, R.id.comment_share_iv})
    public void onViewClicked(View view) {
        // The listener is optional; with none set, the click goes nowhere. Rapid repeat taps are
        // already filtered by the binding's debouncing listeners before reaching here.
        if (mCommentBarLayoutClickListener != null) {
            mCommentBarLayoutClickListener.onViewClicked(view);
        }
        switch (view.getId()) {

        }
    }

    @Override
    public int getResViewId() {
        return R.layout.layout_comment_input_bar;
    }

    public void setPrarseCount(int prarseCount) {
        // The number is turned into display text by Utils.toCountStrings, which also receives the
        // label it is meant for.
        mPrarseCountTv.setText(Utils.toCountStrings(prarseCount, mPrarseCountTv));
    }

    public void setCommentCount(int commentCount) {
        mCommentCountTv.setText(Utils.toCountStrings(commentCount, mCommentCountTv));
    }

    /**
     * The check boxes are handed out so callers can read or set their checked state directly.
     */
    public CheckBox getPrarseCheckBox() {
        return mPrarseIv;
    }

    public CheckBox getCommentCollectCheckBox() {
        return mCommentCollectIv;
    }

    public CommentBarLayoutClickListener getCommentBarLayoutClickListener() {
        return mCommentBarLayoutClickListener;
    }

    public void setCommentBarLayoutClickListener(CommentBarLayoutClickListener commentBarLayoutClickListener) {
        mCommentBarLayoutClickListener = commentBarLayoutClickListener;
    }

    public interface CommentBarLayoutClickListener {
        void onViewClicked(View view);
    }
}
