/*
 * Shows team search results for a keyword in a pull-to-refresh list and opens the team detail
 * screen for a tapped row. initView gives the keyword to TeamSearchPresenter, builds TeamAdapter
 * over the presenter's list, and wires refresh to getFirstPageData and load-more to
 * getNextPageData. The presenter fills that list in place and calls back through the
 * SearchListContract.View methods. Those methods end the refresh or load-more animation and make
 * the adapter and notView redraw. The adapter, notView and both click handlers all index into
 * getLists(), so the presenter must keep that list in row order.
 */
package com.evratro.garlarel.ui.search.fragment.team;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.event.PushMsgEvent;
import com.garlarel.lib.event.RefreshUiBean;
import com.eldebex.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.ui.search.fragment.SearchListContract;
import com.evratro.garlarel.ui.teamdetail.TeamDetailActivity;
import com.evratro.mvpbase.view.base.BaseFragment;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class TeamSearchFragment  extends BaseFragment<TeamSearchPresenter> implements SearchListContract.View {

    private static final String TAG = "NewListFragment";
    public static final String KEY_WORD = "KEY_WORD";
    private TeamAdapter mHomeViewTypeAdapter;
    private int mIndex;
    private String mKeyWord;
    private RefreshLayout mRefreshLayout;
    @BindView(R.id.notView)
    NetDataView notView;

    /**
     * The keyword is kept in a field as well as the arguments bundle. initView reads the
     * field, and falls back to the arguments when the field is empty.
     */
    public TeamSearchFragment(String keyWord) {
        mKeyWord = keyWord;
    }

    public TeamSearchFragment() {
    }

    /**
     * Puts the keyword in the arguments bundle as well as the field. The bundle keeps it when the
     * system recreates the fragment through the no-argument constructor.
     */
    public static TeamSearchFragment getInstance(String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WORD, keyWord);
        TeamSearchFragment fragment = new TeamSearchFragment(keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(View rootView, Bundle savedInstanceState) {
        if (mKeyWord == null && getArguments() != null) {
            mKeyWord = getArguments().getString(KEY_WORD);
        }
        // The presenter needs the keyword before any refresh below sends a request.
        getPresenter().setKeyWord(mKeyWord);
        RecyclerView mRecyclerView = rootView.findViewById(com.evratro.garlarel.R.id.team_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeViewTypeAdapter = new TeamAdapter(getBaseActivity(), new TeamAdapter.Listener() {
            @Override
            public void clickItem(int position) {
                // The action tap and the row tap both look the position up in the presenter's list
                // to get the team id for the detail screen.
                TeamDetailActivity.startTeamDetailActivity(getActivity(),
                        getPresenter().getLists().get(position).getId());
            }
        });
        mRecyclerView.setAdapter(mHomeViewTypeAdapter);

        mHomeViewTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position,Object itemObject) {
                TeamDetailActivity.startTeamDetailActivity(getActivity(),
                        getPresenter().getLists().get(position).getId());
            }
        });

        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().getNextPageData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefreshLayout.setEnableLoadMore(true);
                getPresenter().getFirstPageData();
                // getFirstPageData empties the shared list; the adapter has to know before the
                // next scroll.
                mHomeViewTypeAdapter.notifyDataSetChanged();
            }
        });
        // notView is given the recycler and the presenter's list. Its retry callback starts a full
        // refresh through autoRefresh, which runs onRefresh above.
        notView.bindingParentViewAndDate(mRecyclerView, getPresenter().getLists(), new NetDataView.NotNetOnClickListener() {
            @Override
            public void operation(View view) {
                mRefreshLayout.autoRefresh();
            }
        });
        mHomeViewTypeAdapter.setData(getPresenter().getLists());

        setRefreshLayoutBg();

        loginRefresh();
        return rootView;
    }

    /**
     * Starts the first load only when mIndex is nonzero or the user is signed in. Otherwise the
     * list stays empty until a pull, a retry, a keyword change or a login event.
     */
    private void loginRefresh() {
        if (mIndex != 0 || isSingIN())
            mRefreshLayout.autoRefresh();
    }

    /**
     * After initView, this swaps the keyword and reloads from page one. Before initView,
     * mRefreshLayout is still null, so refreshLayout skips the reload and initView uses the stored
     * keyword.
     */
    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
        if (getArguments() != null) {
            getArguments().putString(KEY_WORD, keyWord);
        }
        getPresenter().setKeyWord(mKeyWord);
        refreshLayout();
    }

    public void refreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void clearFollowRed() {
        EventBus.getDefault().postSticky(new PushMsgEvent(8, "-1"));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshUiBean bean) {
        // Reapplies the white background from the current skin resources whenever a RefreshUiBean
        // is posted.
        setRefreshLayoutBg();
    }

    /**
     * Reloads the results on any login state change. Exceptions, such as a call before
     * mRefreshLayout is assigned, are caught and dropped.
     */
    @Override
    public void loginListener(boolean isLogin, EventEntity eventEntity) {
        try {
            if (isDetached() && isRemoving()) {
                return;
            }
            mRefreshLayout.autoRefresh();
        } catch (Exception e) {
        }
    }

    private void setRefreshLayoutBg() {
        try {
            mRefreshLayout.getLayout().setBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white));
        }catch (Exception e){
        }
    }

    /**
     * Called by the presenter after it has updated the list in place. The adapter and notView then
     * redraw from that same list.
     */
    @Override
    public void notifyLoadMoreUI() {
        mHomeViewTypeAdapter.notifyDataSetChanged();
        finishRefresh();
        notView.notifyDataSetChanged();
    }

    @Override
    public void onNewListFailure(int ret, String msg) {
        finishRefresh();
    }

    /**
     * Ends whichever animation is running, refresh or load-more. The success and failure callbacks
     * of both paths share this method.
     */
    private void finishRefresh() {
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        if (notView != null)
            notView.notifyDataSetChanged();
    }

    /**
     * Called when a page came back shorter than the page size, so further pulls to load more
     * report that there is no more data.
     */
    @Override
    public void closeLoadMore() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setNoMoreData(true);

        notView.notifyDataSetChanged();
    }


    public void closeFragment() {
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_team_search;
    }

}
