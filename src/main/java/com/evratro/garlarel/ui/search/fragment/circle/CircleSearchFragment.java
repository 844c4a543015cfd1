/*
 * Shows the circles that match a search keyword in a RecyclerView inside a pull-to-refresh layout.
 * Fetching is left to CircleSearchPresenter. The adapter and the empty/no-network view are both
 * bound to the presenter's own list object, so pages the presenter adds become visible once
 * notifyLoadMoreUI or closeLoadMore tells them to redraw. Every reload goes through autoRefresh,
 * then onRefresh, then getFirstPageData. That covers pull, resume, keyword change, a tap on the
 * empty view and event codes 100 or 101. Loading more calls getNextPageData. The presenter keeps
 * its own copy of the keyword, so the fragment sets it again before these paths.
 */
package com.evratro.garlarel.ui.search.fragment.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.event.PushMsgEvent;
import com.garlarel.lib.utils.LogUtil;
import com.eldebex.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.ui.circles.CirNewsActivity;
import com.evratro.garlarel.ui.search.fragment.SearchListContract;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.base.BaseFragment;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

/**
 * 搜索圈列表
 */
public class CircleSearchFragment extends BaseFragment<CircleSearchPresenter> implements SearchListContract.View {

    private static final String TAG = "CircleSearchFragment";
    /**
     * This is the bundle key for the keyword, so initView can still find it when the fragment is
     * recreated through the no-argument constructor.
     */
    public static final String KEY_WORD = "KEY_WORD";
    private CirlistSearchAdapter cirDataAdapter;
    private int mIndex;
    private RefreshLayout mRefreshLayout;
    private String mKeyWord;
    @BindView(R.id.notView)
    NetDataView notView;

    public CircleSearchFragment() {
    }

    /**
     * mKeyWord is set here, in setKeyWord, or from the KEY_WORD bundle argument in initView.
     */
    public CircleSearchFragment(String keyWord) {
        this.mKeyWord = keyWord;
    }

    /**
     * Stores the keyword in the field and also in the arguments. The arguments copy is the one
     * that survives recreation.
     */
    public static CircleSearchFragment getInstance(String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WORD, keyWord);
        CircleSearchFragment fragment = new CircleSearchFragment(keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_circle_search;
    }

