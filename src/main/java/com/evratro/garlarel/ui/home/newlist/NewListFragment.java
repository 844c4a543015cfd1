/*
 * Shows one channel's feed of articles and posts in a pull-to-refresh RecyclerView, with a header
 * view for banners and focus data, driven by NewListPresenter. getInstance stores the channel id
 * and tab index in the arguments, and initView passes them to the presenter. initData then builds
 * the adapter over the presenter's list, wires the click, refresh and load-more listeners, and
 * starts the first load; on low-level machines this setup waits for the first onResume. The
 * presenter answers through the NewListContract.View callbacks, which notify the adapter, switch
 * the state view between content, no-data and error, and end the running refresh or load-more
 * animation. Follow, report and EventBus handlers edit the presenter's list in place and then
 * notify the adapter.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garlarel.ad.bean.BannerBean;
import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.event.PushMsgEvent;
import com.garlarel.lib.event.RefreshUiBean;
import com.garlarel.lib.impl.comment.CallImp;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.MemoryTools;
import com.eldebex.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.ui.home.bean.ChannelPageBean;
import com.evratro.garlarel.ui.home.bean.FocusBean;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;
import com.evratro.garlarel.ui.home.newlist.adapter.HomeViewTypeAdapter;
import com.evratro.garlarel.ui.home.newlist.bean.ItemBean;
import com.evratro.garlarel.ui.home.newlist.bean.PostBean;
import com.evratro.garlarel.ui.home.newlist.presenter.NewListPresenter;
import com.evratro.garlarel.ui.home.newlist.view.NewsListHeaderView;
import com.evratro.garlarel.ui.share.bean.ShareBean;
import com.evratro.garlarel.view.HomeStateView;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class NewListFragment extends BaseFragment<NewListPresenter> implements NewListContract.View  {
    private static final String TAG = "NewListFragment";
    /**
     * Argument key for the tab index, which is read into mIndex.
     */
    public static final String KEY_ID = "KEY_ID";
    /**
     * Argument key for the channel id, which goes to the presenter and is also sent as column_id
     * in the banner request.
     */
    public static final String KEY_NEW_ID = "KEY_NEW_ID";
    private HomeStateView mStateView;
    private RefreshLayout mRefreshLayout;
    private HomeViewTypeAdapter mHomeViewTypeAdapter;
    private NewsListHeaderView mNewsListHeaderView;
    /**
     * Tab index from the arguments. Index 0 gets a different error background colour, only index 1
     * shows focus data in the header, and only a nonzero index shows the delayed no-data text.
     */
    private int mIndex;
    /**
     * Stays true until the first onResume on a low-level machine posts the deferred initData.
     * onDestroyView resets it so a recreated view posts it again.
     */
    private boolean isfrist = true;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. It runs
     * the deferred initData and is cleared in onDestroyView.
     */
    private Handler handler = new Handler();
    /**
     * 实例化NewListFragment对象，为页面传入需要的参数
     */
    public static NewListFragment getInstance(int channelId, int inx) {
        // Both values travel in the arguments bundle so they survive fragment recreation; initView
        // reads them back.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_NEW_ID, channelId);
        bundle.putInt(KEY_ID, inx);
        NewListFragment instance = new NewListFragment();
        instance.setArguments(bundle);
        return instance;
    }
    /**
     * Deferred initData for low-level machines. Exceptions are printed and swallowed so the posted
     * task cannot crash the main thread.
     */
    Runnable runnable =  new Runnable() {
        @Override
        public void run() {
            try {
                initData();

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_channel_tab;
    }

    @Override
    public View initView(View rootView, Bundle savedInstanceState) {

        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Load-more stays off until initData has attached the listener that handles it.
        mRefreshLayout.setEnableLoadMore(false);
        mIndex = getArguments().getInt(KEY_ID);
        // The presenter needs the channel id and index before initData triggers the first page
        // request.
        getPresenter().setChannelId(getArguments().getInt(KEY_NEW_ID));
        getPresenter().mInx = mIndex;
        mStateView = rootView.findViewById(com.garlarel.h5.R.id.stateView);
        if (mIndex == 0) {
            mStateView.setErrorLLBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white2));
        } else {
            mStateView.setErrorLLBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white));
        }

        // On ordinary devices the list is built at once; low-level machines build it from onResume
        // through the runnable instead.
        if (!MemoryTools.isLowLevelMachine(getContext())) {
            initData();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume posts initData 30 ms later. Later resumes only cancel a post that has
        // not run yet and never post again while isfrist is false.
        if (MemoryTools.isLowLevelMachine(getContext())) {
            if(isfrist) {
                isfrist = false;
                handler.postDelayed(runnable, 30);
            }else {
                handler.removeCallbacks(runnable);
                }
        }
        // Banner rotation runs only while the fragment is resumed; onPause stops it.
        if (mNewsListHeaderView != null) {
            mNewsListHeaderView.startBannersTrans();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mNewsListHeaderView != null) {
            mNewsListHeaderView.closeBannersTrans();
        }
    }

    /**
     * Builds the header and adapter and starts loading. It needs contentView and the mStateView
     * found in initView, and each call creates a new header and adapter.
     */
    public void initData() {
        RecyclerView home_recyclerview = contentView.findViewById(com.evratro.garlarel.R.id.home_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        home_recyclerview.setLayoutManager(layoutManager);
        mNewsListHeaderView = new NewsListHeaderView(getContext());

        // The adapter is given the presenter's list; the click handlers below index that list with
        // the adapter position.
        mHomeViewTypeAdapter = new HomeViewTypeAdapter(getPresenter().getNewLists(), getContext());
        mHomeViewTypeAdapter.addHeaderView(mNewsListHeaderView);
        mHomeViewTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The item type picks the screen: an article opens the news detail and a post
                // opens the post detail, while any other type does nothing. Both read the id from
                // the adapter data at the same position.
                if (getPresenter().getNewLists().get(position).getType() == ItemBean.ArticleNumber) {
                    NewsDetailActivity.startNewsDetailActivity(getContext(), ((ItemBean) adapter.getData().get(position)).getId());
                } else if (getPresenter().getNewLists().get(position).getType() == ItemBean.PostNumber) {
                    CirPostDetailActivity2.startNewsDetailActivity(getContext(), ((ItemBean) adapter.getData().get(position)).getId(), 0, 0);
                }
            }
        });
        // Only these child views send onItemChildClick, and each has a case below.
        mHomeViewTypeAdapter.addChildClickViewIds(com.evratro.garlarel.R.id.home_report_iv,com.evratro.garlarel.R.id.follow_cbx,com.evratro.garlarel.R.id.share_ll,com.evratro.garlarel.R.id.headimage);
        mHomeViewTypeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                switch (i) {
                    case com.evratro.garlarel.R.id.home_report_iv:
                        // Reporting requires the login check to pass before the popup is built.
                        if (((BaseActivity) mContext).isLoginToLoginUI()) {
                            ReportPWindow.Builder builder = new ReportPWindow.Builder(getActivity());
                            builder.setReportId(getPresenter().getNewLists().get(position).getId())
                                    .setArticleName(getPresenter().getNewLists().get(position).getAuthor_name())
                                    .setUserId(getPresenter().getNewLists().get(position).getAuthor_id())
                                    .setOnClick(new ReportPWindow.OnClickListener() {
                                        @Override
                                        public void requestReport(int userId) {
                                            romeview(userId);
                                        }
                                    });
                            // Type 0 marks an article report. Type 1 is a post, split further by
                            // post_type into 0 (post) and 1 (topic). Any other value leaves the
                            // builder's type unset here.
                            if (getPresenter().getNewLists().get(position).getType() == 0) {
                                builder.articleType();
                            } else if (getPresenter().getNewLists().get(position).getType() == 1) {
                                if (getPresenter().getNewLists().get(position).getPost().getPost_type() == 0) {
                                    builder.postsType();
                                } else if (getPresenter().getNewLists().get(position).getPost().getPost_type() == 1) {
                                    builder.topicType();
                                }
                            }
                            builder.build().showAsDropDown(view);
                        }

                        break;
                    case com.evratro.garlarel.R.id.follow_cbx:
                        setCheckBox(position, view);
                        break;
                    case com.evratro.garlarel.R.id.headimage:
                        // The author id is narrowed to int for the person center screen.
                        PersonCenterActivity.startToPersonCenterActivity(requireContext(),(int)getPresenter().getNewLists().get(position).getAuthor_id());
                        break;
                    case com.evratro.garlarel.R.id.share_ll:
                        commentShare(position);
                        break;
                }
            }
        });
        home_recyclerview.setAdapter(mHomeViewTypeAdapter);

        // Load-more is enabled only now that onLoadMore is wired to the presenter's next-page
        // request.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().getNextPageData(getActivity());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page one, clears the follow badge and refetches banners
                // through getData.
                getData();
            }

        });


        setRefreshLayoutBg();

        mStateView.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoginToLoginUI();
            }
        });
        mStateView.setErrorClickListener(errorClickListener);
        // Shows the progress view, then runs the same first-page, badge and banner requests as a
        // pull-to-refresh.
        loginRefresh();
    }
    /**
     * 关注成功后更新同一作者的关注状态并刷新界面
     */
    private void upData(int position){
        for(int i = 0; i < getPresenter().getNewLists().size(); i++){
            // intValue() compares the numeric ids rather than boxed object references.
            if(getPresenter().getNewLists().get(position).getAuthor_id().intValue() == getPresenter().getNewLists().get(i).getAuthor_id().intValue()){//判断全部id
                getPresenter().getNewLists().get(i).setIs_follow(1);
            }
        }
        showToast("关注成功");
        mHomeViewTypeAdapter.setNewInstance(getPresenter().getNewLists());
        mHomeViewTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 移除被举报作者的全部内容
     */
    private void romeview(int id){
        for(int i = 0; i < getPresenter().getNewLists().size();i++){
            if(id == getPresenter().getNewLists().get(i).getAuthor_id()){
                getPresenter().getNewLists().remove(i);
                // Stepping back after a removal makes the loop check the element that shifted into
                // slot i. For example, removing index 3 moves the old index 4 into 3, and i--
                // makes the loop revisit it.
                i--;
            }
        }
        mHomeViewTypeAdapter.setNewInstance(getPresenter().getNewLists());
        mHomeViewTypeAdapter.notifyDataSetChanged();
    }


    /**
     * Retry from the error view runs only after the login check passes. It reloads page one and
     * clears the follow badge but, unlike getData, does not refetch banners.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(isLoginToLoginUI()) {
                mRefreshLayout.setEnableLoadMore(true);
                getPresenter().getFirstPageData();
                clearFollowRed();
            }

        }
    };

    /**
     * Builds a ShareBean from the item's post: the content becomes the title, the id becomes a
     * string contentId, the keyword becomes the content, and every image URL is collected in
     * order.
     */
    private void commentShare(int position) {
        PostBean postBean = getPresenter().getNewLists().get(position).getPost();
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(postBean.getContent());
        shareBean.setContentId(String.valueOf(postBean.getId()));
        shareBean.setContent(postBean.getKeyword());

        // post_type 1 uses the post-item share type; every other value, including 0, uses the
        // plain post type.
        if (postBean.getPost_type() == 1) {
            shareBean.setPostItemType();
        } else {
            shareBean.setPostType();
        }

        List<String> urls = new ArrayList<>();
        for (int i = 0; i < postBean.getImgs().size(); i++) {
            urls.add(postBean.getImgs().get(i).getUrl());
        }
        shareBean.setImgs(urls);
    }

    /**
     * A CheckBox toggles itself when tapped. So when the user is not logged in, or the follow
     * request fails, the state is flipped back to undo the tap; on success upData updates every
     * item by that author.
     */
    private void setCheckBox(int position, View v) {
        CheckBox cb = (CheckBox) v;

        if (isLoginToLoginUI()) {
            getPresenter().subscribAuthor(getPresenter().getNewLists().get(position).getAuthor_id(), new CallImp() {
                @Override
                public void onSuccess() {
                    upData(position);
                }

                @Override
                public void onException() {
                    cb.setChecked(!cb.isChecked());
                }
            });
        } else {
            cb.setChecked(!cb.isChecked());
        }
    }


    /**
     * The banner request sends position 1 and this fragment's channel id as column_id.
     */
    private void getBanner() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("position", 1);
        paramsMap.put("column_id", getArguments().getInt(KEY_NEW_ID));
        getPresenter().getBanners(paramsMap);
    }

    private void loginRefresh() {
        mStateView.showProgress();
        getData();
    }

    /**
     * The null check skips the requests when the refresh layout has not been found yet; any
     * exception is printed and swallowed.
     */
    private void getData() {
        try {
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadMore(true);
                getPresenter().getFirstPageData();
                clearFollowRed();
                getBanner();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public NewsListHeaderView getmNewsListHeaderView() {
        return mNewsListHeaderView;
    }

    public void refreshLayout() {
        if (mRefreshLayout != null) {
            // autoRefresh runs the onRefresh listener set in initData, which calls getData.
            mRefreshLayout.autoRefresh();
        }
    }

    public void focusRefreshLayout() {
        if (mNewsListHeaderView != null) {
            mNewsListHeaderView.refreshLayout();
        }
    }

    private void clearFollowRed() {
        // Posting the event as sticky means subscribers that register later still receive the
        // latest one.
        EventBus.getDefault().postSticky(new PushMsgEvent(8, "-1"));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN) //刷新背景
    public void event(RefreshUiBean stickyEvent) {
        // Repaints the refresh layout background and rebinds the list.
        setRefreshLayoutBg();


    }

    @Subscribe(threadMode = ThreadMode.MAIN) //刷新关注关系
    public void event(CirPostModel cirPostModel) {
        try {
            for (int i = 0; i < getPresenter().getNewLists().size(); i++) {
                if (getPresenter().getNewLists().get(i).getAuthor_id().intValue() == cirPostModel.getUser_id()) {
                    getPresenter().getNewLists().get(i).setIs_follow(cirPostModel.getIs_follow());
                }
            }
            mHomeViewTypeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCom(EventEntity eventEntity) {
        //处理整个界面的事件
        try{
            // Returns early only when the fragment is both detached and being removed.
            if(isDetached()&&isRemoving())return;
            // Codes 100 and 101 start an automatic refresh. Code 107 carries a NewInfoBean, and
            // its follow state is copied to every item by that user.
            if (eventEntity.getCode() == 101 || eventEntity.getCode() == 100) {
                mRefreshLayout.autoRefresh();
            } else if (eventEntity.getCode() == 107) {
                NewInfoBean newInfoBean = (NewInfoBean) eventEntity.getExpress();
                for (int i = 0; i < getPresenter().getNewLists().size(); i++) {
                    if (getPresenter().getNewLists().get(i).getAuthor_id().intValue() == newInfoBean.getUser_id()) {
                        getPresenter().getNewLists().get(i).setIs_follow(newInfoBean.getIs_follow());
                    }
                }
                mHomeViewTypeAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){}

    }


    /**
     * Exceptions are swallowed, so a call before the adapter or layout exists does nothing.
     */
    private void setRefreshLayoutBg() {
        try {
            mHomeViewTypeAdapter.notifyDataSetChanged();
            mRefreshLayout.getLayout().setBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white));
        } catch (Exception e) {

        }
    }

    @Override
    public void notifyChannelHeaderUI(ChannelPageBean channelPageBean, FocusBean focusBean) {
        LogUtil.i(TAG, "newListFailure  mIndex=" + mIndex + "  " + getPresenter().getNewLists().size());
        if (mHomeViewTypeAdapter != null) {
            mHomeViewTypeAdapter.setDynamic(false);
        }
        if (mIndex == 1) {
            if (focusBean != null) {
                mNewsListHeaderView.setFocusData(focusBean);
            }
        }

        if(getPresenter().isShowNoData()){
            try {
                if(mIndex!=0){
                    // The no-data text is posted 100 ms later and only on nonzero tabs; on tab 0
                    // this branch changes nothing.
                    mStateView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mStateView.showNoDataText("暂未有数据");
                        }
                    }, 100);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            LogUtil.i(TAG, "newListFailure  mIndex=22" + mIndex);
            mStateView.showContentNoAnim();

        }

        notifyLoadMoreUI();
    }

    @Override
    public void notifyLoadMoreUI() {
        // The null check covers a callback that arrives before initData has built the adapter.
        if (mHomeViewTypeAdapter != null) {
            mHomeViewTypeAdapter.notifyDataSetChanged();
        }
        finishRefresh();
    }

    @Override
    public void onNewListFailure(int code, String error) {
        finishRefresh();
        if (mHomeViewTypeAdapter.getData() != null && mHomeViewTypeAdapter.getData().size() > 0) {
            mStateView.showContent();
        } else {
            mStateView.showNoDataGuess();
        }
    }


    /**
     * Ends whichever animation is running and does nothing in any other state.
     */
    private void finishRefresh() {

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void closeLoadMore() {
        mRefreshLayout.finishLoadMore();
        // Puts the layout into its no-more-data state after the current load-more ends.
        mRefreshLayout.setNoMoreData(true);

    }

    @Override
    public void refreshBanner(ArrayList<BannerBean> bannerRst) {
        mNewsListHeaderView.setBannerData(bannerRst);
    }

    @Override
    public void dealNetWorkStatu(NetWorkStatu statu) {
        super.dealNetWorkStatu(statu);
        // Status 0 reloads page one and clears the follow badge without refetching banners. The
        // null check skips this before initView runs.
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
        isfrist =true;
        // Drops every pending post, including the deferred initData, so it cannot run against the
        // destroyed view. Together with resetting isfrist, this lets the next view schedule
        // initData again.
        handler.removeCallbacksAndMessages(null);
    }
}
