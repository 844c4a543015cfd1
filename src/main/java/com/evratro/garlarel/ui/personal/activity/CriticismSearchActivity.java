/*
 * Runs a comment search screen: the user types a query and taps the search button, and the
 * presenter fetches matching comments page by page. It reports back through refreshList,
 * loadMoreList, onFailure and closeLoadMore. Every page ends up in mList, which the
 * CriticismAdapter holds by reference, so changing that list and calling notifyDataSetChanged is
 * how the rows update. Clearing the query empties the list locally without a request. Tapping a
 * row, its comment or its avatar opens an article, a post or a user's profile.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlarel.lib.utils.click.AntiShakeUtil;
import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;
import com.evratro.garlarel.ui.personal.adapter.CriticismAdapter;
import com.evratro.garlarel.ui.personal.bean.CriticismBean;
import com.evratro.garlarel.ui.personal.contract.CriticismContract;
import com.evratro.garlarel.ui.personal.presenter.CriticismPresenter;
import com.evratro.garlarel.view.ClearEditText;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 搜索--评论
 */
public class CriticismSearchActivity extends BaseActivity<CriticismPresenter> implements CriticismContract.View, CriticismAdapter.CriticismListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_edit)
    ClearEditText search_edit;
    @BindView(R.id.search_tv)
    TextView search_tv;
    @BindView(R.id.notView)
    NetDataView notView;
    @BindView(R.id.fansnum)
    TextView fansnum;

    /**
     * Created in initAdapter, which initData calls first; every later method assumes it exists.
     */
    private CriticismAdapter adapter;
    /**
     * Shared with the adapter by reference and never reassigned, only cleared and refilled, so the
     * adapter always sees the current contents.
     */
    private List<CriticismBean.bean> mList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();
        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // util.check is given the button's id and, when it returns true, the tap is
                // dropped so rapid repeats don't start duplicate searches.
                if (util.check(v.getId())) {
                    return;
                }
                search();
            }
        });
    }

    /**
     * As a field initializer this runs at construction, so it exists before initData installs the
     * listener that uses it.
     */
    AntiShakeUtil util = new AntiShakeUtil();

    /**
     * An empty query only shows a toast. A non-empty one resets the presenter's page counter
     * before requesting, so every new search starts from the first page; the reload button in
     * notView calls this too.
     */
    public void search() {
        String text=search_edit.getText().toString();
        if(text.length()>0){
            showProgress("正在搜索中",15);
            getPresenter().setResetCurrPage();
            getPresenter().myComments(text);
        }else{
            showToast("请输入搜索内容");
        }


    }


    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CriticismAdapter(mList, this, this);
        recyclerView.setAdapter(adapter);
        // The divider colour comes from SkinCompatResources, so it follows the active skin.
        recyclerView.addItemDecoration(new MyItemDecoration(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.border), 25, 1));

        notView.getButtonReloadData().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                search();
            }
        });
        search_edit.setTextColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.color_normal_text));
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }



            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box reacts. mList is cleared and passed to refreshList as its
                // own source; refreshList clears it again and appends it to itself, so it stays
                // empty, and the zero size selects setDataVisibility(false).
                if (s.length() == 0){
                    setDataVisibility(true);
                    mList.clear();
                    refreshList(1,mList);
                }
            }
        });

    }

    /**
     * The flag means "has data": it is passed unchanged to showNoDataView, true keeps the list
     * visible and false hides it.
     */
    private void setDataVisibility(Boolean state) {
        if (state) {
            notView.showNoDataView(state);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            notView.showNoDataView(state);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for the network state; onFailure passes false, which hides the list.
     */
    private void showNoNetworkView(Boolean state) {
        if (state) {
            notView.showNoNetWorkView(state);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            notView.showNoNetWorkView(state);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The view state is chosen from the size of the incoming page, not the total.
     * showNoNetworkView(true) runs afterwards, so recyclerView always ends up VISIBLE and the
     * empty case shows only through notView.
     */
    private void addNewListAndNotify(List<CriticismBean.bean> newlist) {


        if (newlist.size() != 0) {
            setDataVisibility(true);
        } else {
            setDataVisibility(false);
        }
        showNoNetworkView(true);
        mList.addAll(newlist);
        adapter.notifyDataSetChanged();

    }

    /**
     * A first page replaces everything. It re-enables load-more, which closeLoadMore may have
     * switched off, and ends the pull-to-refresh animation.
     */
    @Override
    public void refreshList(int pageIndex, List<CriticismBean.bean> list) {
        hideProgress();
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.finishRefresh();
        mList.clear();
        addNewListAndNotify(list);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_criticism_search;
    }

    /**
     * A further page is appended without clearing, then the load-more indicator is stopped.
     */
    @Override
    public void loadMoreList(int pageIndex, List<CriticismBean.bean> list) {
        hideProgress();
        addNewListAndNotify(list);
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Stops whichever indicator is running, refresh or load-more, so it doesn't keep spinning. The
     * no-network view is shown only when the inherited getNoNetworkkey accepts the code; other
     * failures leave the current rows in place.
     */
    @Override
    public void onFailure(int code, String msg) {
        hideProgress();
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        if (getNoNetworkkey(code)) {
            showNoNetworkView(false);
        }
    }

    /**
     * Used when there are no more pages; loading stays disabled until the next refreshList.
     */
    @Override
    public void closeLoadMore() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * "article" opens the news detail positioned at its comments, and "post" opens the post detail
     * with 1 as the last argument; other types do nothing. A null type, or a non-numeric post_id
     * or post_type, throws.
     */
    @Override
    public void CommentBack(CriticismBean.bean bean) {
        if (bean.getType_comments().equals("article")) {

            NewsDetailActivity.startNewsDetailToCommentItem(this, Integer.valueOf(bean.getPost_id()));
        } else if (bean.getType_comments().equals("post")) {

            CirPostDetailActivity2.startNewsDetailActivity(this, Integer.valueOf(bean.getPost_id()), Integer.valueOf(bean.getPost_type()), 1);
        }

    }

    /**
     * Same routing as CommentBack, but opens the plain article view, or the post detail with 0 as
     * the last argument.
     */
    @Override
    public void ItemBack(CriticismBean.bean bean) {
        if (bean.getType_comments().equals("article")) {
            NewsDetailActivity.startNewsDetailActivity(this, Integer.valueOf(bean.getPost_id()));
        } else if (bean.getType_comments().equals("post")) {

            CirPostDetailActivity2.startNewsDetailActivity(this, Integer.valueOf(bean.getPost_id()), Integer.valueOf(bean.getPost_type()), 0);
        }

    }
    /**
     * Tapping the avatar opens the commenter's profile by user id.
     */
    @Override
    public void ImagViewBack(CriticismBean.bean bean) {
        PersonCenterActivity.startToPersonCenterActivity(getContext(), bean.getUser_id());

    }
}
