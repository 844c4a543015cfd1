/*
 * Shows the user's feedback records in a pull-to-refresh list fed by a FeedbackRecordPresenter,
 * with every request sent using the type "deal". The refresh and load-more gestures call the
 * presenter, which answers through refreshList, loadMoreList, onFailure or closeLoadMore.
 * refreshList replaces mList and loadMoreList appends to it, and both then go through
 * addNewListAndNotify, which sets the empty-view state and redraws the list. Tapping a row comes
 * back through OnItem and opens SeeFeedbackActivity with that record.
 */
package com.evratro.garlarel.ui.personal.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

public class ReplyFragment extends BaseFragment<FeedbackRecordPresenter> implements FeedbackRecordContract.View, RecordingAdapter.BackListener {


    private Context mContext;
    private SmartRefreshLayout mRefreshLayout;
    private NetDataView notView;
    private String mTitle;
    /**
     * The adapter renders this same list object. It is cleared only in refreshList and grows only
     * in addNewListAndNotify, and both paths end in notifyDataSetChanged.
     */
    private List<FeedbackRecordBean.bean> mList =new ArrayList<>();
    private RecordingAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Record type sent with every refresh and load-more request; nothing shown here changes it.
     */
    private String type="deal";

    /**
     * The title and the context are kept per instance.
     */
    public static ReplyFragment getInstance(String title, Context mContext1) {
        // The values are set directly on the new instance rather than through an arguments Bundle,
        // so a fragment the system recreates with its no-argument constructor will not have them.
        ReplyFragment sf = new ReplyFragment();
        sf.mTitle = title;
        sf.mContext=mContext1;
        return sf;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        initAdapter(view);
        return view;
    }

    /**
     * 初始化反馈记录列表与刷新监听
     */
    private void initAdapter(View view) {
        recyclerView = view.findViewById(R.id.home_recyclerview);
        mRefreshLayout = view.findViewById(com.eldebex.R.id.refreshLayout);
        notView = view.findViewById(com.eldebex.R.id.notView);
        // 反馈记录列表适配
        adapter = new RecordingAdapter(mList,getContext(),this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Separator lines take the border colour from the active skin's resources.
        recyclerView.addItemDecoration(new MyItemDecoration(SkinCompatResources.getColor(getContext(), R.color.border), 25, 1));
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                if (oldState == RefreshState.LoadFinish) {
                    newState = RefreshState.None;
                }
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().loadMore(type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().refreshList(type);
            }
        });
        // Starts the first load as soon as the view is built. The reload button on the empty view
        // makes the same call, so both go through onRefresh.
        mRefreshLayout.autoRefresh();
        notView.getButtonReloadData().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshLayout.autoRefresh();
            }
        });
    }
    /**
     * Passes the flag straight to notView, then shows the recycler view for true and hides it for
     * false.
     */
    private void setDataVisibility(Boolean key){
        if(key){
            notView.showNoDataView(key);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            notView.showNoDataView(key);
            recyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Follows the same pattern for the no-network state: notView gets the flag, and the list is
     * visible only for true.
     */
    private void showNoNetworkView(Boolean key){
        if(key){
            notView.showNoNetWorkView(key);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            notView.showNoNetWorkView(key);
            recyclerView.setVisibility(View.GONE);
        }
    }
    private void addNewListAndNotify( List<FeedbackRecordBean.bean> list){
        // This is checked before the new items are added, so it covers both the incoming batch and
        // what is already shown. A load-more that returns 0 items while mList holds 5 still counts
        // as having data. A refresh that returns 0 finds mList already cleared and takes the false
        // branch.
        if(list.size()!=0 || !mList.isEmpty()){
            setDataVisibility(true);
        }else{
            setDataVisibility(false);
        }
        showNoNetworkView(true);
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void refreshList(int resultCode, List<FeedbackRecordBean.bean> list) {
        // Load more is turned back on here because closeLoadMore disables it, so a new refresh
        // starts paging again.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.finishRefresh();
        // Clearing first means the emptiness check in addNewListAndNotify sees only the refreshed
        // batch.
        mList.clear();
        addNewListAndNotify(list);
    }

    @Override
    public void loadMoreList(int resultCode, List<FeedbackRecordBean.bean> list) {
        addNewListAndNotify(list);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only the gesture in progress, judged by the layout's current state, is finished. In any
        // other state neither finish call runs.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        // getNoNetworkkey comes from the base fragment and decides from the error code whether to
        // switch notView to its no-network state and hide the list.
        if(getNoNetworkkey(code)){
            showNoNetworkView(false);
        }
    }
    @Override
    public void closeLoadMore(){
        // Closes the current footer and blocks further load-more until the next refreshList turns
        // it back on.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void OnItem(int pos) {
        // pos indexes mList directly, so it must match the adapter's position in that same list.
        // The whole record goes into the "bean" extra.
        FeedbackRecordBean.bean bean = mList.get(pos);
        Intent intent=new Intent(getBaseActivity(), SeeFeedbackActivity.class);
        intent.putExtra("bean",bean);
        startActivity(intent);
    }
    @Override
    public int getContentViewResId() {
        return R.layout.fragment_new_reply;
    }
}
