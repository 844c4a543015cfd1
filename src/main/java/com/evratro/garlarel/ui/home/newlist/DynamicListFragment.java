/*
 * Shows a scrolling feed for one channel whose items, list and paging live in the presenter, and
 * falls back to a separately paged "guess you like" list inside the state view. On capable devices
 * the list is built in initView; on low-level machines building waits until 30 ms after the first
 * resume. The presenter reports results through the contract callbacks, which redraw the adapter,
 * end the pull animations and pick what the state view shows. EventBus events from elsewhere keep
 * follow flags, skin colours and refreshes in step. Report, follow, share and avatar taps act on
 * the presenter's list item at the tapped position.
 */
package com.evratro.garlarel.ui.home.newlist;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garlarel.ad.bean.BannerBean;
import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.event.PushMsgEvent;
import com.garlarel.lib.event.RefreshUiBean;
import com.garlarel.lib.impl.comment.CallImp;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.MemoryTools;
import com.eldebex.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.garlarel.common.PaginationParam;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.ui.home.bean.ChannelPageBean;
import com.evratro.garlarel.ui.home.bean.FocusBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;
import com.evratro.garlarel.ui.home.newlist.adapter.HomeViewDynamicTypeAdapter;
import com.evratro.garlarel.ui.home.newlist.adapter.HomeViewTypeAdapter;
import com.evratro.garlarel.ui.home.newlist.bean.ItemBean;
import com.evratro.garlarel.ui.home.newlist.bean.PostBean;
import com.evratro.garlarel.ui.home.newlist.presenter.DynamicListPresenter;
import com.evratro.garlarel.ui.home.newlist.view.NewsListHeaderView;
import com.evratro.garlarel.ui.share.bean.ShareBean;
import com.evratro.garlarel.view.GuessYourLikesHeaderView;
import com.evratro.garlarel.view.HomeStateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

/**
 * Acts as the contract's view: the presenter owns the item list this fragment's adapter draws, and
 * calls back into the notify, failure, guess and banner methods.
 */
public class DynamicListFragment extends BaseFragment<DynamicListPresenter> implements DynamicListContract.View {

    public static final String KEY_NEW_ID = "KEY_NEW_ID";
    public static final String KEY_ID = "KEY_ID";
    /**
     * Feed header with the banner carousel. It stays null until initData runs, so each use outside
     * initData checks it first.
     */
    private NewsListHeaderView mNewsListHeaderView;
    private HomeViewTypeAdapter mHomeViewTypeAdapter;
    private HomeStateView mStateView;
    /**
     * Created on the first guess-list response only, so later uses either check for null or sit
     * inside a try block.
     */
    private GuessYourLikesHeaderView mGuessYourLikesHeaderView;
    /**
     * Built lazily on the first guess-list response and reused, so its listeners are attached
     * once.
     */
    private HomeViewDynamicTypeAdapter guessLikeAdapter;
    /**
     * Paging state for the guess list, created on first use. Its loading flag stops a second
     * request from starting while one is pending.
     */
    private PaginationParam guessPageParam;
    private RefreshLayout mRefreshLayout;//下拉刷新控件
    /**
     * Index 0 is treated as the home tab, which switches to the guess list when the feed is empty
     * or the user is not signed in.
     */
    private int mIndex;//标记 第几个fragment
    private static final String TAG = "NewListFragment";
    /**
     * True until the first resume after a view is created; it stops onResume from posting the
     * deferred build more than once per view.
     */
    private boolean isfrist = true;


    /**
     * Page size requested for the guess list; showGuessLike uses the same value 20 to decide
     * whether a page was full.
     */
    private final int PAGE_SIZE = 20;

