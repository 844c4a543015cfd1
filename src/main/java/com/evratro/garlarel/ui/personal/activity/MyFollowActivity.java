/*
 * Shows a paged list of followed users with a total count, pull-to-refresh and load-more, and lets
 * the user open a person's page or cancel a follow. The refresh layout's callbacks ask the
 * presenter for pages with a fixed type. Results arrive through refreshList, loadMoreList,
 * closeLoadMore and onFailure, which update mList, notify the adapter and end the running refresh
 * or load animation. A cancel either asks for confirmation or goes straight to the presenter, and
 * a successful cancel requests a fresh list.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.personal.contract.FansContract;
import com.evratro.garlarel.ui.personal.fans.adapter.FansAdapter;
import com.evratro.garlarel.ui.personal.fans.bean.FansAndSubscribeBean;
import com.evratro.garlarel.ui.personal.fans.presenter.FansFollowerPresenter;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class MyFollowActivity extends BaseActivity<FansFollowerPresenter> implements FansContract.View, FansAdapter.FansListener {
    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.evratro.garlarel.R.id.layoutEmpty)
    LinearLayout layoutEmpty;
    @BindView(com.evratro.garlarel.R.id.layoutNoNetwork)
    LinearLayout layoutNoNetwork;
    @BindView(com.nn.guide.R.id.layoutBack)
    LinearLayout layoutBack;
    @BindView(R.id.notView)
    NetDataView notView;
    @BindView(R.id.fansnum)
    TextView fansnum;
    private FansAdapter adapter;
    /**
     * Passed unchanged to every refreshList and loadMore call and never reassigned here.
     */
    private String type = "3";
    /**
     * Backing rows handed to the adapter. Each change made here is followed by
     * notifyDataSetChanged.
     */
    private List<FansAndSubscribeBean> mList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText("我的关注");
        initAdapter();
    }

    private void initAdapter() {
        // The multi-purpose listener is set before autoRefresh below, so the first automatic
        // refresh already reaches onRefresh.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter(mList, this, this);
        recyclerView.setAdapter(adapter);
        // The divider colour is read through the skin resources, so it follows the active skin.
        recyclerView.addItemDecoration(new MyItemDecoration(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.border), 25, 1));
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().refreshList(type);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().loadMore(type);
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                if (oldState == RefreshState.LoadFinish) {
                    oldState = RefreshState.None;
                }
            }
        });
        // autoRefresh enters the refreshing state and fires onRefresh, so the first page is
        // requested through the same path as a manual pull.
        mRefreshLayout.autoRefresh();
        notView.getButtonReloadData().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloading goes through autoRefresh rather than the presenter directly, so the
                // layout is in its refreshing state and refreshList or onFailure can end it.
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_my_fans;
    }

    @OnClick(com.nn.guide.R.id.layoutBack)
    public void titlebar() {
        finish();
    }

    private void setDataVisibility(Boolean isHasData) {
        // The recycler is shown when the flag is true and hidden when false; the flag itself goes
        // to showNoDataView unchanged.
        if (isHasData) {
            notView.showNoDataView(isHasData);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            notView.showNoDataView(isHasData);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void showNoNetworkView(Boolean isNoNet) {
        // Same pattern as setDataVisibility: the recycler is shown for true and hidden for false,
        // and the flag is passed to showNoNetWorkView as is.
        if (isNoNet) {
            notView.showNoNetWorkView(isNoNet);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            notView.showNoNetWorkView(isNoNet);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The count line shows the server total, not the loaded row count; for example, total 42 gives
     * "共关注42人". The empty state is judged from this page together with rows already loaded.
     */
    private void addNewListAndNotify(int total, List<FansAndSubscribeBean> fansList) {
        int listSize = fansList.size();
        // The check runs before the append, so it sees old rows plus this page. On load-more, an
        // empty page with 20 rows already loaded gives true. After a refresh, mList was just
        // cleared, so an empty page gives false.
        setDataVisibility(listSize != 0 || !mList.isEmpty());
        showNoNetworkView(true);
        fansnum.setText("共关注" + total + "人");
        mList.addAll(fansList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code, String msg) {
        // A failure can come from either a refresh or a load-more, so the current layout state
        // picks which animation to end. If neither is running, nothing is finished.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        // Only codes that getNoNetworkkey accepts switch to the no-network state; other failures
        // leave the current list as it is.
        if (getNoNetworkkey(code)) {
            showNoNetworkView(false);
        }
    }


    @Override
    public void refreshList(int total, List<FansAndSubscribeBean> fansList) {
        // Load more is re-enabled on every successful refresh.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.finishRefresh();
        // Clearing just before the append makes the new page replace the old rows, and
        // addNewListAndNotify's empty check then sees only this page.
        mList.clear();
        addNewListAndNotify(total, fansList);
    }

    @Override
    public void loadMoreList(int total, List<FansAndSubscribeBean> fansList) {
        // Rows are appended first and the load-more animation is ended afterwards.
        addNewListAndNotify(total, fansList);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void closeLoadMore() {
        // Ends the current load and marks that no more data remains, so the footer stops offering
        // further pages.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setNoMoreData(true);
    }

    /**
     * 取消关注刷新数据
     */
    @Override
    public void Subscribed() {
        getPresenter().refreshList(type);
    }

    /**
     * 关注取消成功刷新列表
     */
    @Override
    public void CancelSuccess() {
        getPresenter().refreshList(type);
    }

    @Override
    public void Subscribed(int subject_id, String follow_type) {
        // Cancels directly with no confirmation, unlike FansCancelSuccess, which asks first.
        getPresenter().followCancel(subject_id, follow_type);
    }

    @Override
    public void FansCancelSuccess(int subject_id, String follow_type) {
        FansCancel(subject_id, follow_type);
    }

    private void FansCancel(int subject_id, String follow_type) {
        // The presenter is called only from the confirm action, so closing the dialog any other
        // way keeps the follow.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, 1);
        confirmDialog.setmTitle("是否取消关注").setConfirmListener(new ConfirmDialog.IActionListener() {

            @Override
            public void onAction(ConfirmDialog dialog, String content) {
                dialog.dismiss();
                getPresenter().followCancel(subject_id, follow_type);
            }
        }).show();
    }

    @Override
    public void OnClickItem(FansAndSubscribeBean bean) {
        // Opens the person page for the row's user id.
        PersonCenterActivity.Companion.startToPersonCenterActivity(this, bean.getUser_id());
    }
}
