/*
 * Shows one comment with its paginated replies and lets the user reply, like, report, delete or
 * open a replier's profile. It opens either with a full CommentBean, which loads replies at once,
 * or with only a comment id, which first fetches the comment detail and then its replies. The
 * presenter owns the reply list that the adapter displays, and results come back through the View
 * callbacks. Unsent input drafts are kept in the input panel under a per-comment key and swapped
 * when the reply target changes or the screen pauses. On finish, the first list entry is posted on
 * the EventBus.
 */
package com.evratro.garlarel.ui.home.replylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lamfire.utils.StringUtils;
import com.garlarel.lib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.entity.FaceInfo;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.inputbar.InputPanelLayout;
import com.evratro.garlarel.ui.home.newdetail.MultiNewDetailAdapter;
import com.evratro.garlarel.view.StateView;
import com.evratro.mvpbase.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class CommentReplyActivity extends BaseActivity<CommentReplyPresenter> implements CommentReplyContract.View {

    /**
     * Intent extra keys: KEY_COMMENT carries a parcelable CommentBean, KEY_COMMENT_ID an int id
     * used only when no bean is given, and KEY_ARTICLE_ID the article id handed to the presenter.
     */
    public static final String KEY_COMMENT = "KEY_COMMENT";
    public static final String KEY_COMMENT_ID = "KEY_COMMENT_ID";
    public static final String KEY_ARTICLE_ID = "KEY_ARTICLE_ID";
    @BindView(R.id.comment_recycler)
    RecyclerView mCommentRecycler;
    @BindView(R.id.top_title_rly)
    RelativeLayout mTopTitleRly;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.input_panel_layout)
    InputPanelLayout mInputPanelLayout;
    @BindView(R.id.title_back_tv)
    TextView mTitleBackTv;
    @BindView(R.id.comment_title_tv)
    TextView mCommentTitleTv;
    @BindView(R.id.stateView)
    StateView mStateView;
    MultiNewDetailAdapter mMultiNewDetailAdapter;


    /**
     * -1 means a CommentBean came with the intent; any other value is the id whose detail must be
     * fetched before replies can load.
     */
    int mCommentId = -1;
    /**
     * Comment whose input draft is currently shown, used to build the cache key when saving or
     * switching drafts.
     */
    private CommentBean currentCommentBean;


    public static void startCommentReplyActivity(Context context, CommentBean commentBean
            , int articleId) {
        Intent intent = new Intent(context, CommentReplyActivity.class);
        intent.putExtra(KEY_COMMENT, commentBean);
        intent.putExtra(KEY_ARTICLE_ID, articleId);
        context.startActivity(intent);
    }

    public static void startCommentReplyActivity(Context context, int commentId, int articleId) {
        Intent intent = new Intent(context, CommentReplyActivity.class);
        intent.putExtra(KEY_COMMENT_ID, commentId);
        intent.putExtra(KEY_ARTICLE_ID, articleId);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comment_reply;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 带有Comment时直接加载回复列表，否则先按评论Id获取评论详情
        overridePendingTransition(R.anim.dialog_enter, 0);
        // Must run before the mCommentId check below, because initPresenter is what reads the
        // intent and sets mCommentId.
        initPresenter();
        initRecyclerView();
        initInputPanelLayout();

        // Bean path: the presenter already has the comment detail, so the content is shown and
        // replies load straight away.
        if (mCommentId == -1) {
            mStateView.showContent();
            getPresenter().getArticleCommentReplys();
        } else {
            mStateView.showProgress();
            // The retry only refetches the detail; replies are requested later from
            // commentDetailSuccess.
            mStateView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mStateView.showProgress();
                    getPresenter().getArticleCommentsDetail(mCommentId);
                }
            });
            // Sending stays disabled until the detail arrives, because the send handler reads the
            // presenter's comment detail id.
            mInputPanelLayout.getInputBarLayout().setInputBarEnabled(false);
            getPresenter().getArticleCommentsDetail(mCommentId);
        }

        showCache(currentCommentBean);
    }

    /**
     * 初始化Presenter相关
     */
    private void initPresenter() {
        CommentBean commentBean = getIntent().getParcelableExtra(KEY_COMMENT);
        this.currentCommentBean = commentBean;
        if (commentBean != null) {
            initHomeComment(commentBean);
        } else {
            mCommentId = getIntent().getIntExtra(KEY_COMMENT_ID, -1);
        }
    }

    @Override
    public void commentDetailSuccess(CommentBean commentBean) {
        mStateView.showContent();
        initHomeComment(commentBean);
        mInputPanelLayout.getInputBarLayout().setInputBarEnabled(true);
        getPresenter().getArticleCommentReplys();
    }


    public void initHomeComment(CommentBean commentBean) {
        // Marks the comment with layout type 2 and as host before handing it to the presenter; the
        // article id defaults to -1 when the extra is missing.
        commentBean.setLayout_type(2);
        commentBean.setHost(true);
        getPresenter().setCommentDetail(commentBean);
        getPresenter().setArticleId(getIntent().getIntExtra(KEY_ARTICLE_ID, -1));
        //初始化头部评论回复数
        refreshTitle(commentBean.getReply_num());
    }

    /*
     * 初始化adapter
     * */
    private void initRecyclerView() {

        //初始化adapter
        mMultiNewDetailAdapter = new MultiNewDetailAdapter(getPresenter().getCommentReplyList());
        // The adapter shares the presenter's list object, so later changes only need a notify call
        // to be shown.
        mCommentRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mCommentRecycler.setAdapter(mMultiNewDetailAdapter);
        mCommentRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Returning false below lets the touch continue to the items; only ACTION_DOWN is
                // used to reset the input bar.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    //点击列表时通知输入栏点击了外部区域
                    mInputPanelLayout.getInputBarLayout().clickOutsideTouchableStateChange();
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
        mMultiNewDetailAdapter.addChildClickViewIds(R.id.comment_praise_cb, R.id.comment_report_tv, R.id.avatar_iv, R.id.del_tv);
        mMultiNewDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.comment_praise_cb:
                    // When logged in, the checkbox is disabled so repeated taps cannot send
                    // overlapping requests; it is passed to the presenter with the item position.
                    if (isLoginToLoginUI()) {
                        CheckBox checkBox = (CheckBox) view;
                        checkBox.setEnabled(false);
                        CommentBean commentBean = (CommentBean) adapter.getData().get(position);
                        // is_like greater than 0 means already liked, so the tap unlikes; 0 or
                        // less likes.
                        if (commentBean.getIs_like() > 0) {
                            //已点赞则取消点赞
                            getPresenter().articleCommentUnLike(position, commentBean, checkBox);
                        } else {
                            getPresenter().articleCommentLike(position, commentBean, checkBox);
                        }
                    } else {
                        // When isLoginToLoginUI returns false the checkbox has already toggled
                        // itself from the tap, so it is flipped back to keep its old state.
                        CheckBox checkBox = (CheckBox) view;
                        checkBox.setChecked(!checkBox.isChecked());
                    }


                    break;
                case R.id.comment_report_tv:
                    CommentBean commentBean = (CommentBean) adapter.getData().get(position);
                    new ReportPWindow.Builder(this)
                            .setReportId(commentBean.getId())
                            .setUserId(commentBean.getUser_id())
                            .setArticleName(commentBean.getNickname())
                            .articleCommentType()
                            .build().showAsDropDown(view);
                    break;
                case R.id.avatar_iv:
                    CommentBean replyBean = (CommentBean) adapter.getData().get(position);
                    PersonCenterActivity.Companion.startToPersonCenterActivity(CommentReplyActivity.this, replyBean.getUser_id());
                    break;
                case R.id.del_tv:
                    CommentBean delBean = (CommentBean) adapter.getData().get(position);
                    delComment(delBean);
                    break;
            }
        });
        mMultiNewDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a click position beyond the current data.
            if (adapter.getData().size() > position) {
                MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getData().get(position);
                // Items whose type is not 2, and position 0 even when its type is 2, clear any
                // reply target so the next send goes to the host comment.
                if (multiItemEntity.getItemType() != 2 || position == 0) {
                    mInputPanelLayout.getInputBarLayout().clearInputCommentState();
                } else {
                    // Saves the draft for the comment being typed to, then loads the clicked
                    // reply's draft and makes it the current comment.
                    set2Cache(currentCommentBean);
                    CommentBean commentBean = (CommentBean) multiItemEntity;
                    showCache(commentBean);
                    EditText inputEdit = mInputPanelLayout.getInputBarLayout().getInputEdit();
                    inputEdit.setHint("@" + commentBean.getNickname());
                    // The tag is read by the send handler, which uses it to choose which comment
                    // id the reply goes to.
                    inputEdit.setTag(commentBean);
                    mInputPanelLayout.getInputBarLayout().showSoftInput();
                }
            }
        });
        // Pull-to-refresh is off; paging goes only through load-more, which asks the presenter for
        // the next batch of replies.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getArticleCommentReplys();
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                if (oldState == RefreshState.LoadFinish) {
                    newState = RefreshState.None;
                }
            }
        });
    }


    private void initInputPanelLayout() {
        mInputPanelLayout.getInputBarLayout().setInputBarViewOnClickListener((imageView, inputEdit, layoutFaceView) -> {
            if (!isLoginToLoginUI()) {
                return;
            }

            // The target defaults to the host comment's id; a CommentBean tagged on the edit field
            // overrides it. For example, after tapping a reply with id 42, the tag holds that bean
            // and comment_id becomes 42.
            int comment_id = getPresenter().getCommentDetail().getId();
            if (inputEdit.getTag() != null) {
                comment_id = ((CommentBean) inputEdit.getTag()).getId();
            }
            String content = inputEdit.getText().toString();
            String faceKey = "";

            if (layoutFaceView.getTag() != null) {
                faceKey = ((FaceInfo) layoutFaceView.getTag()).getKey();
            }

            // A send needs text or a face key; if both are empty nothing is sent and no progress
            // dialog appears.
            if (TextUtils.isEmpty(content) && TextUtils.isEmpty(faceKey)) {
                return;
            }
            // This progress dialog is hidden by replySuccess, or by onFailure for codes 5 and 22.
            showProgress("评论中...", 15);
            getPresenter().commentReply(comment_id, content, faceKey);
        });
        mInputPanelLayout.getInputBarLayout().showSendBtn();
    }

    /*
     * 删除评论
     * */
    private void delComment(CommentBean commentBean) {
        // The presenter's delComment runs only after the user confirms; the dialog is dismissed
        // before the progress dialog is shown.
        new ConfirmDialog(this, 1)
                .setmTitle("确认删除吗？")
                .setContentGravity(Gravity.CENTER)
                .setConfirmListener(new ConfirmDialog.IActionListener() {
                    @Override
                    public void onAction(ConfirmDialog dialog, String from) {
                        dialog.dismiss();
                        showProgress("删除中...", 15);
                        getPresenter().delComment(commentBean);
                    }
                }).show();

    }

    /*
     * 刷新标题头信息
     * */
    private void refreshTitle(int reply_num) {
        try {
            // A count of 0 or less shows the no-replies text; for example 3 shows "3条回复".
            if (reply_num > 0) {
                mCommentTitleTv.setText(reply_num + "条回复");
            } else {
                mCommentTitleTv.setText("暂无回复");
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Saves the unsent draft for the current target when the screen pauses, so showCache can
        // restore it later.
        set2Cache(currentCommentBean);
    }


    @OnClick(R.id.title_back_tv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onFailure(int from, int code, String msg) {
        switch (from) {
            case 1:
                // Code 1 goes with the detail fetch and shows the state view's error, whose retry
                // listener was set in initData.
                mStateView.showErrorText();
                break;
            case 3:
                ToastUtil.showLong(getString(R.string.prarse_success));
                // fall through
            case 4:
                if (TextUtils.isEmpty(msg)){
                    ToastUtil.showLong(getString(R.string.prarise_failure));
                }else{
                    ToastUtil.showLong(msg);
                }
                break;
            case 5:
                ToastUtil.showLong("评论失败:" + msg);
                hideProgress();
                break;
            case 2:
                // Code 2 turns off load-more completely and ends the running load-more animation.
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishLoadMore();
                break;
            case 22:
                ToastUtil.showLong(getString(R.string.http_failure));
                hideProgress();
                break;

        }
    }

    @Override
    public void replySuccess(int replyNum) {
        hideProgress();
        refreshTitle(replyNum);
        mInputPanelLayout.getInputBarLayout().clearInputEdit();
        mInputPanelLayout.getInputBarLayout().clickOutsideTouchableStateChange();
        mMultiNewDetailAdapter.notifyDataSetChanged();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Scrolls to index 1, the first entry after index 0.
                mCommentRecycler.scrollToPosition(1);
            }
        });
    }

    @Override
    public void listLoadMore(int replyNum) {
        refreshTitle(replyNum);
        mMultiNewDetailAdapter.notifyDataSetChanged();
        // Stops the load-more animation; closeLoadMore is used instead when there is no more data.
        mRefreshLayout.finishLoadMore();
    }

    private void set2Cache(CommentBean bean) {
        String cacheKey = getCacheKey(bean);
        // A null bean gives a null key, so nothing is saved.
        if (!StringUtils.isEmpty(cacheKey)) {
            mInputPanelLayout.setCache(cacheKey);
        }
    }

    /**
     * Format for the draft cache key: comment id, then user id. For example, id 12 and user 7 give
     * "12_7".
     */
    private final String KEY = "%1$d_%2$d";

    private String getCacheKey(CommentBean bean) {
        String key = null;
        if (null != bean) {
            key = String.format(KEY, bean.getId(), bean.getUser_id());
        }
        return key;
    }

    private void showCache(CommentBean comment) {
        // Changes the current target even when comment is null; in that case a null key is passed
        // to the panel.
        this.currentCommentBean = comment;
        mInputPanelLayout.showCache(getCacheKey(comment));
    }

    @Override
    public void closeLoadMore() {
        // Marks the list as having no further pages so load-more stops triggering, then ends the
        // running animation.
        mRefreshLayout.setNoMoreData(true);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void likeCommentSuccess(int operation, int position) {
        // Operations 3 and 4 redraw only the changed row. Operation 22 passes its second argument
        // to refreshTitle as the reply count and then redraws the whole list.
        switch (operation) {
            case 3:
            case 4:
                mMultiNewDetailAdapter.notifyItemChanged(position);
                break;
            case 22:
                refreshTitle(position);
                hideProgress();
                mMultiNewDetailAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(); when the presenter's list is not empty, its first element is
        // posted on the default EventBus.
        if (getPresenter().getCommentReplyList() != null && getPresenter().getCommentReplyList().size() > 0) {
            EventBus.getDefault().post(getPresenter().getCommentReplyList().get(0));
        }
    }
}
