/*
 * Shows the user's own comments as a paged list driven by CriticismPresenter. The refresh layout's
 * refresh and load-more gestures call refreshList and loadMore on the presenter, and the presenter
 * answers through the CriticismContract.View callbacks. mList is the one list the adapter reads:
 * refreshList empties it before appending, loadMoreList appends to it, and both choose between the
 * list and the no-data view. Adapter callbacks open an article or a post depending on the
 * comment's type, or open the author's profile.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;
import com.evratro.garlarel.ui.personal.adapter.CriticismAdapter;
import com.evratro.garlarel.ui.personal.bean.CriticismBean;
import com.evratro.garlarel.ui.personal.contract.CriticismContract;
import com.evratro.garlarel.ui.personal.presenter.CriticismPresenter;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 我的评论
 */
public class CriticismActivity extends BaseActivity<CriticismPresenter> implements CriticismContract.View, CriticismAdapter.CriticismListener {

    TextView textTitle;
    ImageView right_img;
    RecyclerView recyclerView;
    SmartRefreshLayout mRefreshLayout;
    NetDataView notView;
    TextView fansnum;

    private CriticismAdapter adapter;
    /**
     * Given to the adapter in initData and only changed in place afterwards, so the adapter always
     * reads this same list.
     */
    private List<CriticismBean.bean> mList = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_criticism;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText("我的评论");
        right_img.setVisibility(View.VISIBLE);
        right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CriticismSearchActivity.class));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CriticismAdapter(mList, this, this);
        recyclerView.setAdapter(adapter);
        // The divider colour comes from the skin resources, so it follows the current skin.
        recyclerView.addItemDecoration(new MyItemDecoration(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.border), 25, 1));
        notView.getButtonReloadData().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload goes through autoRefresh, which runs the same onRefresh path as a pull.
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().refreshList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadMore();
            }
        });
        // The first load uses autoRefresh, so the refresh animation shows and onRefresh asks the
        // presenter for the first page.
        mRefreshLayout.autoRefresh();
    }

    private void setDataVisibility(Boolean state) {
        notView.showNoDataView(state);
        recyclerView.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    private void addNewListAndNotify(List<CriticismBean.bean> newlist) {
        // Computed before addAll: an empty refresh with no old rows gives 0 and hides the list,
        // while an empty load-more page still counts the rows already shown.
        setDataVisibility(mList.size() + newlist.size() != 0);
        mList.addAll(newlist);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshList(int pageIndex, List<CriticismBean.bean> list) {
        hideProgress();
        // Load-more is turned back on because closeLoadMore may have switched it off after an
        // earlier last page.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.finishRefresh();
        // Cleared first so a refresh replaces the rows instead of adding to them.
        mList.clear();
        addNewListAndNotify(list);
    }

    @Override
    public void loadMoreList(int pageIndex, List<CriticismBean.bean> list) {
        hideProgress();
        addNewListAndNotify(list);
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onFailure(int code, String msg) {
        hideProgress();
        // Ends only the animation that is running, refresh or load-more, so the layout leaves its
        // busy state.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        // Only a failure that getNoNetworkkey accepts switches to the no-network view; other
        // failures leave the current list on screen.
        if (getNoNetworkkey(code)) {
            notView.showNoNetWorkView(false);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeLoadMore() {
        // Called when there are no more pages: the running load ends and further load-more
        // gestures are turned off until the next refresh.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void CommentBack(CriticismBean.bean bean) {
        // Types other than "article" and "post" do nothing.
        if (bean.getType_comments().equals("article")) {
            NewsDetailActivity.startNewsDetailToCommentItem(this, Integer.valueOf(bean.getPost_id()));
        } else if (bean.getType_comments().equals("post")) {
            // Differs from ItemBack only in the last argument passed for posts, 1 here and 0
            // there, and in the article method called.
            CirPostDetailActivity2.startNewsDetailActivity(this, Integer.valueOf(bean.getPost_id()), Integer.valueOf(bean.getPost_type()), 1);
        }
    }

    @Override
    public void ItemBack(CriticismBean.bean bean) {
        if (bean.getType_comments().equals("article")) {
            NewsDetailActivity.startNewsDetailActivity(this, Integer.valueOf(bean.getPost_id()));
        } else if (bean.getType_comments().equals("post")) {
            CirPostDetailActivity2.startNewsDetailActivity(this, Integer.valueOf(bean.getPost_id()), Integer.valueOf(bean.getPost_type()), 0);
        }
    }

    @Override
    public void ImagViewBack(CriticismBean.bean bean) {
        // Opens the profile of the user who wrote the comment.
        PersonCenterActivity.startToPersonCenterActivity(getContext(), bean.getUser_id());
    }
}
