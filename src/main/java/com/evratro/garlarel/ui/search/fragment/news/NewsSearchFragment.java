/*
 * Shows article search results for a keyword in a RecyclerView inside a pull-to-refresh layout.
 * initView passes the keyword to the presenter and builds the adapter on the presenter's own list.
 * It then wires taps on items (open details) and on child views (follow, report, author page),
 * routes pull-to-refresh and load-more to the presenter's first-page and next-page calls, and
 * starts a refresh. The presenter answers through notifyLoadMoreUI, onNewListFailure and
 * closeLoadMore, which end the refresh or load animation and update the empty-state view. An event
 * bus handler copies a new comment count into the matching item.
 */
package com.evratro.garlarel.ui.search.fragment.news;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garlarel.lib.impl.comment.CallImp;
import com.garlarel.lib.utils.LogUtil;
import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity;
import com.evratro.garlarel.ui.search.fragment.SearchListContract;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

/**
 * @description 搜索文章fragment
 */
public class NewsSearchFragment extends BaseFragment<NewSearchPresenter> implements SearchListContract.View {

    private static final String TAG = "NewListFragment";

    private NewsSearchAdapter mHomeViewTypeAdapter;
    private SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.notView)
    NetDataView notView;
    /**
     * Read only by loginRefresh and the destroy log.
     */
    private int mIndex; //当前的Fragment的索引


    public NewsSearchFragment() {
    }

    /**
     * The keyword is kept in this field as well as in the arguments bundle. initView reads the
     * field, and falls back to the arguments when the field is empty.
     */
    public NewsSearchFragment(String keyWord) {
        mKeyWord = keyWord;
    }

    public static final  String KEY_WORD = "KEY_WORD";
    private String mKeyWord;
    /**
     * The keyword goes into both the field and the arguments. A fragment re-created through the
     * no-argument constructor gets its arguments back but not the field, and initView then falls
     * back to the arguments.
     */
    public static NewsSearchFragment getInstance(String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WORD, keyWord);
        NewsSearchFragment fragment = new NewsSearchFragment(keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        if (mKeyWord == null && getArguments() != null) {
            mKeyWord = getArguments().getString(KEY_WORD);
        }
        // The presenter needs the keyword before the refresh at the end of this method sends the
        // first request.
        getPresenter().setKeyWord(mKeyWord);
        RecyclerView mRecyclerView = view.findViewById(com.evratro.garlarel.R.id.news_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        // The adapter and the presenter share one list object, so positions from adapter clicks
        // also index getNewLists.
        mHomeViewTypeAdapter = new NewsSearchAdapter(getPresenter().getNewLists());

        mHomeViewTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                try {
                    // Stale positions, such as a tap landing after the list was emptied, are
                    // ignored.
                    if( position < 0 || position >= adapter.getData().size())
                        return;
                    NewInfoBean newInfoBean = (NewInfoBean) adapter.getData().get(position);
                    NewsDetailActivity.startNewsDetailActivity(getContext(), newInfoBean.getId());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Only these registered child ids reach the child click listener below.
        mHomeViewTypeAdapter.addChildClickViewIds(com.evratro.garlarel.R.id.home_report_iv);
        mHomeViewTypeAdapter.addChildClickViewIds(com.evratro.garlarel.R.id.follow_cbx);
        mHomeViewTypeAdapter.addChildClickViewIds(com.evratro.garlarel.R.id.headimage);
        mHomeViewTypeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                int id = view.getId();
                if (id == com.evratro.garlarel.R.id.follow_cbx) {// 关注作者

                    // Follows only when isLoginToLoginUI returns true. On success the item's
                    // is_follow becomes 1, so the adapter hides its follow box on the redraw.
                    if (isLoginToLoginUI()) {
                        getPresenter().subscribAuthor(getPresenter().getNewLists().get(position).getAuthor_id(), new CallImp() {
                            @Override
                            public void onSuccess() {
                                ((NewInfoBean) adapter.getData().get(position)).setIs_follow(1);
                                mHomeViewTypeAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onException() {

                            }
                        });
                    }
                } else if (id == com.evratro.garlarel.R.id.home_report_iv) {
                    openReportPWindow(position, view);
                } else if (id == com.evratro.garlarel.R.id.headimage) {
                    // Opens the author's page only when isLoginToLoginUI returns true.
                    if (isLoginToLoginUI())
                        PersonCenterActivity.startToPersonCenterActivity(requireContext(), getPresenter().getNewLists().get(position).getAuthor_id());
                }


            }

        });
        mRecyclerView.setAdapter(mHomeViewTypeAdapter);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white));
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().getNextPageData();

            }

            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                // Load-more is turned back on for the new first page before the presenter is asked
                // for it.
                mRefreshLayout.setEnableLoadMore(true);
                getPresenter().getFirstPageData();
                // getFirstPageData empties the shared list; the adapter has to know before the
                // next scroll.
                mHomeViewTypeAdapter.notifyDataSetChanged();

            }
        });


        // The empty-state view watches the recycler and the shared list, and its retry tap starts
        // a new refresh.
        notView.bindingParentViewAndDate(mRecyclerView, getPresenter().getNewLists(), new NetDataView.NotNetOnClickListener() {
            @Override
            public void operation(View v) {
                mRefreshLayout.autoRefresh();
            }
        });


        loginRefresh();
        // This refresh always runs, whether or not loginRefresh already started one.
        mRefreshLayout.autoRefresh(); //进到子view，强制初始化一次数据
        return view;
    }


    private void openReportPWindow(final int position, View view) { //举报弹框

        // The position indexes the presenter's list, which is the adapter's data.
        NewInfoBean newInfoBean = getPresenter().getNewLists().get(position);

        new ReportPWindow.Builder(getActivity())
                .setReportId(newInfoBean.getId())
                .setUserId(newInfoBean.getAuthor_id())
                .setArticleName(newInfoBean.getAuthor_name())
                .articleType()
                .setOnClick(new ReportPWindow.OnClickListener() {
                    @Override
                    public void requestReport(int userId) { // 删除该用户的文章
                        // After a report, and only when signed in, every article by that author is
                        // taken off the list and the adapter is redrawn.
                        if (isSingIN()) {
                            getPresenter().setRemoveUserId(userId);
                            mHomeViewTypeAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .build().showAsDropDown(view);

    }


    /**
     * 登录刷新
     */
    private void loginRefresh() {
        // Refreshes when mIndex is not 0 or the user is signed in. At mIndex 0, a signed-out user
        // gets no refresh from here.
        if (mIndex != 0 || isSingIN()) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * 设置关键字
     */
    public void setKeyWord(String keyWord) {
        // Keeps the field, the arguments and the presenter in step, so that re-creation and the
        // next request both use the new keyword.
        this.mKeyWord = keyWord;
        if (getArguments() != null) {
            getArguments().putString(KEY_WORD, keyWord);
        }
        getPresenter().setKeyWord(mKeyWord);
        refreshLayout();
    }

    /**
     * 刷新列表
     */
    public void refreshLayout() {
        // mRefreshLayout is null until initView runs, so a keyword set earlier triggers no refresh
        // here.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Runs on the main thread. Items are matched by id, only the comment count is copied, and the
     * loop stops at the first match. Exceptions are swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(final NewInfoBean newInfoBean) {
        if (newInfoBean != null) {
            try {
                List<NewInfoBean> newInfoBeans = getPresenter().getNewLists();
                int newInfoBeansLength = newInfoBeans.size();
                for (int i = 0; i < newInfoBeansLength; i++) {
                    NewInfoBean item = newInfoBeans.get(i);
                    if (newInfoBean.getId() == item.getId()) {
                        item.setComment_num(newInfoBean.getComment_num());
                        mHomeViewTypeAdapter.notifyDataSetChanged();

                        return;
                    }
                }

            } catch (Exception ex) {
            }
        }
    }


    @Override
    public void notifyLoadMoreUI() {
        // The list is redrawn before the animation ends and the empty-state view rechecks the
        // list.
        mHomeViewTypeAdapter.notifyDataSetChanged();
        finishRefresh();
        notView.notifyDataSetChanged();
    }

    @Override
    public void onNewListFailure(int code, String msg) {
        LogUtil.i(TAG, "newListFailure code=%s, errorMsg=%s", code, msg);
        finishRefresh();
    }

    private void finishRefresh() {
        // The current state decides whether the refresh or the load-more animation is ended. In
        // any other state, neither is called.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        if (notView != null)
            notView.notifyDataSetChanged();
    }

    @Override
    public void closeLoadMore() {
        // Ends the pending load, then marks that no more data is available, so the footer shows
        // the end state.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.setNoMoreData(true);
        notView.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        LogUtil.i(TAG, "NewListFragment:" + mIndex);
        super.onDestroyView();
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_news_search;
    }

}
