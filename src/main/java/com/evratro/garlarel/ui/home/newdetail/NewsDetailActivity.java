/*
 * Shows one news article picked by the id in the intent, with recommended articles and comments
 * below it and a comment bar at the bottom. Setup waits for the first window focus: it builds the
 * state view, a RecyclerView whose header shows the article, the load-more layout and the comment
 * bar, and then asks the NewDetailPresenter for the detail and the recommendations. The presenter
 * owns the article bean and the row list given to the adapter, and it answers through the View
 * callbacks, with notifySuccessUI and notifyFailureUI taking numeric request codes. Follow, like
 * and collect controls change on click and stay disabled until the matching code comes back; a
 * failure puts them back. The comment panel cache is saved on pause and restored after the header
 * loads, and the article is posted on EventBus when the screen is destroyed.
 */
package com.evratro.garlarel.ui.home.newdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lamfire.utils.StringUtils;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.click.AntiShakeUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.MainActivity;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.entity.FaceInfo;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.home.inputbar.CommentBarLayout;
import com.evratro.garlarel.ui.home.inputbar.CommentPanelLayout;
import com.evratro.garlarel.ui.home.inputbar.InputEditText;
import com.evratro.garlarel.ui.home.replylist.CommentReplyActivity;
import com.evratro.garlarel.ui.share.bean.ShareBean;
import com.evratro.garlarel.view.StateView;
import com.evratro.mvpbase.ActivityManager;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class NewsDetailActivity extends BaseActivity<NewDetailPresenter> implements NewDetailContract.View {
    /**
     * Intent extra holding an int. The value 1 makes the screen jump to the comment section once
     * the first comment page has loaded; notifyHeaderUI leaves the progress view up for any value
     * above 0.
     */
    public static final String KEY_TO_COMMENT = "KEY_TO_COMMENT";
    /**
     * Intent extra holding the article id. getIntentData and onDestroy both read it, with -1 when
     * it is absent.
     */
    public static final String KEY_NEWS_ID = "KEY_NEWS_ID";
    public static final String KEY_NEWS_DETAIL = "KEY_NEWS_DETAIL";

    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.author_tv)
    TextView authorTv;
    @BindView(R.id.follow_cbx)
    CheckBox followCbx;
    @BindView(R.id.back_iv)
    ImageView backIv;
    /**
     * Cover shown while the input bar is open. A tap on it, or the back key, closes the input bar
     * and shows the comment bar again.
     */
    @BindView(R.id.cover_tv)
    View mCoverTv;
    @BindView(R.id.comment_panel_layout)
    CommentPanelLayout mCommentPanelLayout;
    @BindView(R.id.comment_recycler)
    RecyclerView mCommentRecycler;
    /**
     * Top author bar. It stays hidden until the scroll listener sees the list scrolled past the
     * header's author row.
     */
    @BindView(R.id.user_info_rl)
    RelativeLayout userInfoRl;
    @BindView(R.id.stateView)
    StateView mStateView;


    /**
     * Adapter header that shows the article. It is only created in initRecycler, so everything
     * that touches it works only after the first window focus.
     */
    protected NewsDetailHeaderView mHeaderView;
    private MultiNewDetailAdapter mMultiNewDetailAdapter;
    private RefreshLayout mRefreshLayout;
    private CommentBarLayout mCommentBarLayout;
    /**
     * Copied from KEY_TO_COMMENT, with -1 when absent. notifyCommentListLoadMore resets it to -1
     * after the single jump.
     */
    private int mToType;// 是否直接定位到评论位置
    /**
     * Makes sure setup runs only once, on the first time the window gains focus.
     */
    private boolean isFrist = true;

    /**
     * Opens the screen without KEY_TO_COMMENT, so mToType becomes -1 and the page starts at the
     * top.
     */
    public static void startNewsDetailActivity(Context context, int newsId) {
        Intent mIntent = new Intent(context, NewsDetailActivity.class);
        mIntent.putExtra(KEY_NEWS_ID, newsId);
        context.startActivity(mIntent);
    }

    /**
     * toCommentItem is stored under KEY_TO_COMMENT. With 1, the progress view stays up and
     * processMessage reveals the content after scrolling to the comments.
     */
    public static void startNewsDetailActivity(Context context, int newsId, int toCommentItem) {
        Intent mIntent = new Intent(context, NewsDetailActivity.class);
        mIntent.putExtra(KEY_NEWS_ID, newsId);
        mIntent.putExtra(KEY_TO_COMMENT, toCommentItem);
        context.startActivity(mIntent);
    }

    /**
     * 跳转到文章详情 并定位到评论
     */
    public static void startNewsDetailToCommentItem(Context context, int newsId) {
        startNewsDetailActivity(context, newsId, 1);
    }

    public NewsDetailActivity() {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The order matters. initRecycler creates mHeaderView, which initRefreshLayout then wires
        // to the follow listener. initViewData runs last because the presenter callbacks touch the
        // header, the adapter and the comment bar.
        if (hasFocus && isFrist) {
            isFrist = false;
            initStateView();
            initRecycler();
            initRefreshLayout();
            initCommentBarLayout();
            initViewData();
        }
    }

    @Override
    public void setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, SkinCompatResources.getColor(getContext(), R.color.white));
    }

    /**
     * Gives the presenter a bean that holds only the intent id, then starts the detail request and
     * the recommendation request.
     */
    private void initViewData() {
        getPresenter().setNewInfo(getIntentData());
        getPresenter().getNewsDetail();
        getPresenter().getNewRecommend();
    }

    /**
     * Also sets mToType as a side effect. A missing id becomes -1.
     */
    private NewInfoBean getIntentData() {
        NewInfoBean mNewInfo = new NewInfoBean();
        mNewInfo.setId(getIntent().getIntExtra(KEY_NEWS_ID, -1));
        mToType = getIntent().getIntExtra(KEY_TO_COMMENT, -1);
        return mNewInfo;
    }

    /**
     * 初始化
     */
    private void initStateView() {
        // The progress view stays until notifyHeaderUI or processMessage calls showContent. Retry,
        // reached from the error text set in notifyFailureUI, sends both requests again.
        mStateView.showProgress();
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showProgress();
                getPresenter().getNewsDetail();
                getPresenter().getNewRecommend();
            }
        });
    }

    /**
     * 初始化Recycler
     */
    private void initRecycler() {

        mHeaderView = new NewsDetailHeaderView(this);
        mHeaderView.setNewDetailOnClickListener(new NewsDetailHeaderView.NewDetailOnClickListener() {
            @Override
            public void onViewClick(View v) {
                switch (v.getId()) {
                    case R.id.author_head_iv://点击头像
                        toPersonCenter(getPresenter().getNewInfo().getUser_id());
                        break;
                    case R.id.comment_report_tv://举报
                        // The report popup for the article opens only when isLoginToLoginUI
                        // returns true.
                        if (isLoginToLoginUI()) {
                            new ReportPWindow.Builder(NewsDetailActivity.this)
                                    .setReportId(getPresenter().getNewInfo().getId())
                                    .setUserId(getPresenter().getNewInfo().getUser_id())
                                    .setArticleName(getPresenter().getNewInfo().getNickname())
                                    .articleType()
                                    .setOnClick(new ReportPWindow.OnClickListener() {
                                        @Override
                                        public void requestReport(int type) {
                                            // Flips is_collect locally: 1 becomes 0, and any other
                                            // value becomes 1.
                                            if (type == 0) {// 收藏
                                                getPresenter().getNewInfo().setIs_collect(getPresenter().getNewInfo().getIs_collect() ==
                                                        1 ? 0 : 1);
                                            }
                                        }
                                    })
                                    .build()
                                    .showAsDropDown(v);
                        }
                        break;
                }
            }
        });
        // The adapter is built on the presenter's row list. Later changes to those rows are shown
        // by calling notifyDataSetChanged.
        mMultiNewDetailAdapter = new MultiNewDetailAdapter(getPresenter().getNewDetaiList());
        mCommentRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Because the header takes adapter position 0, data index i sits at adapter position i +
        // 1. scrollToPosition relies on this.
        mMultiNewDetailAdapter.addHeaderView(mHeaderView);
        mCommentRecycler.setAdapter(mMultiNewDetailAdapter);
        // Child clicks arrive only for these ids. position indexes adapter.getData(), so each case
        // casts that row to the type it expects.
        mMultiNewDetailAdapter.addChildClickViewIds(R.id.comment_praise_cb, R.id.comment_reply_count, R.id.comment_report_tv,
                R.id.home_report_iv, R.id.avatar_iv, R.id.del_tv);
        mMultiNewDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.avatar_iv://点击头像
                    toPersonCenter(((CommentBean) adapter.getData().get(position)).getUser_id());
                    break;
                case R.id.comment_praise_cb://点赞
                    CheckBox mCheckBox = (CheckBox) view;
                    // When logged in, the box is disabled and the presenter gets the box, the
                    // position and the bean. An is_like above 0 picks unlike, so the bean decides
                    // and not the box state.
                    if (isLoginToLoginUI()) {
                        mCheckBox.setEnabled(false);
                        CommentBean mCommentBean = (CommentBean) adapter.getData().get(position);
                        if (mCommentBean.getIs_like() > 0) {
                            getPresenter().articleCommentUnLike(mCheckBox, position, mCommentBean);
                        } else {
                            getPresenter().articleCommentLike(mCheckBox, position, mCommentBean);
                        }
                    } else {
                        // Not logged in: the CheckBox has already toggled itself on click, so it
                        // is flipped back.
                        mCheckBox.setChecked(!mCheckBox.isChecked());
                    }
                    break;
                // The reply screen is opened with the article id. event() below updates this list
                // when a CommentBean is posted back.
                case R.id.comment_reply_count://查看更多回复
                    CommentBean mCommentBean2 = (CommentBean) adapter.getData().get(position);
                    CommentReplyActivity.startCommentReplyActivity(getContext(), mCommentBean2,
                            getPresenter().getNewInfo().getId());
                    break;
                case R.id.comment_report_tv://评论举报
                    CommentBean mCommentBean = (CommentBean) adapter.getData().get(position);
                    new ReportPWindow.Builder(this)
                            .setReportId(mCommentBean.getId())
                            .setUserId(mCommentBean.getUser_id())
                            .setArticleName(mCommentBean.getNickname())
                            .articleCommentType()
                            .build()
                            .showAsDropDown(view);
                    break;
                case R.id.del_tv:
                    // delComment asks for confirmation before the presenter deletes anything.
                    CommentBean commentBean = (CommentBean) adapter.getData().get(position);
                    delComment(commentBean);
                    break;
                case R.id.home_report_iv://推荐文章举报
                    NewInfoBean mNewInfoBean = (NewInfoBean) adapter.getData().get(position);
                    new ReportPWindow.Builder(this)
                            .setReportId(mNewInfoBean.getId())
                            .setUserId(mNewInfoBean.getAuthor_id())
                            .setArticleName(mNewInfoBean.getAuthor_name())
                            .articleType()// 文章
                            .build()
                            .showAsDropDown(view);
                    break;
                default:
                    break;
            }
        });
        mMultiNewDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MultiItemEntity mItem = (MultiItemEntity) adapter.getData().get(position);
                // Type 1 opens the other article and finishes this screen, so detail screens do
                // not pile up. Type 2 opens the reply screen.
                switch (mItem.getItemType()) {
                    case 1:// 推荐文章
                        NewInfoBean mNewInfoBean = (NewInfoBean) mItem;
                        NewsDetailActivity.startNewsDetailActivity(getContext(), mNewInfoBean.getId());
                        finish();
                        break;
                    case 2:// 评论
                        CommentBean mCommentBean = (CommentBean) mItem;
                        CommentReplyActivity.startCommentReplyActivity(getContext(), mCommentBean,
                                getPresenter().getNewInfo().getId());
                        break;
                }
            }
        });
        mCommentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // show is true while the top bar is hidden. isBottom stays true until the end of the
            // article has been reported once.
            boolean show = true, isBottom = true;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // totalDy is a running sum of dy and is not read back from the layout. Any
                    // jump made with scrollToPosition must therefore reset it by hand.
                    totalDy += dy;
                    // Both values are bottoms inside the header: the author row and the header's
                    // bottom block. They are compared with totalDy as offsets from the top.
                    float viewHeight = mHeaderView.mDetailAuthorRl.getBottom();
                    float reportTv = mHeaderView.mHeadBottomLly.getBottom();
                    LogUtil.i(TAG, "当前高度：" + totalDy + "view高" + viewHeight + "   " + show);
                    // Example: the author row ends at 600px. Once totalDy reaches 600, the bar
                    // fades in over 500 ms; scrolling back below 600 fades it out.
                    if (totalDy >= viewHeight) {
                        //滚动高度超过作者栏底部时，显示顶部用户栏，并配置动画效果
                        if (show) {
                            userInfoRl.setVisibility(View.VISIBLE);
                            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                            animation.setDuration(500);
                            animation.setInterpolator(new AccelerateInterpolator());
                            userInfoRl.setAnimation(animation);
                            // The follow box is left alone when the article's author equals the
                            // user_id stored in SPfUtil.
                            if (getPresenter().mNewInfo.getUser_id() != SPfUtil.getInstance().getInt("user_id")) {
                                followCbx.setVisibility(View.VISIBLE);
                                followCbx.setAnimation(animation);
                            }
                            show = false;
                        }
                    } else if (totalDy <= viewHeight) {
                        //滚动高度低于作者栏底部时，隐藏顶部用户栏，并配置动画效果
                        if (!show) {
                            userInfoRl.setVisibility(View.GONE);
                            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                            animation.setDuration(500);
                            animation.setInterpolator(new AccelerateInterpolator());
                            userInfoRl.setAnimation(animation);
                            if (getPresenter().mNewInfo.getUser_id() != SPfUtil.getInstance().getInt("user_id")) {
                                followCbx.setVisibility(View.GONE);
                                followCbx.setAnimation(animation);
                            }
                            show = true;
                        }
                    }

                    // scrolHeight is the lowest visible offset. Example: totalDy 1500 plus a list
                    // height of 1800 gives 3300, so a bottom block ending at 3200 counts as read.
                    float scrolHeight = totalDy + mCommentRecycler.getHeight();
                    LogUtil.i(getContext(), "scrolHeight:" + scrolHeight + ", reportTvBottom:" + reportTv);
                    if (isBottom && reportTv <= scrolHeight) {
                        isBottom = false;
                        LogUtil.i(TAG, "文章滚动到底部");
                        // isBottom stays false afterwards, so BonusPoints runs at most once for
                        // this listener.
                        BonusPoints("article", getPresenter().getNewInfo().getId(), NewsDetailActivity.this);
                    }
                } catch (Exception e) {
                    // Any exception in the handler is printed, and that scroll event is dropped.
                    e.printStackTrace();
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    private void delComment(CommentBean commentBean) {
        // On confirm, the dialog closes and a progress dialog opens before the presenter deletes.
        // The hideProgress calls in the notify callbacks close the progress dialog.
        new ConfirmDialog(this, 1)
                .setmTitle("确认删除吗？")
                .setContentGravity(Gravity.CENTER)
                .setConfirmListener(new ConfirmDialog.IActionListener() {
                    @Override
                    public void onAction(ConfirmDialog dialog, String content) {
                        dialog.dismiss();
                        showProgress("删除中...", 15);
                        getPresenter().delComment(commentBean);
                    }
                })
                .show();
    }

    private void toPersonCenter(int user_id) {
        PersonCenterActivity.Companion.startToPersonCenterActivity(this
                , user_id);
    }

    /**
     * 初始化刷新机制 关注Listener
     */
    private void initRefreshLayout() {

        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off and only load-more is used. Each load-more asks the presenter for
        // comments and ends in notifyCommentListLoadMore or closeLoadMore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().getArticleComments();
            }
        });

        // The top-bar box and the header box share one listener, and follow/unFollow keep both
        // identical.
        followCbx.setOnClickListener(mFollowCbxListener);
        mHeaderView.getFollowCbx().setOnClickListener(mFollowCbxListener);
    }

    /**
     * A checked box means not following (see unFollow). The click has already toggled the box, so
     * checked now means the user was following and wants to stop. The UI changes at once, and
     * notifyFailureUI codes 10 and 11 restore it.
     */
    View.OnClickListener mFollowCbxListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox mCheckBox = (CheckBox) v;
            if (isLoginToLoginUI()) {
                setEnabledFollow(false);
                if (mCheckBox.isChecked()) {
                    getPresenter().unSubscribAuthor();
                    unFollow();
                } else {
                    getPresenter().subscribAuthor();
                    follow();
                }
            } else {
                mCheckBox.setChecked(!mCheckBox.isChecked());
            }
        }
    };
    private AntiShakeUtil util = new AntiShakeUtil();

    /**
     * 初始化评论栏
     */
    private void initCommentBarLayout() {
        // The bar stays disabled until notifyHeaderUI enables it once the article has arrived.
        mCommentBarLayout = mCommentPanelLayout.getCommentBarLayout();
        mCommentBarLayout.setCommentBarEnabled(false);
        mCoverTv.setOnClickListener(v -> closeCoverShowCommentBarLayout());
        mCommentPanelLayout.setCommentPanelLayoutListener(new CommentPanelLayout.CommentPanelLayoutListener() {
            @Override
            public void showInputBar() {
                mCoverTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void showCommentBar() {
                mCoverTv.setVisibility(View.GONE);
            }
        });

        InputEditText mInputEditText = findViewById(R.id.input_edit);
        // The back key inside the edit field closes the input bar, the same as a tap on the cover.
        mInputEditText.setBackListener(content -> {
            mCoverTv.setVisibility(View.GONE);
            mCommentPanelLayout.showCommentBarLayout();
        });
        mCommentBarLayout.setCommentBarLayoutClickListener(mView -> {
            int id = mView.getId();
            if (id == R.id.inputbar_edit) {//输入框
                mCommentPanelLayout.showInputBarLayout();
            } else if (id == R.id.comment_msg_iv) {//评论
                scrollToPosition();
            } else if (id == R.id.comment_share_iv) {//分享
                commentShare();
            } else if (id == R.id.prarse_iv) {//点赞
                commentPrarse(mView);
            } else if (id == R.id.comment_collect_iv) {//收藏
                commentCollect(mView);
            }
        });

        // Sends only when there is text or a chosen face image. The image key comes from the
        // FaceInfo stored as the ImageView tag, and the result comes back as code 18.
        mCommentPanelLayout.getInputBarLayout().setInputBarViewOnClickListener((mView, mEditText, mImageView) -> {
            if (isLoginToLoginUI()) {
                String mContent = mEditText.getText().toString();
                String imageTag = "";
                if (mImageView.getTag() != null) {
                    imageTag = ((FaceInfo) mImageView.getTag()).getKey();
                }
                if (!TextUtils.isEmpty(mContent) || !TextUtils.isEmpty(imageTag)) {
                    showProgress("评论中...", 15);
                    getPresenter().commentArticle(mContent, imageTag);
                }
            }
        });
    }

    /**
     * 文章点赞
     */
    private void commentPrarse(View mView) {
        // The click has toggled the box, so checked now means like. The box stays disabled until
        // code 14 or 15 returns; a failed 14 unchecks it again.
        CheckBox mCheckBox = (CheckBox) mView;
        if (isLoginToLoginUI()) {
            mCheckBox.setEnabled(false);
            if (mCheckBox.isChecked()) {
                getPresenter().articleLike();
            } else {
                getPresenter().articleUnLike();
            }
        } else {
            mCheckBox.setChecked(!mCheckBox.isChecked());
        }
    }

    /**
     * 文章收藏
     */
    private void commentCollect(View mView) {
        // Same pattern as liking: checked now means collect. Codes 12 and 13 re-enable the box,
        // and a failure restores its previous state.
        CheckBox mCheckBox = (CheckBox) mView;
        if (isLoginToLoginUI()) {
            mCheckBox.setEnabled(false);
            if (mCheckBox.isChecked()) {
                getPresenter().collectArticle();
            } else {
                getPresenter().unCollectArticle();
            }
        } else {
            mCheckBox.setChecked(!mCheckBox.isChecked());
        }
    }

    /**
     * 文章分享
     */
    private void commentShare() {
        NewInfoBean mNewsDetail = getPresenter().getNewInfo();
        ShareBean mShareBean = new ShareBean();
        mShareBean.setTitle(mNewsDetail.getTitle());
        mShareBean.setContentId(String.valueOf(mNewsDetail.getId()));
        mShareBean.setContent(mNewsDetail.getKeyword());
        mShareBean.setArticleTypeNewsDetail();
        mShareBean.setImgs(mNewsDetail.getArticle_images());
    }

    /**
     * 平滑滚动到评论
     */
    private void smoothScrollCommentItem() {
        // processMessage handles the message 800 ms later and performs the jump.
        sendHandlerMessageDelayed(1, null, 800);
    }

    @Override
    protected void processMessage(Message msg) {
        // msg is ignored and every message is handled the same way. Nothing runs once the activity
        // is destroyed, so no views are touched after teardown. showContent is needed because a
        // pending comment jump kept the progress view up.
        if (!isDestroyed()) {
            scrollToPosition();
            if (mStateView != null) {
                mStateView.showContent();
            }
        }
    }

    /**
     * Running vertical scroll offset, shared by the scroll listener and scrollToPosition.
     */
    int totalDy = 0;

    /**
     * 定位到评论
     */
    private void scrollToPosition() {
        // Looks for the first type-3 row whose title contains "评论" and puts that row at the top of
        // the list. Example: a marker at data index 4 becomes adapter position 5 because of the
        // header. Each row of another type met before the marker asks for a scroll to the last
        // adapter item.
        List<MultiItemEntity> mNewDetaiList = getPresenter().getNewDetaiList();
        if (mNewDetaiList.size() > 0) {
            for (int i = 0; i < mNewDetaiList.size(); i++) {
                MultiItemEntity multiItemEntity = mNewDetaiList.get(i);
                if (multiItemEntity.getItemType() == 3) {
                    NewInfoBean mInfoBean = (NewInfoBean) multiItemEntity;
                    if (mInfoBean.getTitle().contains("评论")) {
                        //处理小间距顶不到位置
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mCommentRecycler.getLayoutManager();
                        mLayoutManager.scrollToPositionWithOffset(i + 1, 0);
                        mLayoutManager.setStackFromEnd(false);
                        // 修改sum高度
                        totalDy = 0;
                        // The jump skips the running sum in onScrolled, so totalDy is estimated as
                        // header height minus half the screen height. Example: a 3000px header on
                        // a 2000px screen gives 2000.
                        totalDy = mHeaderView.getHeight() - (getWindowManager().getDefaultDisplay().getHeight() / 2);
                        break;
                    }
                } else {
                    mCommentRecycler.scrollToPosition(mMultiNewDetailAdapter.getItemCount() - 1);
                }
            }
        }
    }

    /**
     * 关闭遮罩并显示评论栏
     */
    private void closeCoverShowCommentBarLayout() {
        mCoverTv.setVisibility(View.GONE);
        mCommentPanelLayout.showCommentBarLayout();
    }

    /**
     * Keeps the enabled state of both follow boxes the same.
     */
    private void setEnabledFollow(boolean enabled) {
        followCbx.setEnabled(enabled);
        mHeaderView.getFollowCbx().setEnabled(enabled);
    }

    private void unFollow() {
        // Not-following state: the text shows "+关注" and the box is checked, the inverse of what
        // the label suggests.
        followCbx.setText("+关注");
        followCbx.setChecked(true);
        mHeaderView.getFollowCbx().setText("+关注");
        mHeaderView.getFollowCbx().setChecked(true);
    }

    private void follow() {
        // Following state: the text shows "已关注" and the box is unchecked.
        followCbx.setText("已关注");
        followCbx.setChecked(false);
        mHeaderView.getFollowCbx().setText("已关注");
        mHeaderView.getFollowCbx().setChecked(false);
    }

    /**
     * 更新UI
     */
    @Override
    public void notifyHeaderUI(NewInfoBean mNewInfoBean) {
        // The header is filled first. Content is shown unless a comment jump is pending. Then the
        // comment bar is enabled and the panel cache is restored under the key built from the
        // article that has just been filled.
        refreshNewDetailHeader(mNewInfoBean);
        if (mToType <= 0) {
            mStateView.showContent();
        }
        mCommentBarLayout.setCommentBarEnabled(true);
        showCache();
    }

    /**
     * 刷新Header
     */
    public void refreshNewDetailHeader(NewInfoBean mNewDetail) {
        // Fills the header, the top bar and the comment bar, then sets both follow boxes from
        // isFollow.
        mHeaderView.setDetail(mNewDetail, () -> {
        });
        authorTv.setText(mNewDetail.getNickname());
        ImageLoaderHelper.loadImageByGlide(headIv, mNewDetail.getUser_avatar(),
                R.mipmap.icon_defual_ballteam, null);
        refreshCommentBar(mNewDetail);
        if (mNewDetail.isFollow()) {
            follow();
        } else {
            unFollow();
        }
        // On the user's own article, both follow boxes are made INVISIBLE and keep their space in
        // the layout.
        if (GarlaRelManager.getLoginManager().getLoginBean().getUser_id() == getPresenter().getNewInfo().getUser_id()) {
            mHeaderView.getFollowCbx().setVisibility(View.INVISIBLE);
            followCbx.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新CommentBar
     */
    @Override
    public void refreshCommentBar(NewInfoBean mNewInfoBean) {
        // Also called from event() and from code 22 after the counts change.
        mCommentBarLayout.setPrarseCount(mNewInfoBean.getLike_num());
        mCommentBarLayout.setCommentCount(mNewInfoBean.getComment_num());
        mCommentBarLayout.getPrarseCheckBox().setChecked(mNewInfoBean.isPraise());
        mCommentBarLayout.getCommentCollectCheckBox().setChecked(mNewInfoBean.isCollection());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the comment panel cache every time the screen is paused, under the author/article
        // key.
        set2Cache();
    }

    /**
     * 缓存评论的 cacheKey
     */
    private String getCacheKey() {
        // Uses the pattern "%1$s_%2$s" with the author's user id and the article id; user 12 and
        // article 345 give "12_345". Returns null when the presenter has no article.
        return getPresenter().getNewInfo() != null ? String.format(KEY, getPresenter().getNewInfo().getUser_id(),
                getPresenter().getNewInfo().getId()) : null;
    }

    private final String KEY = "%1$s_%2$s";

    private void set2Cache() {
        String mCacheKey = getCacheKey();
        // A null or empty key skips saving.
        if (!StringUtils.isEmpty(mCacheKey)) {
            mCommentPanelLayout.setCache(mCacheKey);
        }
    }

    private void showCache() {
        mCommentPanelLayout.showCache(getCacheKey());
    }

    @Override
    public void notifyReCommendSetData() {
        // Redraws the list once recommendations change, then requests the first comment page.
        try {
            if (mMultiNewDetailAdapter != null) {
                mMultiNewDetailAdapter.notifyDataSetChanged();
            }
            // 获取评论列表
            getPresenter().getArticleComments();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyCommentListLoadMore() {
        mMultiNewDetailAdapter.notifyDataSetChanged();
        mRefreshLayout.finishLoadMore();
        // Only the first page after opening with KEY_TO_COMMENT 1 starts the delayed jump. mToType
        // goes to -1 so later pages don't jump.
        if (mToType == 1) {
            mToType = -1;
            smoothScrollCommentItem();
        }
    }

    @Override
    public void closeLoadMore() {
        mRefreshLayout.finishLoadMore();
        // Marks that there is no more data, so load-more stops firing.
        mRefreshLayout.setNoMoreData(true);

    }

    /**
     * 跳转评论回复，回复后更新对应评论的回复数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CommentBean mCommentBean) {
        try {
            List<CommentBean> mCommentBeans = getPresenter().getCommentList();
            for (int i = 0; i < mCommentBeans.size(); i++) {
                CommentBean mCommentBean1 = mCommentBeans.get(i);
                if (mCommentBean1.getId() == mCommentBean.getId()) {

                    // Example: a stored comment had 3 replies and the posted one has 5, so
                    // comment_num grows by 2. A drop from 5 to 3 lowers it by 2.
                    int mCount = mCommentBean.getReply_num() - mCommentBean1.getReply_num();
                    NewInfoBean mNewInfo = getPresenter().getNewInfo();
                    mNewInfo.setComment_num(mNewInfo.getComment_num() + mCount);
                    refreshCommentBar(mNewInfo);
                    // A comment with no replies and status -1 is removed from the list. Otherwise
                    // its like state and counts are copied over. Either way, updateNewDetail runs
                    // and the list is redrawn.
                    if (mCommentBean.getReply_num() == 0
                            && mCommentBean.getComment_status() == -1) {
                        mCommentBeans.remove(mCommentBean1);
                    } else {
                        mCommentBean1.setIs_like(mCommentBean.getIs_like());
                        mCommentBean1.setReply_num(mCommentBean.getReply_num());
                        mCommentBean1.setLike_num(mCommentBean.getLike_num());
                    }
                    getPresenter().updateNewDetail();
                    mMultiNewDetailAdapter.notifyDataSetChanged();

                    // Stops at the first id match, which also keeps the removal from breaking the
                    // loop.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each code re-enables or redraws what its request left pending. 10 to 15 re-enable the
     * controls disabled on click, and 16 and 17 redraw the comment rows. 18 closes progress,
     * clears the input, returns to the comment bar and jumps to the comments. 22 refreshes the
     * counts, closes progress and redraws.
     */
    @Override
    public void notifySuccessUI(int code, int extra) {
        switch (code) {
            case 10:// 关注
            case 11:// 取消关注
                setEnabledFollow(true);
                break;
            case 12:// 收藏
            case 13:// 取消收藏
                mCommentBarLayout.getCommentCollectCheckBox().setEnabled(true);
                break;
            case 14:// 点赞
            case 15://取消点赞
                mCommentBarLayout.getPrarseCheckBox().setEnabled(true);
                break;
            case 16://评论点赞
            case 17://评论取消点赞
                mMultiNewDetailAdapter.notifyDataSetChanged();
                break;
            case 18://文章评论
                hideProgress();
                mCommentPanelLayout.getInputBarLayout().clearInputEdit();
                mMultiNewDetailAdapter.notifyDataSetChanged();
                closeCoverShowCommentBarLayout();
                scrollToPosition();
                break;
            case 22:
                refreshCommentBar(getPresenter().getNewInfo());
                hideProgress();
                mMultiNewDetailAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Undoes the early UI change for each code. 10 and 11 restore the previous follow state, while
     * 12, 13 and 14 restore the box and re-enable it. 15 only re-enables, and 17 and 19 to 21 do
     * nothing.
     */
    @Override
    public void notifyFailureUI(int code, int errorCode, String errorMsg) {
        switch (code) {
            case 10:// 关注
                setEnabledFollow(true);
                unFollow();
                break;
            case 11:// 取消关注
                setEnabledFollow(true);
                follow();
                break;
            case 12:// 收藏
                CheckBox mCollectCheckBox = mCommentBarLayout.getCommentCollectCheckBox();
                mCollectCheckBox.setEnabled(true);
                mCollectCheckBox.setChecked(false);
                break;
            case 13:// 取消收藏
                CheckBox mCollectCheckBox2 = mCommentBarLayout.getCommentCollectCheckBox();
                mCollectCheckBox2.setEnabled(true);
                mCollectCheckBox2.setChecked(true);
                break;
            case 14:// 点赞
                mCommentBarLayout.getPrarseCheckBox().setEnabled(true);
                mCommentBarLayout.getPrarseCheckBox().setChecked(false);
                break;
            case 15://取消点赞
                mCommentBarLayout.getPrarseCheckBox().setEnabled(true);
                break;
            case 16://评论点赞失败
                // Shows the server message, or the fallback string when the message is empty.
                showToast(errorMsg, getString(R.string.prarise_failure));
                break;
            case 17:
            case 19:
            case 20:
            case 21:
                break;
            case 18://评论失败
                ToastUtil.showLong("评论失败:" + errorMsg);
                hideProgress();
                closeCoverShowCommentBarLayout();
                break;
            case 22:
                hideProgress();
                break;
            default:
                hideProgress();
                showToast("errorMsg");
        }

        // StateView更新状态
        if (errorCode > 99990 && code != 21) {
            mStateView.showErrorText();
        }
    }

    /**
     * Presenter-driven reset to the not-following state.
     */
    @Override
    public void notifyFollowUI() {
        unFollow();
    }

    /**
     * Shows errorMsg when it is non-empty, otherwise message.
     */
    public void showToast(String errorMsg, String message) {
        if (TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showLong(message);
        } else {
            ToastUtil.showLong(errorMsg);
        }
    }

    /**
     * Returns true when back was used up to close the input bar, so onBackPressed stays on this
     * screen.
     */
    public boolean onBack() {
        boolean isClose = false;
        if (mCoverTv != null && mCoverTv.getVisibility() == View.VISIBLE) {
            mCoverTv.setVisibility(View.GONE);
            mCommentPanelLayout.showCommentBarLayout();
            isClose = true;
        }
        return isClose;
    }

    @Override
    public void onBackPressed() {
        if (!onBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Before super.onDestroy, the article is posted when it has comments. A non-null article
        // is also posted inside EventEntity 107.
        NewInfoBean newInfo = getPresenter().getNewInfo();
        if (newInfo != null && newInfo.getComment_num() > 0) {
            EventBus.getDefault().post(getPresenter().getNewInfo());
        }
        if (newInfo != null) {
            // The id is reset from the intent, so receivers get the id the screen was opened with,
            // or -1 if absent.
            newInfo.setId(getIntent().getIntExtra(KEY_NEWS_ID, -1));
            EventBus.getDefault().post(new EventEntity(107, "", newInfo));
        }
        super.onDestroy();
        if (mCommentPanelLayout != null) {
            mCommentPanelLayout.onDestory();
        }
        // mHeaderView is null when the screen closes before its first window focus, because setup
        // never ran.
        if (mHeaderView != null) {
            mHeaderView.onDestory();
        }
    }

    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_iv) {
            finish();
        }
    }

    /**
     * On every network status change, the article detail is requested again.
     */
    @Override
    public void dealNetWorkStatu(NetWorkStatu statu) {
        super.dealNetWorkStatu(statu);
        getPresenter().getNewsDetail();
    }

    /**
     * Starts MainActivity when the ActivityManager does not hold it, so leaving this screen lands
     * on MainActivity.
     */
    @Override
    public void finish() {
        super.finish();
        if (!ActivityManager.getInstance().isHasTheActivity(MainActivity.class)) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
