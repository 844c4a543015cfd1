/*
 * Lists feedback records in a RecyclerView with pull-to-refresh and load-more, and opens a detail
 * screen when an item is tapped. The fragment asks the presenter for data with the type string and
 * gets pages back through refreshList, loadMoreList, closeLoadMore and onFailure. refreshList
 * clears mList before adding the page, while loadMoreList only appends. The no-data and no-network
 * views are switched from each page's size and from the failure codes.
 */
package com.evratro.garlarel.ui.personal.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration;
import com.evratro.garlarel.ui.personal.activity.SeeFeedbackActivity;
import com.evratro.garlarel.ui.personal.adapter.RecordingAdapter;
import com.evratro.garlarel.ui.personal.bean.FeedbackRecordBean;
import com.evratro.garlarel.ui.personal.contract.FeedbackRecordContract;
import com.evratro.garlarel.ui.personal.presenter.FeedbackRecordPresenter;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class FeedbackFragment extends BaseFragment<FeedbackRecordPresenter> implements FeedbackRecordContract.View, RecordingAdapter.BackListener {

    private SmartRefreshLayout mRefreshLayout;
    private NetDataView notView;
    private String mTitle;
    private RecyclerView recyclerView;
    private List<FeedbackRecordBean.bean> mList = new ArrayList<>();
    private static Context mContext;
    private RecordingAdapter adapter;

    /**
     * Always empty, and passed unchanged to every presenter call.
     */
    private String type = "";

    /**
     * Stores the given context in the shared static field; the adapter uses the fragment's own context.
     */
    public static FeedbackFragment getInstance(String title,Context context) {
        FeedbackFragment recordFragment = new FeedbackFragment();
        recordFragment.mTitle = title;
        // mContext is static, so each getInstance call replaces the value for all instances.
        mContext=context;
        return recordFragment;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_new_reply;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {

        initAdapter(view);
        return view;
    }

    private void initAdapter(View view) {
        recyclerView = view.findViewById(R.id.home_recyclerview);
        mRefreshLayout = view.findViewById(com.eldebex.R.id.refreshLayout);
        notView = view.findViewById(com.eldebex.R.id.notView);

        // Passes mList and this fragment as the item-tap listener, which calls OnItem.
        adapter = new RecordingAdapter(mList,getContext(),this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyItemDecoration(SkinCompatResources.getColor(getContext(), R.color.border), 25, 1));
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                switch (oldState) {
                    case LoadFinish:
                        RefreshState refreshState = RefreshState.None;
                        break;
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadMore(type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().refreshList(type);
            }
        });
        // Starts the first load through onRefresh, which calls the presenter's refreshList.
        mRefreshLayout.autoRefresh();//调用自动刷新
        notView.getButtonReloadData().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshLayout.autoRefresh();
            }
        });
    }
    /**
     * 设置是否有数据
     */
    private void setDataVisibility(Boolean value) {
        if (value) {
            //有数据
            notView.showNoDataView(value);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            notView.showNoDataView(value);
            recyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * 设置是否网络是否异常
     */
    private void showNoNetworkView(Boolean value) {
        if (value) {
            //正常
            notView.showNoNetWorkView(value);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            //异常
            notView.showNoNetWorkView(value);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void addNewListAndNotify(List<FeedbackRecordBean.bean> list) {
        //无数据时显示提示
        if (list.size() != 0 || !mList.isEmpty()) {
            setDataVisibility(true);
        } else {
            setDataVisibility(false);
        }
        //显示正常
        showNoNetworkView(true);
        // Appends after the visibility checks; the no-network view is reset just above, so an
        // earlier failure no longer hides the list.
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshList(int contentCount, List<FeedbackRecordBean.bean> list) {
        //加载完成
        mRefreshLayout.setEnableLoadMore(true);
        // A refresh re-enables load-more, which closeLoadMore switches off at the last page, and
        // then replaces the old rows.
        mRefreshLayout.finishRefresh();
        mList.clear();//刷新数据
        addNewListAndNotify(list);
    }

    @Override
    public void loadMoreList(int contentCount, List<FeedbackRecordBean.bean> list) {
        addNewListAndNotify(list);
        //加载完成
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Stops only the indicator that is running; in any other state neither finish call is
        // made.
        if (mRefreshLayout.getState() == RefreshState.Refreshing)
            mRefreshLayout.finishRefresh();
        else if (mRefreshLayout.getState() == RefreshState.Loading)
            mRefreshLayout.finishLoadMore();

        // Only codes that getNoNetworkkey accepts switch to the no-network view; any other failure
        // leaves the current list visible.
        if (getNoNetworkkey(code)) {
            //网络请求异常
            showNoNetworkView(false);
        }
    }

    @Override
    public void closeLoadMore() {
        //加载完成，禁止加载更多了
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void OnItem(int position) {

        // position comes from the adapter and indexes mList directly; the bean goes into the
        // Intent extras, so its type must be Serializable or Parcelable for putExtra to accept it.
        FeedbackRecordBean.bean bean = mList.get(position);
        Intent intent = new Intent(getBaseActivity(), SeeFeedbackActivity.class);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

}
