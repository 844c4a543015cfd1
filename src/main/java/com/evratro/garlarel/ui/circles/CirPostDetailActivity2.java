/*
 * Shows one circle post with its comment list, and lets the user like, collect, share, report,
 * delete and reply to it or its comments. initData builds the views, stores the post id in the
 * presenter and requests the detail. OnGetCirNewsDetailSuccess then fills the header, enables the
 * comment bar, restores the saved draft and asks for the first comment page. Presenter results
 * come back through notifySuccessUI type codes, OnPostCommentListSuccess and onReqFaile, and
 * EventBus events keep comments in step with the reply screen. Shared state includes
 * jumpToReplyBean (the reply target), mToType (a one-shot scroll request) and mCollectCbx (a
 * pending collect toggle).
 */
package com.evratro.garlarel.ui.circles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.ConfigUtil;
import com.evratro.garlarel.model.entity.FaceInfo;
import com.evratro.garlarel.ui.circles.adapter.MultiPostDetailAdapter;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.bean.PostRecomBean;
import com.evratro.garlarel.ui.circles.event.ClickCommentEvent;
import com.evratro.garlarel.ui.circles.presenter.PostDetailPresenter;
import com.evratro.garlarel.ui.circles.presenter.pcallback.CirNewsDetailCallBack;
import com.evratro.garlarel.ui.circles.response.PostCommentListResp;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.home.common.PopupList;
import com.evratro.garlarel.ui.home.inputbar.InputEditText;
import com.evratro.garlarel.ui.home.inputbar.PostCommentBarLayout;
import com.evratro.garlarel.ui.home.inputbar.PostCommentPanelLayout;
import com.evratro.garlarel.ui.share.bean.ShareBean;
import com.evratro.garlarel.view.CirPostDetailHeaderView;
import com.evratro.garlarel.view.StateView;
import com.evratro.mvpbase.ActivityManager;
import com.evratro.mvpbase.mvputils.ActivityUtil;
import com.evratro.mvpbase.mvputils.SoftKeyBoardListener;
import com.evratro.mvpbase.mvputils.TextUtil;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

/**
 * 吧帖详情(含评论区)
 */
