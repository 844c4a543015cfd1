/*
 * Shows the user search results for a keyword in a pull-to-refresh, load-more list, acting as the
 * view of UserSearchPresenter. initView hands the keyword to the presenter and binds the adapter
 * and the empty/no-network view to the presenter's own list object, so the presenter fills that
 * list and the fragment only notifies. Pulling down fetches the first page and scrolling to the
 * end fetches the next. The presenter then calls notifyLoadMoreUI, onNewListFailure or
 * closeLoadMore, which end the spinner. Follow taps go to the presenter directly, unfollow taps
 * through a confirmation dialog, both only when isLoginToLoginUI() returns true.
 */
package com.evratro.garlarel.ui.search.fragment.user;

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
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.search.fragment.SearchListContract;
import com.evratro.mvpbase.view.base.BaseFragment;

import skin.support.content.res.SkinCompatResources;

public class UserSearchFragment extends BaseFragment<UserSearchPresenter> implements SearchListContract.View {
    public static final String KEY_WORD = "KEY_WORD";
    private static final String TAG = "UserSearchFragment";
    private RefreshLayout mRefreshLayout;
    /**
     * Read by loginRefresh and logged in onDestroyView; it starts at 0.
     */
    private int mIndex;

    @BindView(R.id.notView)
    NetDataView notView;
    private String mKeyWord;

    private UserFansAdapter mAdapter;

    public UserSearchFragment() {
    }

    /**
     * Keeps the keyword only in the field; a fragment rebuilt through the no-argument constructor
     * gets it back from the arguments in initView instead.
     */
    public UserSearchFragment(String keyWord) {
        mKeyWord = keyWord;
    }

    /**
     * Stores the keyword both in the field and in the arguments Bundle, so it survives the system
     * re-creating the fragment.
     */
    public static UserSearchFragment getInstance(String keyWord) {
        Bundle args = new Bundle();
        args.putString(KEY_WORD,keyWord);
        UserSearchFragment fragment = new UserSearchFragment(keyWord);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_user_search;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        // Falls back to the arguments only when the field is null, as after re-creation through
        // the no-argument constructor.
        if (mKeyWord == null && getArguments() != null) {
            mKeyWord = getArguments().getString(KEY_WORD);
        }
        getPresenter().setKeyWord(mKeyWord);
        RecyclerView recyclerView = view.findViewById(com.evratro.garlarel.R.id.user_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the presenter's list instance itself, so rows the presenter adds
        // appear after notifyDataSetChanged.
        recyclerView.setAdapter(mAdapter = new UserFansAdapter(getPresenter().getLists(), getApplicationContext(), new UserFansAdapter.FansListener() {
            @Override
            public void OnClickItem(FansSearchBean bean) {
                PersonCenterActivity.Companion.startToPersonCenterActivity(getBaseActivity(), Integer.valueOf(bean.getUser_id()));
            }

            @Override
            public void Subscribed(int subject_id) {
                if (isLoginToLoginUI()) {
                    getPresenter().followAll(subject_id, "1");
                }
            }

            @Override
            public void FansCancelSuccess(int subject_id) {
                if (isLoginToLoginUI()) {
                    // Unfollowing passes through FansCancel's confirmation dialog before it
                    // reaches the presenter.
                    FansCancel(subject_id);
                }
            }
        }));

        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPresenter().getNextPageData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turns load more back on for the new first page after an earlier query may have
                // ended it.
                mRefreshLayout.setEnableLoadMore(true);
                getPresenter().getFirstPageData();
                // getFirstPageData empties the shared list; the adapter has to know before the
                // next scroll.
                mAdapter.notifyDataSetChanged();
            }
        });
        // The empty/no-network view watches the same list; tapping it starts a pull refresh, which
        // runs onRefresh.
        this.notView.bindingParentViewAndDate(recyclerView, getPresenter().getLists(), new NetDataView.NotNetOnClickListener() {
            @Override
            public void operation(View v) {
                mRefreshLayout.autoRefresh();
            }
        });
        setRefreshLayoutBg();
        loginRefresh();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the keyword and refreshes on every resume, so results reload whenever the
        // fragment comes back to the foreground.
        getPresenter().setKeyWord(mKeyWord);
        refreshLayout();
    }

    /**
     * With mIndex 0, the first load starts only for a signed-in user (isSingIN); with any other
     * index it always refreshes.
     */
    private void loginRefresh() {
        if (mIndex == 0) {
            if (isSingIN()) {
                mRefreshLayout.autoRefresh();
            }
        } else {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Changes the query on a live fragment and also updates the arguments, so a re-created
     * fragment searches the new keyword.
     */
    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
        if (getArguments() != null) {
            getArguments().putString(KEY_WORD, keyWord);
        }
        getPresenter().setKeyWord(mKeyWord);
        refreshLayout();
    }

    public void refreshLayout(){
        // Before initView has run mRefreshLayout is null and this does nothing; the first load
        // then comes from loginRefresh or onResume.
        if(mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }
    private void setRefreshLayoutBg() {
        // Any failure while applying the skin colour is ignored, leaving the layout's default
        // background.
        try {
            mRefreshLayout.getLayout().setBackgroundColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white));
        } catch (Exception e) {
        }
    }

    @Override
    public void notifyLoadMoreUI() {
        // Called by the presenter after it has changed the shared list; it redraws rows, ends
        // whichever spinner is running and updates the empty view.
        mAdapter.notifyDataSetChanged();
        finishRefresh();
        this.notView.notifyDataSetChanged();
    }

    @Override
    public void onNewListFailure(int ret, String msg) {
        finishRefresh();
    }

    private void finishRefresh() {
        // Ends only the spinner matching the current state; when neither refreshing nor loading,
        // no spinner is finished but the empty view still updates.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        if (this.notView != null) {
            this.notView.notifyDataSetChanged();
        }
    }

    @Override
    public void closeLoadMore() {
        mRefreshLayout.finishLoadMore();
        // Called when a page held fewer than 20 results, so the footer stops requesting further
        // pages.
        mRefreshLayout.setNoMoreData(true);
        notView.notifyDataSetChanged();
    }
    public void closeFragment() {
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        LogUtil.i(TAG, "NewListFragment:" + mIndex);
        super.onDestroyView();
    }

    /**
     * Asks for confirmation first ("Unfollow?"); only the confirm action dismisses the dialog and
     * calls followCancel with type "1".
     */
    private void FansCancel(final int subject_id) {
        new ConfirmDialog(getBaseActivity(), 1).setmTitle("是否取消关注")
                .setConfirmListener(new ConfirmDialog.IActionListener() {
                    @Override
                    public void onAction(ConfirmDialog dialog, String text) {
                        dialog.dismiss();
                        getPresenter().followCancel(subject_id,"1");
                    }
                }).show();
    }
}
