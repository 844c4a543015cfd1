/*
 * Shows blacklist entries as a paged, pull-to-refresh list driven by PrivacyListPresenter.
 * initData sets the title and calls getData, which hands the presenter's list to the adapter and
 * the empty-state view, routes refresh to the presenter's first-page request and load-more to its
 * next-page request, then may start the first load. The presenter answers through
 * notifyLoadMoreUI, closeLoadMore or onNewListFailure; each ends the running refresh or load and
 * updates the empty-state view. Removing an entry asks for confirmation before the presenter is
 * told to cancel it.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.click.AntiShakeUtil;
import com.eldebex.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.personal.adapter.PrivacyListAdapter;
import com.evratro.garlarel.ui.personal.bean.PrivacyListBean;
import com.evratro.garlarel.ui.personal.contract.PrivacyListContract;
import com.evratro.garlarel.ui.personal.presenter.PrivacyListPresenter;
import com.evratro.mvpbase.view.base.BaseActivity;

import skin.support.content.res.SkinCompatResources;

public class PrivacyListActivity extends BaseActivity<PrivacyListPresenter> implements PrivacyListContract.View{

    private static Context mContext;
    private int mIndex;
    private static final String TAG = "NewListFragment";
    private PrivacyListAdapter mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.notView)
    NetDataView notView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;

    AntiShakeUtil util = new AntiShakeUtil();

    /**
     * Stores the caller's context in the static mContext and uses it to start this activity.
     */
    public static void startTeamDetailActivity(Context context) {
        mContext = context;
        Intent intent = new Intent(mContext, PrivacyListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {
        textTitle.setText("黑名单");
        getData();
    }

    /**
     * Must run after the views are bound. The adapter and the empty-state view both receive
     * getPresenter().getLists(), and the callbacks below only redraw them, passing no new data.
     */
    public void getData(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PrivacyListAdapter(getPresenter().getLists(), this, new PrivacyListAdapter.FansListener() {
            @Override
            public void OnClickItem(PrivacyListBean invite) {
                // The profile opens only when isLoginToLoginUI returns true.
                if (isLoginToLoginUI()){
                    PersonCenterActivity.startToPersonCenterActivity(getContext(), invite.getUser_id());
                }
            }

            @Override
            public void FansCancelSuccess(int subjectId) {
                // The adapter reports a remove request with the entry's id, and it goes through a
                // confirmation dialog before anything is sent.
                FansCancel(subjectId);
            }
        });
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each new first-page request turns load-more back on; closeLoadMore marks the end
                // of the data once the last page arrives.
                mRefreshLayout.setEnableLoadMore(true);
                getPresenter().getFirstPageData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().getNextPageData();
            }
        });

        notView.bindingParentViewAndDate(recyclerView, getPresenter().getLists(), new NetDataView.NotNetOnClickListener() {
            @Override
            public void operation(View view) {
                // Tapping the no-network view retries by starting a refresh, which reaches
                // onRefresh above.
                mRefreshLayout.autoRefresh();
            }
        });
        setRefreshLayoutBg();
        // Runs last so the refresh listener is attached before autoRefresh can call onRefresh.
        loginRefresh();
    }

    /**
     * 已登陆的数据刷新
     */
    private void loginRefresh(){
        // While mIndex is 0 the first load starts only for a signed-in user, otherwise the list
        // stays empty; any other value always refreshes.
        if (mIndex == 0) {
            if (isSingIN()) {
                mRefreshLayout.autoRefresh();
            }
        } else {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * The null check lets callers ask for a reload when the refresh layout is not bound without
     * crashing.
     */
    public void refreshLayout(){
        if (mRefreshLayout != null){
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public int initView(Bundle bundle) {
        return com.evratro.garlarel.R.layout.activity_privacy_list;
    }

    private void setRefreshLayoutBg() {
        // If the skin colour cannot be resolved, the exception is ignored and the layout keeps its
        // current background.
        try {
            mRefreshLayout.getLayout().setBackgroundColor(
                    SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white)); // 设置背景色
        } catch (Exception e) {
        }
    }

    @Override
    public void notifyLoadMoreUI() {
        mAdapter.notifyDataSetChanged();
        finishRefresh();
        notView.notifyDataSetChanged();
    }

    @Override
    public void onNewListFailure(int code, String errorMsg) {
        LogUtil.i(TAG, "newListFailure code=%s, errorMsg=%s", code, errorMsg);
        finishRefresh();
    }

    private void finishRefresh(){
        // Only the operation in progress is closed: a refresh ends with finishRefresh, a load-more
        // with finishLoadMore. In any other state nothing is closed, but the empty-state view is
        // still updated.
        if (mRefreshLayout.getState() == RefreshState.Refreshing){
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading){
            mRefreshLayout.finishLoadMore();
        }
        if (null != notView){
            notView.notifyDataSetChanged();
        }
    }

    @Override
    public void closeLoadMore() {
        // Called once the last page has arrived: it ends the load and marks the list as having no
        // more data.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setNoMoreData(true);
        notView.notifyDataSetChanged();
    }

    private void FansCancel(int subject_id){
        new ConfirmDialog(PrivacyListActivity.this, 1)
                .setmTitle("是否解除拉黑")
                .setConfirmListener(new ConfirmDialog.IActionListener() {
                    @Override
                    public void onAction(ConfirmDialog dialog, String value) {
                        // The dialog is dismissed first, then the presenter is asked to cancel the
                        // entry with the id the adapter passed. This activity does not change the
                        // list here.
                        dialog.dismiss();
                        getPresenter().getPrivacyCancel(subject_id);
                    }
                })
                .show();
    }
}
