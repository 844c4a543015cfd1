/*
 * Lists the user's works page by page, fetching them from WorksPresenter.getPosts and showing them
 * with WorksViewTypeAdapter over the shared worksBeans list. The request side (refresh, load-more,
 * onResume) and the response side (getWorksSucces) share page and isRefresh. A refresh resets page
 * to 1 and sets isRefresh so the next success replaces the list, while load-more clears the flag
 * so results are appended. Each non-empty response advances page, and a full batch of 20 keeps
 * load-more open. notView is bound to the same list and is told to recheck after each success or
 * failure.
 */
package com.evratro.garlarel.ui.personal.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garlarel.lib.utils.ToastUtil;
import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;
import com.evratro.garlarel.ui.personal.adapter.WorksViewTypeAdapter;
import com.evratro.garlarel.ui.personal.bean.ListBean;
import com.evratro.garlarel.ui.personal.bean.WorksBean;
import com.evratro.garlarel.ui.personal.contract.WorksContract;
import com.evratro.garlarel.ui.personal.presenter.WorksPresenter;
import com.evratro.garlarel.view.MRecyclerView;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WorksFragment extends BaseFragment<WorksPresenter> implements WorksContract.View {


    /**
     * WorksFragment_ViewBinding assigns the three bound views, and they must be in place before
     * initView uses them.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.evratro.garlarel.R.id.works_recyclerview)
    MRecyclerView worksRecyclerview;
    @BindView(R.id.notView)
    NetDataView notView;
    private WorksViewTypeAdapter mWorksViewTypeAdapter;
    private List<WorksBean> worksBeans = new ArrayList<>();

    /**
     * True while the pending request is a refresh, so the next success clears worksBeans before
     * adding to it.
     */
    private boolean isRefresh;
    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_works;
    }

    @Override
    public void showSuccess(int code , String msg) {

    }

    @Override
    public void onFailt(int code , String err) {
        // Stops both the refresh and load-more spinners and turns load more back on. Any exception
        // raised while updating the views is printed and then dropped.
        try {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            notView.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getWorksSucces(ListBean<WorksBean> bean) {
        try {
            // isRefresh is read when the answer arrives, so it reflects whichever request was made
            // last.
            if (isRefresh){
                worksBeans.clear();
                page = 1;
            }
            // A null bean or an empty list adds nothing and leaves both page and the load-more
            // setting as they were.
            if (bean!=null && bean.getList().size()>0){
                page++;
                worksBeans.addAll(bean.getList());

                // 20 counts as a full page. A refresh that returns 20 works moves page to 2 and
                // keeps load-more on. A load-more that then returns 7 moves page to 3 and marks
                // that there is no more data.
                if (bean.getList().size() == 20) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }


            }
            // Both finish calls run on every success, since the request may have come from either
            // gesture.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            mWorksViewTypeAdapter.notifyDataSetChanged();
            notView.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void refreshWorks() {
        refreshLayout.autoRefresh();
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        // The presenter receives the activity before the adapter asks it for the post listener.
        getPresenter().setContext(getActivity());

        mWorksViewTypeAdapter = new WorksViewTypeAdapter(worksBeans, getPresenter().getPostListenr(getActivity()));


        worksRecyclerview.addItemDecoration(new MyItemDecoration(SkinCompatResources.getColor(
                getContext(), com.evratro.garlarel.R.color.border_news), 0, 20));
        worksRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        worksRecyclerview.setAdapter(mWorksViewTypeAdapter);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                getPresenter().getPosts(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets paging before the request, so getPosts always asks for page 1
                // here.
                page = 1;
                isRefresh = true;
                getPresenter().getPosts(page);
            }
        });
        refreshLayout.autoRefresh();
        // notView gets the recycler view and the same worksBeans list, and its reload callback
        // starts an auto refresh.
        notView.bindingParentViewAndDate(worksRecyclerview, worksBeans, v -> refreshLayout.autoRefresh());
        // 已发布的作品点击跳转详情，其余提示当前状态
        mWorksViewTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes worksBeans directly. The toast shows "内容" followed by the
                // status value.
                if (worksBeans.get(position).getArticleStatus().equals("已发布")) {
                    NewsDetailActivity.startNewsDetailActivity(getContext(), worksBeans.get(position).getId());
                }else {
                    ToastUtil.show(getContext(), "内容"+ worksBeans.get(position).getArticleStatus());
                }
            }
        });

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume requests page 1 again as a refresh, so the list is replaced when that answer
        // arrives.
        page = 1;
        isRefresh = true;
        getPresenter().getPosts(page);
    }

}