public class CirPostDetailActivity2 extends BaseActivity<PostDetailPresenter>
        implements CirNewsDetailCallBack.View {

    /**
     * Intent extra keys. startNewsDetailActivity writes the id, model and to-comment keys, and
     * getPostId and getModel read them back from the intent.
     */
    public static final String KEY_NEWS_ID = "KEY_NEWS_ID";
    public static final String KEY_NEWS_DETAIL = "KEY_NEWS_DETAIL";
    public static final String KEY_MODEL = "KEY_MODEL";
    public static final String KEY_TO_COMMENT = "KEY_TO_COMMENT";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(com.eldebex.R.id.headIv)
    ImageView headIv;
    @BindView(R.id.author_tv)
    TextView authorTv;
    @BindView(R.id.follow_cbx)
    CheckBox followCbx;
    @BindView(R.id.comment_panel_layout)
    PostCommentPanelLayout mCommentPanelLayout;
    @BindView(R.id.comment_recycler)
    RecyclerView mCommentRecycler;
    @BindView(R.id.cover_tv)
    View mCoverTv;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView mStateView;
    protected CirPostDetailHeaderView mHeaderView;
    private MultiPostDetailAdapter mMultiNewDetailAdapter;
    private SoftKeyBoardListener mSoftKeyBoardListener;
    /**
     * Passed to the comment panel as the maximum input length.
     */
    private final int COMMENT_MAX_LENGTH = 500;
    /**
     * Positional format for the draft cache key: user id, then post id, joined by an underscore.
     * For example, user 12 and post 345 give "12_345".
     */
    private final String KEY = "%1$s_%2$s";
    /**
     * Copied from the KEY_TO_COMMENT extra, or -1 when the extra is absent. A value of 1 asks for
     * a scroll to the comments once they load. scrollToPosition sets it back to -1, so each
     * request scrolls once.
     */
    private int mToType;
    private PostCommentBarLayout mCommentBarLayout;
    /**
     * Comment that the input bar and postComment treat as the reply target. It is set by a row
     * tap, a reply-count tap or a ClickCommentEvent, and cleared when the soft keyboard hides.
     */
    private CommentBean jumpToReplyBean;
    /**
     * Opening source, read from KEY_MODEL by getModel. A value of 0 selects the article report
     * types (3 and 4); any other value selects the post report types (5 and 6). It is also sent
     * with every like request.
     */
    private int model;//来自哪里
    @BindView(R.id.user_info_rl)
    RelativeLayout userInfoRl;
    private RefreshLayout mRefreshLayout;
    /**
     * Collect checkbox that stays disabled while its request is pending. notifySuccessUI(6) or
     * onReqFaile re-enables it and sets this field back to null.
     */
    private CheckBox mCollectCbx;

    @Override
    public void setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, SkinCompatResources.getColor(getContext(), R.color.white));
    }

    /**
     * The context should be an Activity, because the intent adds no FLAG_ACTIVITY_NEW_TASK flag.
     */
    public static void startNewsDetailActivity(Context mContext, int newsId, int model, int toComment){
        Intent intent = new Intent(mContext, CirPostDetailActivity2.class);
        intent.putExtra(KEY_NEWS_ID, newsId);
        intent.putExtra(KEY_MODEL, model);
        intent.putExtra(KEY_TO_COMMENT, toComment);
        mContext.startActivity(intent);
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_news_detail2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here. initRecycler creates mHeaderView, which initRefreshLayout then uses
        // for the follow listener. The post id must be set before getNewsDetail, because that
        // request reads the id back from the presenter.
        initStateView();
        initRecycler();//配置列表
        initRefreshLayout();
        initCommentBarLayout();
        getPresenter().setPost_id(getPostId());
        getNewsDetail(getModel());
    }

    /**
     * Reloads the detail and restarts comment paging only when a post id is known. It clears the
     * loading flag first so the next-page request is not skipped.
     */
    private void getData(){
        if(getPresenter().getPost_id() != 0){
            getNewsDetail(getModel());
            getPresenter().getPaginationParam().setIsloading(false);
            getPresenter().getNextPageData();
        }
    }
    /**
     * Reads the extra again on each call and also stores it in the field model, which the click
     * handlers read later.
     */
    private int getModel() {
        model = ActivityUtil.getInt(this, KEY_MODEL);
        return model;
    }
    /**
     * 获取文章详情
     *
     * @param model 为了区分是哪里打开的文章
     */
    private void getNewsDetail(int model) {
        // The model argument is not used; the request uses only the post id stored in the
        // presenter.
        getPresenter().getCirNewsDetail(getPresenter().getPost_id());
    }

    /**
     * Besides returning the id, this reloads mToType from the intent. A later call would re-arm
     * the one-shot scroll. It is called from both initRecycler and initData, and both calls happen
     * before any scroll.
     */
    private int getPostId() {
        int newsId = ActivityUtil.getInt(this, KEY_NEWS_ID);
        mToType = getIntent().getIntExtra(KEY_TO_COMMENT, -1);//定位到评论
        return newsId;
    }

    /**
     * 配置加载中
     */
    private void initStateView() {
        // The title row is centered, and its right margin is set to the back icon's width so the
        // icon on the left is mirrored on the right.
        userInfoRl.setVisibility(View.VISIBLE);
        userInfoRl.setGravity(Gravity.CENTER);
        ((ViewGroup.MarginLayoutParams) userInfoRl.getLayoutParams()).rightMargin = ViewUtil.Companion.getViewWidth(backIv);
        mStateView.showProgress();
        // A retry shows the spinner again and requests the detail once more, using the cached
        // model field.
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showProgress();
                getNewsDetail(model);
            }
        });
    }

    /**
     * 配置文章列表
     */
    private void initRecycler() {
        // The header holds the post body and its action buttons. It stays hidden (see below) until
        // OnGetCirNewsDetailSuccess makes it visible.
        mHeaderView = new CirPostDetailHeaderView(this);
        mHeaderView.setNewDetailOnClickListener(new CirPostDetailHeaderView.NewDetailOnClickListener() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.toCirTv://进入圈子
                    case R.id.logoIv://进入圈子
                        // The circle link does nothing until the post detail has loaded.
                        if (getPresenter().getPostInfo() != null) {
                            CirNewsActivity.startCirNewsActivity(CirPostDetailActivity2.this, model,
                                    getPresenter().getPostInfo().getRelation_id(),
                                    getPresenter().getPostInfo().getRelation_name());
                        }
                        break;
                    case com.eldebex.R.id.deleteIv://删除
                        // After confirmation, delPost runs. On success, delPostSuccess notifies
                        // listeners and closes the screen.
                        new ConfirmDialog(CirPostDetailActivity2.this, 1).setBigTitle("确定要删除该贴吗?")
                                .setConfirmText("确定")
                                .setCancelText("取消")
                                .setConfirmListener(new ConfirmDialog.IActionListener() {
                                    @Override
                                    public void onAction(ConfirmDialog popWindow, String num) {
                                        popWindow.dismiss();
                                        getPresenter().delPost(getPresenter().getPost_id());
                                    }
                                })
                                .show();
                        break;
                    case R.id.zanTv:
                        // The like view in the header must be a CheckBox, because zan disables it
                        // or reverts its toggle.
                        CheckBox showZanCb = (CheckBox) view;
                        zan(showZanCb);
                        break;
                    case R.id.shareTv://分享
                        toShare();
                        break;
                    case R.id.commentTv://评论
                        mCommentPanelLayout.showInputBarLayout(jumpToReplyBean);
                        break;
                    case R.id.comment_report_tv://举报
                        if (isLoginToLoginUI()) {
                            // Reporting needs a login. Tapping the collect entry in the report
                            // popup (flag 0) flips is_collect locally between 1 and 0; for
                            // example, 1 becomes 0.
                            int reportType = model == 0 ? 3 : 5;//3:文章举报，5：吧贴举报
                            new ReportPWindow.Builder(CirPostDetailActivity2.this)
                                    .setReportId(getPresenter().getPostInfo().getId())
                                    .setUserId(getPresenter().getPostInfo().getUser_id())
                                    .setArticleName(getPresenter().getPostInfo().getNickname())
                                    .setReportType(reportType)
                                    .showCollection(true, getPresenter().getPostInfo().getIs_collect())
                                    .setOnClick(new ReportPWindow.OnClickListener() {
                                        @Override
                                        public void requestReport(int flag) {
                                            if (flag == 0) {
                                                getPresenter().getPostInfo().setIs_collect(getPresenter().getPostInfo().getIs_collect() == 1 ? 0 : 1);
                                            }
                                        }
                                    })
                                    .build()
                                    .showAsDropDown(view);
                        }
                        break;
                }
            }
        });
        // Later changes go through the presenter's list followed by notifyDataSetChanged, not
        // through adapter setters.
        mMultiNewDetailAdapter = new MultiPostDetailAdapter(getPresenter().getNewDetaiList());
        mMultiNewDetailAdapter.setModel(getModel());
        mMultiNewDetailAdapter.setPostId(getPostId());
        mCommentRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The header takes adapter position 0, so data index i is shown at adapter position i + 1,
        // which scrollToPosition relies on.
        mMultiNewDetailAdapter.addHeaderView(mHeaderView);
        mHeaderView.setVisibility(View.GONE);
        // Runs after a comment is deleted from the adapter. It removes the comment, decrements the
        // post's comment count (for example, 10 becomes 9), refreshes the header and posts the
        // updated post.
        mMultiNewDetailAdapter.setPresenterCallBack(comment -> {
            getPresenter().removeComment(comment);
            getPresenter().updateNewDetail();
            getPresenter().getPostInfo().setComment_num(getPresenter().getPostInfo().getComment_num() - 1);
            refreshCommentBar(getPresenter().getPostInfo());
            mMultiNewDetailAdapter.notifyDataSetChanged();
            //直接返回到列表，需要通知列表刷新，否则点击返回后，帖子评论数不会变化
            EventBus.getDefault().post(getPresenter().getPostInfo());
        });
        mCommentRecycler.setAdapter(mMultiNewDetailAdapter);
        // Tapping a first-level comment makes it the reply target even if the user then picks
        // Copy. It stays the target until the keyboard hides.
        mMultiNewDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity multiItemEntity = (MultiItemEntity) adapter.getData().get(position);
            if (multiItemEntity.getItemType() == 2) {//弹出对一级评论的操作
                jumpToReplyBean = (CommentBean) multiItemEntity;
                showPopupList(view, jumpToReplyBean);
            }
        });
        // Only the view ids registered here reach the child click listener below.
        mMultiNewDetailAdapter.addChildClickViewIds(R.id.comment_praise_cb, R.id.comment_reply_count, R.id.comment_report_tv, R.id.avatar_iv, R.id.del_tv);
        mMultiNewDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.avatar_iv://进入个人中心
                    // The avatar's comment comes from the view tag rather than from the position.
                    CommentBean commentBean0 = (CommentBean) view.getTag();
                    toPersonCenter(commentBean0.getUser_id());
                    break;
                case R.id.comment_praise_cb://点赞
                    if (isLoginToLoginUI()) {
                        CommentBean commentBean = (CommentBean) adapter.getData().get(position);
                        // Like type 7 is used for comments, compared with 5 for the post in zan
                        // and 6 for collect. The requested state is the opposite of is_like (1
                        // gives 0, 0 gives 1), and the bean is passed so it can be updated.
                        getPresenter().postLike(commentBean.getId(), 7, model, commentBean.getIs_like() == 1 ? 0 : 1, commentBean);

                    }
                    break;
                case R.id.comment_report_tv://举报评论
                    int reportType = model == 0 ? 4 : 6;//4:文章评论，6：吧帖评论
                    CommentBean commentBean1 = (CommentBean) adapter.getData().get(position);
                    new ReportPWindow.Builder(CirPostDetailActivity2.this)
                            .setReportId(commentBean1.getId())
                            .setUserId(commentBean1.getUser_id())
                            .setArticleName(commentBean1.getNickname())
                            .setReportType(reportType)
                            .build()
                            .showAsDropDown(view);
                    break;
                case R.id.del_tv://删除评论
                    delComment((CommentBean) adapter.getData().get(position));
                    break;
                case R.id.comment_reply_count://评论回复
                    // Keeping this comment as the target lets onEvent(CommentBean) from the reply
                    // screen match it by id and update its counts.
                    jumpToReplyBean = (CommentBean) adapter.getData().get(position);
                    PostCommentReplyActivity.startCommentReplyActivity(getContext(), (CommentBean) adapter.getData().get(position), getPresenter().getPostInfo().getId(), model);
                    break;
            }
        });
        // Grants reading points once, when the header's bottom section comes into view. totalDy
        // adds up every scroll delta since the listener was attached. For example, totalDy 600
        // plus a recycler height of 1200 gives 1800; if mHeadBottomLly's bottom is 1700, then 1700
        // <= 1800 and the bonus fires.
        mCommentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean show = true;
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //  SCROLL_STATE_IDLE，表示 RecyclerView 处于静止状态
                //  SCROLL_STATE_DRAGGING，表示正在拖动 RecyclerView
                //  SCROLL_STATE_SETTLING，表示手指离开屏幕后，RecyclerView 还在继续滚动
                LogUtil.i(TAG, "newState:" + newState);
            }

            private boolean isBottom = true;//文章阅读积分策略用。
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    totalDy += dy;
                    float detailAuthorBottom = mHeaderView.mDetailAuthorRl.getBottom();
                    float reportTvBottom = mHeaderView.mHeadBottomLly.getBottom();
                    float scrolHeight = totalDy + mCommentRecycler.getHeight();
                    LogUtil.i(getContext(), "scrolHeight:" + scrolHeight + ", reportTvBottom:" + reportTvBottom);
                    if(isBottom && getPresenter().getPostInfo() != null && reportTvBottom <= scrolHeight){
                        // Cleared before the call, so the bonus is requested at most once for each
                        // instance of this screen.
                        isBottom = false;
                        LogUtil.i(TAG, "文章滚动到底部");
                        CirPostDetailActivity2.this.BonusPoints("post", getPresenter().getPostInfo().getId(), CirPostDetailActivity2.this);
                    }
                } catch (Exception e){

                }
            }
        });


    }

    private void showPopupList(View v, CommentBean commentBean) {
        // Only Reply and Copy are added, and the tapped entry is matched by comparing its text
        // with the string resources.
        PopupList popupList = new PopupList(getContext());
        List<String> mItemList = new ArrayList<>();
        mItemList.add(getString(R.string.reply));
        mItemList.add(getString(R.string.copy));
        popupList.show(v, mItemList, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                String item = mItemList.get(position);
                if (item.equals(getString(R.string.reply))) {
                    // Opens the input bar aimed at the long-pressed comment.
                    mCommentPanelLayout.showInputBarLayout(commentBean);
                } else if (item.equals(getString(R.string.share))) {
                    // TODO: 分享功能
                } else if (item.equals(getString(R.string.copy))) {
                    TextUtil.setClipboard(commentBean.getComment_text());
                }
            }
        });
    }



    /**
     * On reconnection, data is loaded only if the comment list is still empty, so a page already
     * showing is not reloaded.
     */
    @Override
    public void dealNetWorkStatu(NetWorkStatu netWorkStatu) {
        //网络改变,如果还没有数据则加载数据
        if(netWorkStatu.isNetWorkConn()){
            if(!hasData()){//已经有数据了，不要自动跳转更新
                getData();
            }
        }
    }
    /**
     * 判断是否已经有数据
     * @return
     *          true: 已经有数据
     *          false: 其它
     */
    private boolean hasData() {
        // getData holds only the list items, not the header, so a loaded post with no comments
        // still counts as empty.
        return mMultiNewDetailAdapter != null && mMultiNewDetailAdapter.getData() != null
                && mMultiNewDetailAdapter.getData().size() > 0;
    }
    /**
     * The result arrives as notifySuccessUI(13) or onReqFaile, and both hide the progress shown
     * here.
     */
    private void delComment(CommentBean commentBean) {


        new ConfirmDialog(CirPostDetailActivity2.this, 1)
                .setmTitle("确认删除吗？")
                .setContentGravity(Gravity.CENTER)
                .setConfirmListener(new ConfirmDialog.IActionListener() {
                    @Override
                    public void onAction(ConfirmDialog popWindow, String num) {
                        popWindow.dismiss();
                        showProgress("删除中...", 15);
                        getPresenter().delComment(commentBean);
                    }
                }).show();
    }

    /**
     * The user id comes from the tapped comment. Navigation waits until the post detail has
     * loaded.
     */
    private void toPersonCenter(int user_id) {
        if (getPresenter().getPostInfo() != null ) {
            PersonCenterActivity.Companion.startToPersonCenterActivity(CirPostDetailActivity2.this, user_id);
        }
    }

    /**
     * 配置刷新布局
     */
    private void initRefreshLayout() {
        // Pull-to-refresh is off. Load-more fetches the next comment page, and closeLoadMore ends
        // paging.
        mRefreshLayout = (RefreshLayout) findViewById(com.eldebex.R.id.refreshLayout);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {


            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getPresenter().postCommentList();
            }

        });
        // The top-bar follow box is hidden, but it and the header's box share one listener and are
        // always updated together.
        followCbx.setVisibility(View.GONE);
        followCbx.setOnClickListener(mFollowCbxListener);
        mHeaderView.getFollowCbx().setOnClickListener(mFollowCbxListener);

    }
    /**
     * The CheckBox has already toggled when onClick runs. Checked means "not following" (see
     * unFollow). For example, when following, the box is unchecked; a tap checks it, so the code
     * unsubscribes. Without a login, the toggle is undone. Both boxes stay disabled until
     * notifySuccessUI(7) or notifySuccessUI(8).
     */
    View.OnClickListener mFollowCbxListener = v -> {
        CheckBox followCbx = (CheckBox) v;
        if (isLoginToLoginUI()) {
            setEnabledFollow(false);
            if (followCbx.isChecked()) {
                getPresenter().unSubscribAuthor();
                unFollow();
            } else {
                getPresenter().subscribAuthor();
                follow();
            }
        }else {
            followCbx.setChecked(!followCbx.isChecked());
        }
    };

    private void initCommentBarLayout() {
        mCommentBarLayout = mCommentPanelLayout.getCommentBarLayout();
        // Disabled until the post detail arrives and OnGetCirNewsDetailSuccess enables it.
        mCommentBarLayout.setCommentBarEnabled(false);
        mCommentPanelLayout.setInputMaxLength(COMMENT_MAX_LENGTH);
        mCommentPanelLayout.setHint("有什么话你说,别怂着...");
        //点击遮罩收起输入框
        mCoverTv.setOnClickListener(v -> {
            closeCoverShowCommentBarLayout();
        });
        //设置评论面板浮动布局监听
        mCommentPanelLayout.setCommentPanelLayoutListener(new PostCommentPanelLayout.CommentPanelLayoutListener() {
            @Override
            public void showInputBar() {//显示输入框布局
                mCoverTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void showCommentBar() {//显示评论布局
                mCoverTv.setVisibility(View.GONE);
            }
        });

        InputEditText inputEdit = findViewById(R.id.input_edit);
        // The back key inside the edit box closes the input the same way as tapping the cover.
        inputEdit.setBackListener((inputEditTxt) -> {
            mCoverTv.setVisibility(View.GONE);
            mCommentPanelLayout.showCommentBarLayout();//显示互动面板布局
        });

        //互动面板点击事件监听
        mCommentBarLayout.setCommentBarLayoutClickListener(v -> {
            switch (v.getId()) {
                case R.id.comment_share_iv://分享
                    toShare();
                    break;
                case R.id.comment_collect_iv://收藏
                    CheckBox checkBox = (CheckBox) v;
                    if (isLoginToLoginUI()) {
                        checkBox.setEnabled(false);
                        mCollectCbx = checkBox;
                        getPresenter().postLike(getPresenter().getPost_id(), 6, model, getPresenter().getPostInfo().getIs_collect() == 1 ? 0 : 1);
                    }else {
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                    break;
                case R.id.comment_msg_iv://评论
                    // This scrolls only while mToType is still armed from the intent; otherwise it
                    // returns at once.
                    scrollToPosition();
                    break;
                case R.id.inputbar_edit://显示输入框布局
                    mCommentPanelLayout.showInputBarLayout(jumpToReplyBean);
                    break;
                case R.id.prarse_iv://点赞
                    zan((CheckBox) v);
                    break;
            }
        });

        // The send button is disabled for 2 seconds on each tap. An optional image key comes from
        // the FaceInfo tag. Sending is refused only when both the text and the key are empty. The
        // reply target is passed along, and null is allowed.
        mCommentPanelLayout.getInputBarLayout().setInputBarViewOnClickListener((view, editText, chooseImage) -> {
            if(isLoginToLoginUI()) {
                //按钮置为 不可点击
                view.setEnabled(false);
                //延时恢复可点击
                getHandler().postDelayed(() -> view.setEnabled(true), 2000);
                String txt = editText.getText().toString();

                String imgKey = "";
                if (chooseImage != null && chooseImage.getTag() != null) {
                    imgKey = ((FaceInfo) chooseImage.getTag()).getKey();
                }

                if(StringUtils.isEmpty(txt) && StringUtils.isEmpty(imgKey)){
                    ToastUtil.show("请输入评论内容!", Toast.LENGTH_SHORT);
                }else{
                    showProgress("发送中...", 15);
                    getPresenter().postComment(jumpToReplyBean, txt, imgKey);
                }
            }
        });

        // When the keyboard hides, the reply target is cleared and the default hint returns, so
        // the next comment goes to the post unless a target is chosen again.
        mSoftKeyBoardListener = new SoftKeyBoardListener(this);
        mSoftKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.i(TAG, "软键盘弹起 height=" + height);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.i(TAG, "软键盘隐藏 height=" + height);
                jumpToReplyBean = null;
                mCommentPanelLayout.setHint("有什么话你说,别怂着...");
            }
        });
    }

    /**
     * 定位评论
     */
    private void scrollToPosition() {

        // This is a one-shot scroll. mToType is disarmed before the search, so later calls return
        // at once.
        if (mToType == -1) {
            return;
        }
        mToType = -1;


        List<MultiItemEntity> comments = getPresenter().getNewDetaiList();
        // The list is searched for the first info row (type 3) whose title contains the comment
        // heading, and that row is placed at the top. Each non-info row passed before a match
        // scrolls to the end. For example, [post, info "评论"] scrolls to the end at i = 0, then to
        // adapter position 2 at i = 1. When the only rows are info rows and none of them match,
        // nothing scrolls.
        if (comments.size() > 0) {
            for (int i = 0; i < comments.size(); i++) {
                MultiItemEntity multiItemEntity = comments.get(i);
                if (multiItemEntity.getItemType() == 3) {//信息
                    NewInfoBean newInfoBean = (NewInfoBean) multiItemEntity;
                    String title = newInfoBean.getTitle();
                    if (title.contains("评论")) {

                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mCommentRecycler.getLayoutManager();
                        // i + 1 skips the header view at adapter position 0.
                        linearLayoutManager.scrollToPositionWithOffset(i + 1, 0);
                        linearLayoutManager.setStackFromEnd(false);
                        //定位到item
                        break;
                    }
                } else {//非信息项时滚动到列表末尾
                    mCommentRecycler.scrollToPosition(mMultiNewDetailAdapter.getItemCount() - 1);
                }
            }
        }
    }

    /**
     * Post like uses type 5 with the opposite of is_like. The box stays disabled while the request
     * runs; without a login, its toggle is undone.
     */
    private void zan(CheckBox showLikeCbx) {
        if (isLoginToLoginUI()) {
            showLikeCbx.setEnabled(false);
            getPresenter().postLike(getPresenter().getPost_id(), 5, model, getPresenter().getPostInfo().getIs_like() == 1 ? 0 : 1);
        }else {
            showLikeCbx.setChecked(!showLikeCbx.isChecked());
        }
    }

    private void toShare() {
        CirPostModel model = getPresenter().getPostInfo();
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(model.getTitle());
        shareBean.setContent(model.getKeyword());
        shareBean.setContentId(String.valueOf(model.getId()));
        // A post_type of 1 selects the item share type. Every other value, including 0, selects
        // the post share type.
        if(model.getPost_type() == 0){
            shareBean.setPostType();
        } else if(model.getPost_type() == 1){
            shareBean.setPostItemType();
        } else{
            shareBean.setPostType();
        }

        if (model.getImgPaths() != null && model.getImgPaths().size() > 0) {
            shareBean.setImgs(model.getImgPaths());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The unsent draft is saved whenever the screen pauses.
        set2InputCache();
    }

    private void set2InputCache() {
        String key = getInputCacheKey();
        // Before the post detail loads, the key is null and nothing is saved.
        if(!StringUtils.isEmpty(key)) {
            mCommentPanelLayout.setCache(key);
        }
    }

    private String getInputCacheKey() {
        // The draft key is built from the post's author id and post id, so each post keeps its own
        // draft.
        return getPresenter().getPostInfo() != null ?
                String.format(KEY, getPresenter().getPostInfo().getUser_id(), getPresenter().getPostInfo().getId())
                : null;
    }

    private void showInputCache() {
        // Called only after the detail has loaded, so the key is non-null here.
        mCommentPanelLayout.showCache(getInputCacheKey());
    }


    @Override
    public void refreshCommentBar(CirPostModel newDetail) {
        // Updates the like state and count, then redraws the rest of the header from the same
        // model.
        mHeaderView.checkZan(newDetail.getIs_like() == 1, newDetail.getLike_num());
        mHeaderView.refreshHeader(newDetail);
    }

    @Override
    public void delPostSuccess() {
        ToastUtil.showLong("删除成功!");
        //删除成功，通知父页面更新
        EventBus.getDefault().post(getPresenter().getPostInfo());
        finish();
    }

    @Override
    public void getPostRecommendSuccess(List<PostRecomBean> postRecomBeans) {
        mHeaderView.setPostRecommendList(postRecomBeans);
    }

    private void closeCoverShowCommentBarLayout() {
        mCoverTv.setVisibility(View.GONE);
        mCommentPanelLayout.showCommentBarLayout();//显示互动面板布局
    }

    private void setEnabledFollow(boolean b) {
        followCbx.setEnabled(b);
        mHeaderView.getFollowCbx().setEnabled(b);
    }

    /**
     * Sets both boxes to the "not following" look. This checked = true, unchecked = following
     * mapping is what mFollowCbxListener expects.
     */
    private void unFollow() {
        followCbx.setText("+关注");
        followCbx.setChecked(true);
        mHeaderView.getFollowCbx().setText("+关注");
        mHeaderView.getFollowCbx().setChecked(true);
    }

    private void follow() {
        followCbx.setText("已关注");
        followCbx.setChecked(false);
        mHeaderView.getFollowCbx().setText("已关注");
        mHeaderView.getFollowCbx().setChecked(false);
    }

    /**
     * 设置新闻详情
     *
     *
     * @param bean
     */
    public void refreshNewDetailHeader(CirPostModel bean) {
        // Fills the header and the top bar, showing the circle's name and icon with a default icon
        // as fallback, and sets both follow boxes from is_follow, where 1 means following.
        mHeaderView.setDetail(bean, () -> {
        });
        String relation_name = bean.getRelation_name();//圈子名称
        authorTv.setText(relation_name);
        ImageLoaderHelper.loadImageByGlide(headIv, bean.getRelation_icon(), R.mipmap.icon_defual_ballteam, null);

        if (bean.getIs_follow() == 1) {
            follow();
        } else {
            unFollow();
        }
    }

    @Override
    public void closeLoadMore() {
        mRefreshLayout.finishLoadMore();
        // Marking no more data stops further load-more requests.
        mRefreshLayout.setNoMoreData(true);
    }

    /**
     * 删除/回复，更新评论
     *
     * @param commentBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentBean commentBean) {
        // If the event matches the reply target by id, its like and reply counts are copied. If
        // the event's parent is the target, it is inserted as the newest reply. With no target,
        // the event is ignored. The target came from the adapter's data, so the redraw shows the
        // change.
        if (jumpToReplyBean != null && commentBean.getId() == jumpToReplyBean.getId()) {//此时更新点赞数

            jumpToReplyBean.setLike_num(commentBean.getLike_num());
            jumpToReplyBean.setIs_like(commentBean.getIs_like());

            jumpToReplyBean.setReply_num(commentBean.getReply_num());
            jumpToReplyBean.setReply(commentBean.isReply());

            mMultiNewDetailAdapter.notifyDataSetChanged();
        } else if (jumpToReplyBean != null && commentBean.getParent_id() == jumpToReplyBean.getId()) {//此时更新列表
            jumpToReplyBean.getReply_list().add(0, commentBean);
            mMultiNewDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 接收回复评论页面的点击某评论的bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClickCommentEvent clickCommentEvent) {
        // Makes the comment picked on the reply screen the reply target here.
        jumpToReplyBean = clickCommentEvent.getSelCommentBean();
    }

    /**
     * 1:提交评论成功
     * 2:删除回复
     * 3:吧帖点赞/取消点赞成功
     * 6:收藏成功
     * 7:关注
     * 8:取消关注
     * 9:吧贴点赞/取消点赞成功
     * 13:删除评论
     */
    @Override
    public void notifySuccessUI(int type) {
        // Every type code, including ones not listed below, hides progress and re-enables the
        // input bar.
        hideProgress();
        mCommentPanelLayout.getInputBarLayout().setInputBarEnabled(true);//上一个可能会不可用,恢复一下
        switch (type){
            case 1://提交评论成功
                // After a comment is posted, the text is cleared, the list is redrawn, the panel
                // is closed, and a scroll follows only if a to-comment request is still armed.
                mCommentPanelLayout.getInputBarLayout().clearInputEdit();//提交评论成功后，移除文本
                mMultiNewDetailAdapter.notifyDataSetChanged();
                closeCoverShowCommentBarLayout();//关闭弹窗
                scrollToPosition();

                break;
            case 2:
                mMultiNewDetailAdapter.notifyDataSetChanged();
                break;
            case 3:
                //通知列表页刷新
                EventBus.getDefault().post(getPresenter().getPostInfo());
                break;
            case 6://收藏成功
                // Releases the collect box that was held while the request was pending.
                if (mCollectCbx != null) {
                    mCollectCbx.setEnabled(true);
                    mCollectCbx = null;
                }
                break;
            case 7://关注
            case 8://取消关注
                setEnabledFollow(true);
                break;
            case 9://吧帖点赞/取消点赞成功
                refreshCommentBar(getPresenter().getPostInfo());
                mMultiNewDetailAdapter.notifyDataSetChanged();
                break;
            case 13://删除评论
                mMultiNewDetailAdapter.notifyDataSetChanged();
                break;
        }
    }


    public void showToast(String msg, String resultMsg) {
        // msg takes precedence over resultMsg; resultMsg is shown only when msg is null or empty.
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showLong(resultMsg);
        } else {
            ToastUtil.showLong(msg);
        }
    }

    /**
     * 主要监听是否显示了评论面板，收回面板
     *
     * @return
     */
    public boolean onBack() {
        // Returns true when the back press was used to close the open input panel, so the screen
        // stays.
        if (mCoverTv != null && mCoverTv.getVisibility() == View.VISIBLE) {//显示了评论面板
            mCoverTv.setVisibility(View.GONE);
            mCommentPanelLayout.showCommentBarLayout();//显示互动面板布局
            return true;
        }
        return false;
    }
    @Override
    public void onBackPressed() {
        // The screen closes only when no input panel was open.
        if(!onBack()){
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each part is released only if it was created, since initialization may not have run.
        if (mCommentPanelLayout != null) {
            mCommentPanelLayout.onDestory();
        }
        if (mSoftKeyBoardListener != null) {
            mSoftKeyBoardListener.destroy();
        }
        if (mHeaderView != null) {
            mHeaderView.onDestory();
        }
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回
                finish();
                break;
        }
    }

    /**
     * 获取吧贴数据后回调
     * @param newsDetail
     */
    @Override
    public void OnGetCirNewsDetailSuccess(CirPostModel newsDetail) {
        // The presenter has stored the post info before this call, because the draft key and the
        // requests below read it from the presenter. The order is: header shown and filled,
        // loading view replaced, bar enabled, draft restored, then the first comment page
        // requested.
        mHeaderView.setVisibility(View.VISIBLE);
        //设置新闻bean
        refreshNewDetailHeader(newsDetail);
        mStateView.showContent();


        mCommentBarLayout.setCommentBarEnabled(true);//可用
        //拉取缓存
        showInputCache();
        //评论列表
        userInfoRl.setVisibility(StringUtils.isEmpty(newsDetail.getRelation_name()) ? View.GONE : View.VISIBLE);
        getPresenter().postCommentList();
        //请求吧帖推荐列表
        if(ConfigUtil.INSTANCE.isPOST_RECOMMEND()){
            getPresenter().getPostRecommend(getPresenter().getPostInfo().getId(), getPresenter().getPostInfo().getUser_id());
        }
        //请求热门评论列表
        if(ConfigUtil.INSTANCE.isCOMMENT_AREA()){
            getPresenter().getPostRecommendHotList(getPresenter().getPostInfo().getId(), 1, 20);
        }
    }

    @Override
    public void OnPostCommentListSuccess(PostCommentListResp resp) {
        // Runs for each comment page, including load-more pages.
        mMultiNewDetailAdapter.notifyDataSetChanged();
        mRefreshLayout.finishLoadMore();
        // Only mToType 1 schedules a scroll, and scrollToPosition clears the flag when it runs so
        // later pages do not scroll again.
        switch (mToType) {
            case 1://定位到评论
                smoothScrollCommentItem();

                break;
            default:
                break;
        }
    }

    private void smoothScrollCommentItem() {
        // Posts message 1 with an 800 ms delay; processMessage runs the scroll when it arrives.
        sendHandlerMessageDelayed(1, null, 800L);
    }

    @Override
    protected void processMessage(Message msg) {
        try {
            // msg.what is not checked, so any message sent to this handler runs the one-shot
            // scroll and shows the content. Exceptions are printed and do not close the screen.
            scrollToPosition();
            if(mStateView != null) {
                mStateView.showContent();
            }
        } catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onReqFaile(int errorNo, String errorMsg, int familyCode) {
        // A failure undoes the same pending states as a success: the input bar and the collect box
        // are re-enabled, and progress is hidden.
        mCommentPanelLayout.getInputBarLayout().setInputBarEnabled(true);//无论成功还是失败都可用
        if (mCollectCbx != null) {
            mCollectCbx.setEnabled(true);
            mCollectCbx = null;
        }
        hideProgress();
        // Only this family code and error number pair closes the screen; other errors leave it
        // open.
        if(15 == familyCode && errorNo == 133){//文章不存在
            finish();
        }
    }

    /**
     * activity 关闭
     */
    @Override
    public void finish() {
        super.finish();
        // After closing, the main screen is started if it is not already in the activity stack, so
        // the user does not leave the app when this screen was opened on its own. Every path that
        // calls finish, including delPostSuccess and the back icon, goes through this check.
        if(!ActivityManager.getInstance().isHasTheActivity(MainActivity.class)){
            Intent intent = new Intent(CirPostDetailActivity2.this, MainActivity.class);
            startActivity(intent);
        }
    }
}