    @Override
    public View initView(View v, Bundle savedInstanceState) {
        // A keyword already in the field takes priority. The arguments are read only when the
        // field is null.
        if (mKeyWord == null && getArguments() != null) {
            mKeyWord = getArguments().getString(KEY_WORD);
        }
        getPresenter().setKeyWord(mKeyWord);
        RecyclerView circleRecyclerView = (RecyclerView) v.findViewById(com.evratro.garlarel.R.id.circle_recyclerview);
        circleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        cirDataAdapter = new CirlistSearchAdapter(getBaseActivity());
        // The adapter receives the presenter's list instance itself, so it shows whatever the
        // presenter appends to that list.
        cirDataAdapter.setData(getPresenter().getLists());
        cirDataAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                //判断是否登录
                if (isLoginToLoginUI()) {
                    //登录了查看圈
                    CircleBean circleBean = (CircleBean) data;
                    // The circle page receives the int id as circle_id, the name as chName and the
                    // string "0" as model.
                    Intent intent = new Intent(getContext(), CirNewsActivity.class);
                    intent.putExtra("circle_id", circleBean.getId());
                    intent.putExtra("chName", circleBean.getCircle_name());
                    intent.putExtra("model", "0");
                    ((BaseActivity) CircleSearchFragment.this.getContext()).openPage(intent);
                }
            }
        });
        circleRecyclerView.setAdapter(cirDataAdapter);
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned back on because paging starts again from the first page.
                mRefreshLayout.setEnableLoadMore(true);
                getPresenter().getFirstPageData();
                // getFirstPageData empties the shared list; the adapter has to know before the
                // next scroll.
                cirDataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the presenter's next page, which is appended to the shared list.
                getPresenter().getNextPageData();
            }

        });
        // The empty view watches the same list and RecyclerView, and its retry action starts a
        // full refresh.
        notView.bindingParentViewAndDate(circleRecyclerView, getPresenter().getLists(), new NetDataView.NotNetOnClickListener() {
            @Override
            public void operation(View view) {
                mRefreshLayout.autoRefresh();
            }
        });
        setRefreshLayoutBg();
        loginRefresh();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the keyword and reloads each time the fragment resumes, for example after returning
        // from a circle page.
        getPresenter().setKeyWord(mKeyWord);
        refreshLayout();
    }

    /**
     * 登录后刷新
     */
    private void loginRefresh() {
        // While mIndex is 0, the first automatic load only runs for a signed-in user. Otherwise
        // the list stays empty until some other path triggers a refresh.
        if (mIndex == 0 && !isSingIN()) {
            return;
        }
        mRefreshLayout.autoRefresh();
    }

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
        // Also writes the keyword into the arguments, so a recreated fragment uses the newest
        // keyword and not the one it was created with.
        if (getArguments() != null) {
            getArguments().putString(KEY_WORD, keyWord);
        }
        getPresenter().setKeyWord(mKeyWord);
        refreshLayout();
    }

    /**
     * 刷新数据
     */
    public void refreshLayout() {
        // mRefreshLayout is null until initView runs, so a keyword set earlier is only stored.
        // initView later picks it up and refreshes.
        if (mRefreshLayout != null)
            mRefreshLayout.autoRefresh();
    }

    /**
     * 清空帖子红点
     */
    private void clearFollowRed() {
        EventBus.getDefault().postSticky(new PushMsgEvent(8, "-1"));
    }

    /**
     * 搜索圈关注多少改变触发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CircleBean circleBean) {
        // Receives the bean that the adapter posts after a follow toggle. The adapter has already
        // updated and redrawn that item, so only the keyword is set again and nothing is reloaded.
        getPresenter().setKeyWord(mKeyWord);
    }

    /**
     * 全局帖子关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCom(EventEntity eventEntity) {
        try {
            // Returns early only when the fragment is both detached and being removed.
            if (isDetached() && isRemoving()) {
                return;
            }
            // Codes 100 and 101 reload the whole list, while 106 only sets the keyword again. Any
            // exception here is swallowed, including a null refresh layout before initView.
            if (eventEntity.getCode() == 101 || eventEntity.getCode() == 100) {
                mRefreshLayout.autoRefresh();
            } else if (eventEntity.getCode() == 106) {
                getPresenter().setKeyWord(mKeyWord);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置刷新布局的背景
     */
    private void setRefreshLayoutBg() {
        try {
            // The colour is taken through the skin library so it follows the current skin.
            // Failures are ignored.
            mRefreshLayout.getLayout().setBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white));
        } catch (Exception e) {
        }
    }

    @Override
    public void notifyLoadMoreUI() {
        // Passes the same shared list back in, then stops whichever indicator is running and
        // updates the empty view.
        cirDataAdapter.setData(getPresenter().getLists());
        finishRefresh();
        notView.notifyDataSetChanged();
    }

    @Override
    public void onNewListFailure(int code, String errorMsg) {
        LogUtil.i(TAG, "newListFailure code=%s, errorMsg=%s", code, errorMsg);
        finishRefresh();
    }

    private void finishRefresh() {
        // Checks the state so that only the animation actually running is finished. If neither is
        // running, only the empty view is updated.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        if (notView != null) {
            notView.notifyDataSetChanged();
        }
    }

    /**
     * 关闭自动分页
     */
    @Override
    public void closeLoadMore() {
        // The presenter calls this when a page comes back with fewer than 20 items. The footer
        // then shows no more data and stops asking for pages.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setNoMoreData(true);
        notView.notifyDataSetChanged();
    }

    /**
     * 关闭fragment
     */
    public void closeFragment() {
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        LogUtil.i(TAG, "NewListFragment:" + mIndex);
        super.onDestroyView();
    }

}
