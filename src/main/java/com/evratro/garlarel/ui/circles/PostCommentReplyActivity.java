/*
 * Shows one comment's reply thread under a post and lets the user answer the comment itself or any
 * reply to it. The parcelled comment from the intent goes to PostCommentReplyPresenter, and the
 * presenter's reply list backs the adapter directly, so callbacks such as listLoadMore and
 * replySuccess only need to notify the adapter. Tapping a reply makes it the reply target: the
 * input edit's tag carries that comment to the send handler. Each target keeps its own unsent
 * draft under a key built from its id and user id. When the screen finishes, the list's first item
 * is posted on EventBus.
 */
package com.evratro.garlarel.ui.circles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lamfire.utils.StringUtils;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.entity.FaceInfo;
import com.evratro.garlarel.ui.circles.adapter.MultiPostDetailAdapter;
import com.evratro.garlarel.ui.circles.presenter.PostCommentReplyPresenter;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.inputbar.InputEditText;
import com.evratro.garlarel.ui.home.inputbar.PostCommentBarLayout;
import com.evratro.garlarel.ui.home.inputbar.PostCommentPanelLayout;
import com.evratro.garlarel.ui.home.replylist.CommentReplyContract;
import com.evratro.garlarel.view.StateView;
import com.evratro.mvpbase.mvputils.ActivityUtil;
import com.evratro.mvpbase.mvputils.SoftKeyBoardListener;
import com.evratro.mvpbase.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class PostCommentReplyActivity extends BaseActivity<PostCommentReplyPresenter> implements CommentReplyContract.View {

    public static final String KEY_COMMENT = "KEY_COMMENT";
    public static final String KEY_COMMENT_ID = "KEY_COMMENT_ID";
    public static final String KEY_POST_ID = "KEY_POST_ID";
    public static final String KEY_POST_TYPE_ID = "KEY_POST_TYPE_ID";

    @BindView(R.id.comment_recycler)
    RecyclerView mCommentRecycler;

    @BindView(R.id.top_title_rly)
    RelativeLayout mTopTitleRly;

    @BindView(com.eldebex.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.title_back_tv)
    TextView mTitleBackTv;
    @BindView(R.id.comment_title_tv)
    TextView mCommentTitleTv;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView stateView;
    @BindView(R.id.comment_panel_layout)
    PostCommentPanelLayout commentPanelLayout;

    /**
     * Wraps the presenter's reply list rather than a copy, so every change the presenter makes
     * shows up after a notify call.
     */
    MultiPostDetailAdapter mMultiNewDetailAdapter;
    private SoftKeyBoardListener mSoftKeyBoardListener;

    /**
     * Starts the screen for a fully loaded comment, so its reply count can fill the title before
     * any replies load.
     */
    public static void startCommentReplyActivity(Context context, CommentBean commentBean, int postId, int postTypeId) {
        Intent intent = new Intent(context, PostCommentReplyActivity.class);
        intent.putExtra(KEY_COMMENT, commentBean);
        intent.putExtra(KEY_POST_ID, postId);
        intent.putExtra(KEY_POST_TYPE_ID, postTypeId);
        context.startActivity(intent);
    }

    /**
     * Only the comment's id is known here, so a comment holding just that id is parcelled into
     * KEY_COMMENT: the replies load by it and a reply goes to it.
     */
    public static void startCommentReplyActivity(Context context, int postId, int commentId, int postTypeId) {
        Intent intent = new Intent(context, PostCommentReplyActivity.class);
        CommentBean commentBean = new CommentBean();
        commentBean.setId(commentId);
        intent.putExtra(KEY_COMMENT, commentBean);
        intent.putExtra(KEY_POST_ID, postId);
        intent.putExtra(KEY_COMMENT_ID, commentId);
        intent.putExtra(KEY_POST_TYPE_ID, postTypeId);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment_reply2;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initStateView();

        // KEY_COMMENT must be present, because the bean is used right away; both starters put it
        // in the intent.
        currentCommentBean = getIntent().getParcelableExtra(KEY_COMMENT);
        currentCommentBean.setLayout_type(2);
        currentCommentBean.setHost(true);
        // The id of this comment is the default reply target when the input edit has no tag.
        getPresenter().setCommentDetail(currentCommentBean);
        refreshTitle(currentCommentBean.getReply_num());

        // Without the extra, the post id falls back to -1.
        getPresenter().setPostId(getIntent().getIntExtra(KEY_POST_ID, -1));
        getPresenter().setPostType(ActivityUtil.getInt(this, KEY_POST_TYPE_ID));

        mMultiNewDetailAdapter = new MultiPostDetailAdapter(getPresenter().getCommentReplyList());
        mMultiNewDetailAdapter.setTag(1);

        mCommentRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mCommentRecycler.setAdapter(mMultiNewDetailAdapter);
        mCommentRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Any touch that starts on the list collapses the input panel. Returning false
                // lets the RecyclerView still scroll and dispatch item clicks.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    // 关闭输入界面
                    commentPanelLayout.getInputPanelLayout().getInputBarLayout().clickOutsideTouchableStateChange();
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Only these child views raise item-child clicks, and the switch below handles exactly
        // these ids.
        mMultiNewDetailAdapter.addChildClickViewIds(R.id.comment_praise_cb, R.id.comment_praise_count_tv, R.id.comment_report_tv, R.id.avatar_iv, R.id.del_tv);
        mMultiNewDetailAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {

            Object object;
            int reportType = -1;
            CommentBean itemBean;
            switch (view.getId()) {
                case R.id.avatar_iv:
                    object = view.getTag();
                    // The avatar view carries its CommentBean as a tag; any other tag value is
                    // ignored.
                    if (object instanceof CommentBean){
                        PersonCenterActivity.Companion.startToPersonCenterActivity(this,((CommentBean) object).getUser_id());
                    }
                    break;
                case R.id.comment_praise_cb:
                case R.id.comment_praise_count_tv:
                    // Liking needs a logged-in user; otherwise isLoginToLoginUI takes over and
                    // nothing is sent.
                    if (isLoginToLoginUI()){
                        itemBean = (CommentBean) baseQuickAdapter.getData().get(position);
                        getPresenter().postCommentLike(position, itemBean);
                    }
                    break;
                case R.id.del_tv:
                    itemBean = (CommentBean) baseQuickAdapter.getData().get(position);
                    delComment(itemBean);
                    break;
                case R.id.comment_report_tv:
                    // The report type depends only on the post type: post type 0 gives 4, and any
                    // other value gives 6.
                    reportType = getPresenter().getPostType() == 0 ? 4 : 6;
                    itemBean = (CommentBean) baseQuickAdapter.getData().get(position);
                    new ReportPWindow.Builder(this)
                            .setReportId(itemBean.getId())
                            .setUserId(itemBean.getUser_id())
                            .setArticleName(itemBean.getNickname())
                            .setReportType(reportType)
                            .build()
                            .showAsDropDown(view);

                    break;
            }
        });

        mMultiNewDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Stops a click whose position lies past the end of the list from indexing into it.
            if (adapter.getData().size() <= position) {
                return;
            }
            MultiItemEntity mulItem = (MultiItemEntity) adapter.getData().get(position);
            // Only items of type 2 other than position 0 become reply targets; any other tap just
            // clears the input state.
            if (mulItem.getItemType() != 2 || position == 0) {
                commentPanelLayout.getInputPanelLayout().getInputBarLayout().clearInputCommentState();
                return;
            }
            // Saves the draft for the old target before showCache below switches
            // currentCommentBean to the tapped reply.
            set2Cache(currentCommentBean);

            CommentBean replyBean = (CommentBean) mulItem;
            showCache(replyBean);
            EditText inputEditText = commentPanelLayout.getInputPanelLayout().getInputBarLayout().getInputEdit();
            inputEditText.setHint("@" + replyBean.getNickname());
            // The send handler reads this tag to address the reply to this comment instead of the
            // main one.
            inputEditText.setTag(replyBean);

            commentPanelLayout.getInputPanelLayout().getInputBarLayout().showSoftInput();

            commentPanelLayout.showInputBarLayout(replyBean);
        });

        // Pull-to-refresh is off, so new pages arrive only through load-more.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more asks the presenter for the next page; the result comes back
                // through listLoadMore, closeLoadMore or onFailure.
                getPresenter().getPostCommentReplys();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                if (oldState == RefreshState.LoadFinish) {
                    oldState = RefreshState.None;
                }
            }
        });

        initCommentBarLayout();
        initKeyBoard();

        commentPanelLayout.getInputPanelLayout().getInputBarLayout().showSendBtn();
        // The first page is requested only after the adapter and listeners exist, and showCache
        // then restores any saved draft for the main comment.
        getPresenter().getPostCommentReplys();
        showCache(currentCommentBean);
    }

    private void initKeyBoard() {
        mSoftKeyBoardListener = new SoftKeyBoardListener(this);
        mSoftKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.i(TAG, "软键盘弹起 height=" + height);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.i(TAG, "软键盘隐藏 height=" + height);
                // Closing the keyboard always switches the panel back to the collapsed comment
                // bar.
                commentPanelLayout.showCommentBarLayout();
            }
        });
    }


    private PostCommentBarLayout mCommentBarLayout;

    private void initCommentBarLayout() {
        mCommentBarLayout = commentPanelLayout.getCommentBarLayout();
        // The bar stays disabled until listLoadMore reports the first loaded page.
        mCommentBarLayout.setCommentBarEnabled(false);
        commentPanelLayout.setCommentPanelLayoutListener(new PostCommentPanelLayout.CommentPanelLayoutListener() {
            @Override
            public void showCommentBar() {

            }

            @Override
            public void showInputBar() {

            }

        });
        InputEditText inputEditText = findViewById(R.id.input_edit);
        // Pressing back inside the edit collapses the panel instead of leaving the input open.
        inputEditText.setBackListener(inputEdit -> commentPanelLayout.showCommentBarLayout());
        mCommentBarLayout.setCommentBarLayoutClickListener(v -> {
            if (v.getId() == R.id.inputbar_edit) {
                commentPanelLayout.showInputBarLayout(currentCommentBean);
            }
        });
        commentPanelLayout.getInputPanelLayout().getInputBarLayout().setInputBarViewOnClickListener((v, inputEdit, faceView) -> {

            if (isLoginToLoginUI()) {
                // Blocks repeat taps for 2000 ms. An empty-input rejection below also leaves the
                // button disabled for that time.
                v.setEnabled(false);
                getHandler().postDelayed(() -> v.setEnabled(true), 2000);

                // Reply target: the main comment's id, unless a tapped reply was stored in the
                // edit's tag.
                int replyId = getPresenter().getCommentDetail().getId();
                if (null != inputEdit.getTag()) {
                    CommentBean commentBean = (CommentBean) inputEdit.getTag();
                    replyId = commentBean.getId();
                }
                String content = inputEdit.getText().toString();
                String emoji = "";
                // A chosen face is sent as its key, so a face alone with no text still passes the
                // emptiness check.
                if (faceView != null && null != faceView.getTag()) {
                    emoji = ((FaceInfo) faceView.getTag()).getKey();
                }
                if (StringUtils.isEmpty(content) && StringUtils.isEmpty(emoji)) {
                    ToastUtil.show("请输入评论内容!", Toast.LENGTH_SHORT);
                    return;
                }

                // The progress dialog stays up until replySuccess or a likeCommentSuccess callback
                // hides it.
                showProgress("发送中...", 15);
                getPresenter().commentReply(replyId, content, emoji);
            }
        });

    }


    private void initStateView() {

        stateView.showProgress();
        stateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.showProgress();
                getPresenter().getPostCommentReplys();
            }
        });

    }

    /**
     * Asks for confirmation first. The comment rides on the dialog's tag, and the presenter is
     * called only on confirm.
     */
    private void delComment(CommentBean commentBean) {
        new ConfirmDialog(this, 1).setmTitle("确认删除吗？")
                .setTag(commentBean)
                .setContentGravity(Gravity.CENTER)
                .setConfirmListener(new ConfirmDialog.IActionListener() {
                    @Override
                    public void onAction(ConfirmDialog dialog, String content) {
                        CommentBean comment = (CommentBean) dialog.getTag();
                        dialog.dismiss();
                        showProgress("删除中...", 15);
                        getPresenter().delComment(comment);
                    }
                })
                .show();
    }

    @Override
    public void commentDetailSuccess(CommentBean commentBean) {

    }

    /**
     * For example, a count of 5 shows "5条回复", while 0 or a negative count shows "暂无回复".
     */
    private void refreshTitle(int replyCount) {
        if (replyCount > 0) {
            mCommentTitleTv.setText(replyCount + "条回复");
        } else {
            mCommentTitleTv.setText("暂无回复");
        }
    }

    @Override
    public void replySuccess(int replyCount) {
        hideProgress();
        // Re-enables the input bar, then clears and collapses it, so the next reply starts empty.
        commentPanelLayout.getInputPanelLayout().getInputBarLayout().setInputBarEnabled(true);
        refreshTitle(replyCount);
        commentPanelLayout.getInputPanelLayout().getInputBarLayout().clearInputEdit();
        commentPanelLayout.getInputPanelLayout().getInputBarLayout().clickOutsideTouchableStateChange();
        mMultiNewDetailAdapter.notifyDataSetChanged();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Scrolls to the row right after position 0.
                mCommentRecycler.scrollToPosition(1);
            }
        });
    }

    @Override
    public void listLoadMore(int replyCount) {
        stateView.showContent();
        // Enables the comment bar that initCommentBarLayout disabled, now that replies have
        // loaded.
        mCommentBarLayout.setCommentBarEnabled(true);
        refreshTitle(replyCount);
        mMultiNewDetailAdapter.notifyDataSetChanged();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void closeLoadMore() {
        // The presenter calls this once no pages remain, so further pull-ups do nothing.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void likeCommentSuccess(int action, int value) {
        // Action 22 gives a new reply count and refreshes the whole list. Action 3 gives an
        // adapter position and redraws only that row.
        switch (action) {
            case 22:
                refreshTitle(value);
                hideProgress();
                mMultiNewDetailAdapter.notifyDataSetChanged();
                break;
            case 3:
                mMultiNewDetailAdapter.notifyItemChanged(value);
                break;
        }
    }

    @Override
    public void onFailure(int action, int code, String msg) {
        // Every failure re-enables the input bar, whichever action failed.
        commentPanelLayout.getInputPanelLayout().getInputBarLayout().setInputBarEnabled(true);
        switch (action) {
            case 2:
                // When a page load fails, load-more stops and the state view shows its error,
                // whose retry button reloads.
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishLoadMore();
                stateView.showErrorText();
                break;
            case 3:
                ToastUtil.showLong(getString(R.string.prarse_success));
                // fall through
            case 4:
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.showLong(getString(R.string.prarise_failure));
                } else {
                    ToastUtil.showLong(msg);
                }
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen saves the draft for whichever comment is the current target.
        set2Cache(currentCommentBean);
    }

    private void set2Cache(CommentBean cacheCommentBean) {
        String cacheKey = getCacheKey(cacheCommentBean);
        if (!StringUtils.isEmpty(cacheKey)) {
            commentPanelLayout.getInputPanelLayout().setCache(cacheKey);
        }
    }

    /**
     * Id 15 and user id 7 give the key "15_7". A null comment gives null, and set2Cache then
     * stores nothing.
     */
    private String getCacheKey(CommentBean commentBean) {
        return (commentBean != null)
                ? String.format(KEY, commentBean.getId(), commentBean.getUser_id())
                : null;
    }

    private final String KEY = "%1$d_%2$d";

    /**
     * Switches the reply target and restores that target's saved draft into the input panel.
     */
    private void showCache(CommentBean commentBean) {
        currentCommentBean = commentBean;
        commentPanelLayout.getInputPanelLayout().showCache(getCacheKey(commentBean));
    }

    private CommentBean currentCommentBean;

    @OnClick(R.id.title_back_tv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mSoftKeyBoardListener) {
            mSoftKeyBoardListener.destroy();
        }
    }

    @Override
    public void finish() {
        // Requires the presenter's list to hold at least one item by this point, since get(0) is
        // read before the screen closes.
        EventBus.getDefault().post(getPresenter().getCommentReplyList().get(0));
        super.finish();
    }
}
