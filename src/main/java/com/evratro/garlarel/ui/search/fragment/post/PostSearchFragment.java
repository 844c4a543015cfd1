/*
 * Shows post search results for a keyword in a pull-to-refresh list. PostSearchPresenter does the
 * paged loading and PostSearchAdapter draws the rows. The fragment passes the presenter's result
 * list to the adapter and to the empty-state view, then learns through the SearchListContract.View
 * callbacks when to redraw and when to close the refresh or load-more indicator. Setting a keyword
 * passes it to the presenter and starts a refresh, and report taps from the adapter open a report
 * popup.
 */
package com.evratro.garlarel.ui.search.fragment.post;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlarel.lib.utils.LogUtil;
import com.eldebex.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.ui.search.fragment.SearchListContract;
import com.evratro.mvpbase.view.base.BaseFragment;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class PostSearchFragment extends BaseFragment<PostSearchPresenter> implements SearchListContract.View, PostSearchAdapter.Listener {

    /**
     * Assigned by PostSearchFragment_ViewBinding from the fragment's layout.
     */
    @BindView(R.id.notView)
    NetDataView notView;
    private static final String TAG = "NewListFragment";
    public static final String KEY_WORD = "KEY_WORD";
    private PostSearchAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    private String mKeyWord;
    private int mIndex;

    /**
     * The keyword is kept in a field and in the arguments. When the framework recreates the
     * fragment through the no-arg constructor, mKeyWord starts null and initView reads it back
     * from the arguments.
     */
    public PostSearchFragment(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    public PostSearchFragment() {
    }

    /**
     * This variant sets no arguments, so an instance the framework recreates has no keyword to
     * restore and mKeyWord stays null.
     */
    public static PostSearchFragment getInstance() {
        return new PostSearchFragment("");
    }

    public static PostSearchFragment getInstance(String key_word) {
        Bundle args = new Bundle();
        args.putString(KEY_WORD, key_word);
        PostSearchFragment fragment = new PostSearchFragment(key_word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        // A keyword set by the constructor, even an empty one, takes precedence over the
        // arguments.
        if (mKeyWord == null && getArguments() != null) {
            mKeyWord = getArguments().getString(KEY_WORD);
        }
        getPresenter().setKeyWord(mKeyWord);

        RecyclerView mRecycleview = (RecyclerView) view.findViewById(R.id.post_recyclerview);
        mRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PostSearchAdapter(getBaseActivity(), this);
        mRecycleview.setAdapter(mAdapter);

        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().getNextPageData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load more is turned back on at each pull to refresh.
                mRefreshLayout.setEnableLoadMore(true);
                getPresenter().getFirstPageData();
                // getFirstPageData empties the shared list; the adapter has to know before the
                // next scroll.
                mAdapter.notifyDataSetChanged();
            }
        });
        // The empty-state view is bound to the RecyclerView and to the presenter's list. Its retry
        // tap starts an auto refresh.
        notView.bindingParentViewAndDate(mRecycleview, getPresenter().getLists(), new NetDataView.NotNetOnClickListener() {
            @Override
            public void operation(View v) {
                mRefreshLayout.autoRefresh();
            }
        });
        mAdapter.setData(getPresenter().getLists());
        // The adapter's image taps also call this listener, so both a row tap and an image tap
        // open the post detail.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object obj) {
                CirPostModel bean = (CirPostModel) obj;
                CirPostDetailActivity2.startNewsDetailActivity(getContext(), bean.getId(), bean.getPost_type(), 0);
            }
        });
        setRefreshLayoutBg();
        loginRefresh();
        return view;
    }

    /**
     * 首次进入，如果处于未登录状态，不进行数据刷新
     */
    private void loginRefresh() {
        // mIndex is only read in this file and keeps its default 0, so the first load on entry
        // happens only when signed in.
        if (mIndex != 0 || isSingIN()) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Both the field and the arguments are updated, so the keyword also survives the fragment
     * being recreated. refreshLayout skips any view that has not been created yet.
     */
    public void setKeyWord(String key_word) {
        mKeyWord = key_word;
        if (getArguments() != null) {
            getArguments().putString(KEY_WORD, key_word);
        }
        getPresenter().setKeyWord(mKeyWord);
        refreshLayout();
    }

    public void refreshLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
        if (notView != null) {
            notView.notifyDataSetChanged();
        }
    }

    private void setRefreshLayoutBg() {
        try {
            // Any exception while setting the background is swallowed, and the layout keeps its
            // current background.
            mRefreshLayout.getLayout().setBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white));
        } catch (Exception e) {
        }
    }

    /**
     * Posted by the adapter after a like succeeds. This calls getSearchPost directly, so the
     * request uses whatever page mSorter reports as next.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CirPostModel bean) {
        //刷新界面
        getPresenter().setKeyWord(mKeyWord);
        getPresenter().getSearchPost();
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

    private void finishRefresh() {
        // Only the active indicator is finished. In any other state only the empty view is
        // updated.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        if (notView != null) {
            notView.notifyDataSetChanged();
        }
    }

    @Override
    public void closeLoadMore() {

        // Called after a page with fewer than 20 posts; the no-more-data flag stops further
        // load-more requests.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setNoMoreData(true);
        notView.notifyDataSetChanged();
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_post_search;
    }


    @Override
    public void onDestroyView() {
        LogUtil.i(TAG, TAG + ":" + mIndex);
        super.onDestroyView();
    }

    /**
     * 举报行为
     */
    @Override
    public void onShareItem(View targetView, int position, Object data) {
        CirPostModel postModel = (CirPostModel) data;
        // Post type 0 is reported as type 4, and every other type as 6.
        int type = (postModel.getPost_type() == 0) ? 4 : 6;
        ReportPWindow.Builder builder = new ReportPWindow.Builder(getActivity());
        builder.setReportId(postModel.getId())
                .setUserId(postModel.getUser_id())
                .setArticleName(postModel.getNickname())
                .setReportType(type)
                .build()
                .showAsDropDown(targetView);
    }
}