    /**
     * A no-argument Handler runs its posts on the looper of the thread that constructed the
     * fragment.
     */
    private Handler handler = new Handler();
    /**
     * Deferred build used on low-level machines; any exception from initData is printed rather
     * than thrown out of the posted task.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            try {
                initData();
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
    };

    /**
     * KEY_NEW_ID carries the page type, which becomes the presenter's channel id; KEY_ID carries
     * the index stored in mIndex.
     */
    public static DynamicListFragment getInstance(final int pageType, final int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_NEW_ID, pageType);
        bundle.putInt(KEY_ID, id);
        DynamicListFragment listFragment = new DynamicListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // Load-more stays off until initData has attached the adapter and turned it back on.
        mRefreshLayout.setEnableLoadMore(false);
        mIndex = getArguments().getInt(KEY_ID);
        // The presenter needs its channel and index before any loading starts, so both are set
        // before initData can run.
        getPresenter().setChannelId(getArguments().getInt(KEY_NEW_ID));
        getPresenter().mInx = mIndex;
        mStateView = view.findViewById(R.id.stateView);
        if (mIndex == 0) {
            mStateView.setErrorLLBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.white2));
        } else {
            mStateView.setErrorLLBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.white));
        }
        // Low-level machines skip the build here; onResume posts it instead.
        if (!MemoryTools.isLowLevelMachine(getContext())) {
            initData();
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (MemoryTools.isLowLevelMachine(getContext())) {
            if (isfrist) {
                isfrist = false;
                // Runs initData 30 ms after the first resume, not during view creation.
                handler.postDelayed(runnable, 30);
            } else {
                // Later resumes do not post again, and they drop any run that is still pending.
                handler.removeCallbacks(runnable);
            }
        }
        // The carousel runs only while the fragment is resumed; onPause stops it.
        if (mNewsListHeaderView != null)
            mNewsListHeaderView.startBannersTrans();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mNewsListHeaderView != null)
            mNewsListHeaderView.closeBannersTrans();
    }

    public void initData() {
        // Each call builds a new header and adapter over the presenter's list, so the RecyclerView
        // is fully rewired.
        RecyclerView recyclerView = contentView.findViewById(R.id.home_recyclerview);//新闻列表
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//列表显示 直线
        mNewsListHeaderView = new NewsListHeaderView(getContext());//提交 头部导航 布局
        mHomeViewTypeAdapter = new HomeViewTypeAdapter(getPresenter().getNewLists(), getContext());
        mHomeViewTypeAdapter.addHeaderView(mNewsListHeaderView);//添加导航控件
        //点击进入详情页面
        mHomeViewTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            //判断进入详情页
            if (getPresenter().getNewLists().get(position).getType() == ItemBean.ArticleNumber) {
                NewsDetailActivity.startNewsDetailActivity(getContext(),
                        ((ItemBean) adapter.getData().get(position)).getId());
            } else if (getPresenter().getNewLists().get(position).getType() == ItemBean.PostNumber) {
                CirPostDetailActivity2.startNewsDetailActivity(getContext(),
                        ((ItemBean) adapter.getData().get(position)).getId(), 0, 0);
            }
        });
        //列表中部分控件 增加监听事件
        mHomeViewTypeAdapter.addChildClickViewIds(
                R.id.home_report_iv,
                R.id.follow_cbx,
                R.id.share_ll,
                R.id.headimage
        );
        // Handles taps on the child views registered above; the position picks the item in the
        // presenter's list.
        mHomeViewTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.home_report_iv:
                    // Requires the host activity to be a BaseActivity; the report menu opens only
                    // when the login check returns true.
                    if (((BaseActivity) mContext).isLoginToLoginUI()) {
                        ReportPWindow.Builder builder = new ReportPWindow.Builder(getActivity());
                        builder.setReportId(getPresenter().getNewLists().get(position).getId())
                                .setArticleName(getPresenter().getNewLists().get(position).getAuthor_name())
                                .setUserId(getPresenter().getNewLists().get(position).getAuthor_id())
                                .setOnClick(new ReportPWindow.OnClickListener() {
                                    @Override
                                    public void requestReport(int statu) {
                                        // The report window hands back an author id, and every
                                        // item by that author is removed from the feed.
                                        Romeview(statu);
                                    }
                                });
                        // Type 0 is reported as an article. For type 1, post_type 0 is reported as
                        // a post and post_type 1 as a topic; any other combination sets no report
                        // type.
                        if (getPresenter().getNewLists().get(position).getType() == 0) {
                            builder.articleType();
                        } else {
                            if (getPresenter().getNewLists().get(position).getType() == 1) {
                                if (getPresenter().getNewLists().get(position).getPost().getPost_type() == 0) {
                                    builder.postsType();
                                } else if (getPresenter().getNewLists().get(position).getPost().getPost_type() == 1) {
                                    builder.topicType();
                                }
                            }
                        }
                        builder.build().showAsDropDown(view);
                    }
                    break;
                case R.id.follow_cbx:
                    setCheckBox(position, view);
                    break;
                case R.id.share_ll:
                    commentShare(position);
                    break;
                case R.id.headimage:
                    // requireContext throws if the fragment has no context at tap time.
                    PersonCenterActivity.startToPersonCenterActivity(
                            requireContext(),
                            getPresenter().getNewLists().get(position).getAuthor_id());
                    break;
                default:
                    break;
            }
        });

        recyclerView.setAdapter(mHomeViewTypeAdapter);
        // Load-more turns back on now that the adapter is attached.
        mRefreshLayout.setEnableLoadMore(true);
        //配置下拉动作监听
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getPresenter().getNextPageData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        setRefreshLayoutBg();
        // 关注按钮点击事件  根据身份入口
        mStateView.setMoreClickListener(view -> {
            isLoginToLoginUI();
        });
        //重新加载 刷新点击触发
        mStateView.setErrorClickListener(errorClickListener);


        /**登录后 刷新控件操作*/
        loginRefresh();
    }

    /**
     * The checkbox has already flipped by the time this runs. Its state is flipped back when the
     * user fails the login check or the subscribe call fails. On success the view is redrawn from
     * data instead.
     */
    private void setCheckBox(int position1, View view) {
        CheckBox box = (CheckBox) view;
        if (isLoginToLoginUI()) {
            getPresenter().subscribAuthor(getPresenter().getNewLists().get(position1).getAuthor_id(), new CallImp() {
                @Override
                public void onSuccess() {
                    upData(position1);
                }

                @Override
                public void onException() {
                    box.setChecked(!box.isChecked());
                }
            });
        } else {
            box.setChecked(!box.isChecked());
        }
    }

    /**
     * Stepping i back after a removal keeps the loop on the item that slid into slot i. Example
     * with authors [5,5,7] and statu 5: i=0 removes one, i becomes -1 then 0, removes the second,
     * leaving [7].
     */
    private void Romeview(int statu) {
        for (int i = 0; i < getPresenter().getNewLists().size(); i++) {
            if (statu == getPresenter().getNewLists().get(i).getAuthor_id()) {
                getPresenter().getNewLists().remove(i);
                i--;
            }
        }
        mHomeViewTypeAdapter.setNewInstance(getPresenter().getNewLists());
        mHomeViewTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Every item by the same author as the tapped one is marked followed (is_follow 1), not just
     * the tapped row. intValue() compares the ids as numbers rather than as object references.
     */
    private void upData(int position) {
        for (int i = 0; i < getPresenter().getNewLists().size(); i++) {
            if (getPresenter().getNewLists().get(position).getAuthor_id().intValue()
                    == getPresenter().getNewLists().get(i).getAuthor_id().intValue())
                getPresenter().getNewLists().get(i).setIs_follow(1);
        }
        showToast("关注成功");
        mHomeViewTypeAdapter.setNewInstance(getPresenter().getNewLists());
        mHomeViewTypeAdapter.notifyDataSetChanged();
    }


    //组装分享数据
    private void commentShare(int position) {
        // Fills a share bean from the item's post: content becomes the title, keyword the content,
        // and each image's URL is collected in order. post_type 1 selects the post-item share
        // type; any other value selects the plain post type.
        PostBean bean = getPresenter().getNewLists().get(position).getPost();
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(bean.getContent());
        shareBean.setContentId(String.valueOf(bean.getId()));
        shareBean.setContent(bean.getKeyword());
        if (bean.getPost_type() == 1) {
            shareBean.setPostItemType();
        } else {
            shareBean.setPostType();
        }
        List<String> imagePaths = new ArrayList<>();
        for (int i = 0; i < bean.getImgs().size(); i++) {
            imagePaths.add(bean.getImgs().get(i).getUrl());
        }
        shareBean.setImgs(imagePaths);


    }


    /**
     * 登录后引导刷新
     */
    private void loginRefresh() {
            // Tabs other than home always load the feed. The home tab loads the feed only for a
            // signed-in user; otherwise it shows the guess list.
            if (mIndex != 0) {//不是主页
                mStateView.showProgress();//转圈圈
                getData();
            } else {//是主页
                if (!isSingIN()) {
                    initGuessLoad();//猜你喜欢
                } else {
                    mStateView.showProgress();//转圈圈
                    getData();
                }
            }


    }

    // 错误按钮 刷新监听
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry runs only when the login check passes. It then does the same as getData, but
            // without getData's null check or try block.
            if (isLoginToLoginUI()) {
                mRefreshLayout.setEnableLoadMore(true);
                getPresenter().getFirstPageData();
                clearFollowRed();
            }

        }
    };

    /**
     * 获取初始化数据接口
     */
    private void getData() {
        // mRefreshLayout is checked because the refresh callbacks that call this may fire at any
        // time. Every first-page reload also posts the sticky follow-badge event.
        try {
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadMore(true);
                getPresenter().getFirstPageData();
                clearFollowRed();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * autoRefresh plays the pull animation and fires onRefresh, which calls getData.
     */
    public void refreshLayout() {
        if (mRefreshLayout != null)
            mRefreshLayout.autoRefresh();
    }

    private void clearFollowRed() {
        // Posting it sticky lets subscribers that register later still receive the latest of these
        // events.
        EventBus.getDefault().postSticky(new PushMsgEvent(8, "-1"));
    }


    /**
     * 换肤事件
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshUiBean event) {
        // Redraws the rows and refills the refresh background whenever the skin changes.
        setRefreshLayoutBg();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CirPostModel event) {
        // Copies the event's follow flag to every item by that user. The empty catch covers cases
        // such as the adapter not existing yet.
        try {
            for (int i = 0; i < getPresenter().getNewLists().size(); i++) {
                if (getPresenter().getNewLists().get(i).getAuthor_id() == event.getUser_id()) {
                    getPresenter().getNewLists().get(i).setIs_follow(event.getIs_follow());
                }
            }
            mHomeViewTypeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

    }

    /**
     * 刷新及关注状态变化监听
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCom(EventEntity eventEntity) {
        try {
            // Returns early only when the fragment is both detached and being removed.
            if (this.isDetached() && this.isRemoving()) {
                return;//Fragment已被回收
            }
            // Codes 100 and 101 replay the pull-down refresh. Code 107 carries a NewInfoBean whose
            // user's follow flag is copied to every matching item.
            if (eventEntity.getCode() == 101
                    || eventEntity.getCode() == 100) {
                mRefreshLayout.autoRefresh();
            } else if (eventEntity.getCode() == 107) {
                NewInfoBean infoBean = (NewInfoBean) eventEntity.getExpress();
                //获取当前用户 如果有同样的id 则显示为以关注
                for (int i = 0; i < getPresenter().getNewLists().size(); i++) {
                    if (getPresenter().getNewLists().get(i).getAuthor_id() == infoBean.getUser_id()) {
                        getPresenter().getNewLists().get(i).setIs_follow(infoBean.getIs_follow());
                    }
                }
                mHomeViewTypeAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 根据换肤 设置不同样式
     */
    private void setRefreshLayoutBg() {
        // The steps run in order inside one try block, so when the guess header does not exist
        // yet, the adapter redraw and background change still run before the exception is dropped.
        try {
            mHomeViewTypeAdapter.notifyDataSetChanged();
            mRefreshLayout.getLayout().setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.white));
            mGuessYourLikesHeaderView.changleBackgroundColor();
        } catch (Exception e) {
        }

    }


    private void resetGuessPageParam() {
        // The first call creates the paging object at page 1 with PAGE_SIZE; later calls only
        // rewind it to page 1.
        if (guessPageParam == null) {
            guessPageParam = new PaginationParam(1, PAGE_SIZE, true, false, null);
        } else {
            guessPageParam.setCurrentpage(1);
        }
    }

    @Override
    public void notifyChannelHeaderUI(ChannelPageBean channelPageBean, FocusBean focusBean) {
        // Logs the current index and the list size.
        LogUtil.i(TAG, "newListFailure  mIndex=" + mIndex + "  " + getPresenter().getNewLists().size());
        if (mHomeViewTypeAdapter != null) {
            // Dynamic mode is switched off first and turned back on only for the home tab, so
            // other tabs always render without it.
            mHomeViewTypeAdapter.setDynamic(false);
        }
        if (mIndex == 0) {//为0 则认为是 HomeFragment
            // An empty home feed switches to the guess list with the "not following anyone" text
            // and starts loading the guess list.
            if (getPresenter().getNewLists().size() == 0) {
                mStateView.showNoDataGuess();
                if (mGuessYourLikesHeaderView != null) {
                    mGuessYourLikesHeaderView.showNoDataText("您还没有关注任何人哦!");
                }
                initGuessLoad();
            }
            if (mHomeViewTypeAdapter != null) {
                mHomeViewTypeAdapter.setDynamic(true);
            }
        }

        // When the presenter reports no data, only non-home tabs show the no-data text, after a
        // 100 ms delay. The home tab keeps what the guess branch above set.
        if (getPresenter().isShowNoData()) {
            try {
                if (mIndex != 0) {
                    mStateView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mStateView.showNoDataText("暂未有数据");
                        }
                    }, 100);

                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            LogUtil.i(TAG, "newListFailure  mIndex=22" + mIndex);
            mStateView.showContentNoAnim();
        }
        // Every header update ends with a redraw and stops any refresh animation.
        notifyLoadMoreUI();
    }

    /**
     * The guess view's pull-down reloads the main feed through getData, not the guess list.
     * Pull-up fetches the next guess page.
     */
    private void initGuessLoad() {
        resetGuessPageParam();
        mStateView.getGuessView().setPullListener(new XRecycleView.PullListener() {
            @Override
            public void onRefresh(QMUIPullLayout.PullAction pullAction) {
                getData();
            }

            @Override
            public void onLoadMore(QMUIPullLayout.PullAction pullAction) {
                loadMoreGuessList();
            }
        });
        refreshGuessLoad();
    }

    private void refreshGuessLoad() {
        // The param must already exist here, which initGuessLoad guarantees. Reloading page 1 is
        // skipped while a guess request is pending.
        if (!guessPageParam.isIsloading()) {
            resetGuessPageParam();
            getGuessData();
        }
    }

    private void loadMoreGuessList() {
        if (!guessPageParam.isIsloading()) {
            getGuessData();
        }
    }

    private void getGuessData() {
        // The flag is cleared in showGuessLike or getGuessLikeFail, and it blocks further refresh
        // and load-more calls until then.
        guessPageParam.setIsloading(true);
        getPresenter().getGuessData(guessPageParam.getCurrentpage(), guessPageParam.getPagesize());
    }

    @Override
    public void notifyLoadMoreUI() {
        if (mHomeViewTypeAdapter != null) {
            mHomeViewTypeAdapter.notifyDataSetChanged();
        }
        finishRefresh();
    }

    /**
     * Logs the failure with its code, message and index.
     */
    @Override
    public void onNewListFailure(int errorCode, String errorMsg) {
        LogUtil.i(TAG, "newListFailure code=%s, errorMsg=%s， mIndex=%s", errorCode, errorMsg, mIndex);
        finishRefresh();

        // Existing rows stay visible after a failed load. Only an empty or unset list falls back
        // to the guess view, with text chosen by sign-in state.
        if (mHomeViewTypeAdapter.getData() != null && mHomeViewTypeAdapter.getData().size() > 0) {
            mStateView.showContent();
        } else {
            /**
             * 展示错误页面
             */
            mStateView.showNoDataGuess();
            if (mGuessYourLikesHeaderView != null) {
                mGuessYourLikesHeaderView.showNoDataText(isSingIN() ? "您还没有关注任何人哦!" : "您还没有登录~");
            }
            initGuessLoad();
        }
    }

    private void finishRefresh() {
        // Ends whichever animation is active; in any other state nothing is stopped.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void closeLoadMore() {
        //结束加载更多 并标记没有更多数据
        mRefreshLayout.finishLoadMore();
        // Marks that there is no more data, so the footer stops offering further pages.
        mRefreshLayout.setNoMoreData(true);
    }

    @Override
    public void getGuessLikeSuccess(List<NewInfoBean> datas) {
        // Stops the guess view's pull animations before the rows are updated.
        mStateView.getGuessView().finishAllActionsRun();
        showGuessLike(datas);
    }


    private void showGuessLike(List<NewInfoBean> datas) {
        mStateView.showNoDataGuess();
        // The loading flag is cleared before the null check, so a null result still allows the
        // next request.
        guessPageParam.setIsloading(false);
        if (datas == null) {
            return;
        }

        // The adapter, its header and its listeners are set up only on the first response.
        if (guessLikeAdapter == null) {
            guessLikeAdapter = new HomeViewDynamicTypeAdapter(new ArrayList<>());

            //导航头
            if (mGuessYourLikesHeaderView == null) {
                mGuessYourLikesHeaderView = new GuessYourLikesHeaderView(requireActivity());
                guessLikeAdapter.addHeaderView(mGuessYourLikesHeaderView);
                // The header's retry button uses the same handler as the state view's error
                // button.
                mGuessYourLikesHeaderView.setRetryListener(errorClickListener);//重试监听
            }

            //内容页 点击事件
            guessLikeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // 跳转文章详情页面
                NewsDetailActivity.startNewsDetailActivity(getContext(),
                        ((NewInfoBean) adapter.getData().get(position)).getId());
            });
            //控件 点击事件
            guessLikeAdapter.addChildClickViewIds(
                    R.id.home_report_iv,
                    R.id.follow_cbx
            );

            guessLikeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int viewId = view.getId();
                    if (viewId == R.id.follow_cbx) {
                        CheckBox cbx = (CheckBox) view;
                        if (isLoginToLoginUI()) {
                            getPresenter().subscribAuthor(guessLikeAdapter.getData().get(position).getAuthor_id(), new CallImp() {
                                @Override
                                public void onSuccess() {
                                    // A successful call flips is_follow between 1 and 0 for the
                                    // tapped row only. A failed login check flips the checkbox
                                    // back.
                                    guessLikeAdapter.getData().get(position).setIs_follow(
                                            guessLikeAdapter.getData().get(position).getIs_follow() == 1 ? 0 : 1);
                                    guessLikeAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onException() {
                                }
                            });
                        } else {
                            cbx.setChecked(!cbx.isChecked());
                        }
                    } else {
                        try {
                            if (viewId == R.id.home_report_iv) {
                                if (((BaseActivity) mContext).isLoginToLoginUI()) {
                                    new ReportPWindow.Builder(getActivity())
                                            .setReportId(guessLikeAdapter.getData().get(position).getId())
                                            .setArticleName(guessLikeAdapter.getData().get(position).getAuthor_name())
                                            .setUserId(guessLikeAdapter.getData().get(position).getAuthor_id())
                                            .articleType().setOnClick(new ReportPWindow.OnClickListener() {
                                        @Override
                                        public void requestReport(int statu) {
                                            // Status 0 flips the row's collect flag. A positive
                                            // status is an author id whose items are all removed.
                                            // A negative status does nothing.
                                            if (statu == 0) {
                                                guessLikeAdapter.getData().get(position).setIs_collect(
                                                        guessLikeAdapter.getData().get(position).getIs_collect() == 1 ? 0 : 1);
                                                guessLikeAdapter.notifyDataSetChanged();
                                            } else if (statu > 0) {
                                                romView(statu);
                                            }
                                        }
                                    }).build().showAsDropDown(view);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }


        // A null adapter list is replaced by the response. Otherwise the first page replaces the
        // old rows and later pages are appended.
        List<NewInfoBean> list = guessLikeAdapter.getData();
        if (list == null) {
            list = datas;
        } else {
            if (guessPageParam.isFirstPage()) {
                list.clear();//清空list
            }
            list.addAll(datas);
        }

        // The page number advances only after a full page of 20. A shorter page leaves it
        // unchanged, so the next load-more asks for the same page again.
        if (datas == null || datas.size() >= 20) {
            guessPageParam.inc();
        }
        if (mStateView != null)
            mStateView.setOtherData(guessLikeAdapter, list);
    }

    private void romView(int statu) {
        List<NewInfoBean> list = guessLikeAdapter.getData();
        List<NewInfoBean> deleList = new ArrayList<>();
        // Matches are gathered first and removed afterwards, because removing inside a for-each
        // over the same list would throw ConcurrentModificationException.
        for (NewInfoBean bean : list) {
            if (statu == bean.getAuthor_id()) {
                deleList.add(bean);
            }
        }
        list.removeAll(deleList);
        guessLikeAdapter.setList(list);
        guessLikeAdapter.notifyDataSetChanged();
    }


    @Override
    public void getGuessLikeFail(int errorCode, String errorMsg) {
        if (guessPageParam != null) {
            // Clears the loading flag so the user can pull again, then stops both the guess and
            // the main refresh animations.
            guessPageParam.setIsloading(false);
        }
        mStateView.getGuessView().finishAllActionsRun();
        finishRefresh();
    }

    @Override
    public void refreshBanner(ArrayList<BannerBean> bannerBeans) {
        // Needs initData to have created the header first.
        mNewsListHeaderView.setBannerData(bannerBeans);
    }


    /**
     * 网络状态监听
     */
    @Override
    public void dealNetWorkStatu(NetWorkStatu statu) {
        super.dealNetWorkStatu(statu);
        // A status code of 0 reloads the first page, as getData does, but only once the refresh
        // layout exists.
        if (statu.getStatu() == 0) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadMore(true);
                getPresenter().getFirstPageData();
                clearFollowRed();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag makes the next view's first resume on a low-level machine post the
        // deferred build again.
        isfrist = true;
    }

    @Override
    public int getContentViewResId() {
        // The layout must contain the refreshLayout, stateView and home_recyclerview ids that
        // initView and initData look up.
        return R.layout.fragment_channel_tab;
    }
}
