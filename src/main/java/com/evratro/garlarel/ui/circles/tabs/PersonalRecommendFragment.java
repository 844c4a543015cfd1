/*
 * Shows a paged list of recommended plans for one user, filtered by one of the PTYPE values. The
 * user id comes from the activity-wide PersonalInfoViewModel, and each update starts a request
 * through the presenter. Pull gestures call refresh to reload from page 1, or loadMore to fetch
 * the current page. pageParam holds the page number, page size, loading flag and has-more flag
 * shared by these paths. Success results go through showData and then onLoad, while failures go
 * only to onLoad.
 */
package com.evratro.garlarel.ui.circles.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.garlarel.lib.utils.LogUtil;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.PaginationParam;
import com.evratro.garlarel.ui.circles.adapter.PersonalRecommendAdapter;
import com.evratro.garlarel.ui.circles.presenter.PersonRecommPresenter;
import com.evratro.garlarel.ui.circles.presenter.pcallback.PersonRecommCallBack;
import com.evratro.garlarel.ui.circles.response.UserInfo2;
import com.evratro.garlarel.ui.circles.viewmodel.PersonalInfoViewModel;
import com.evratro.garlarel.ui.expert.bean.ExpertListBean;
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.base.BaseFragment;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.List;

public class PersonalRecommendFragment extends BaseFragment<PersonRecommPresenter>
        implements PersonRecommCallBack.View {

    /**
     * Filter codes passed unchanged as the type argument of getExpertList.
     */
    public static final class PTYPE {
        public static final int NEWEST = 0;      //最新
        public static final int FREE = 1;        //免费
        public static final int SEND_BACK = 2;   //返送
        public static final int CHARGE = 3;      //收费
    }

    @BindView(R.id.commonXR)
    XRecycleView commonXR;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView stateView;

    private PersonalRecommendAdapter adapter;
    private final int PAGE_SIZE = 20;
    private PaginationParam pageParam;
    private int type;
    private int userId;

    /**
     * The type is kept both in the field and in the arguments Bundle. initView reads it back from
     * the arguments, which survive fragment recreation, and falls back to the field.
     */
    public static PersonalRecommendFragment getInstance(int type) {
        PersonalRecommendFragment fragment = new PersonalRecommendFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_common_xrv;
    }

    @Override
    public View initView(View mainView, Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        // Must run before the observer can fire, because getData dereferences pageParam.
        resetPageParam();
        PersonalInfoViewModel achViewModel = new ViewModelProvider(requireActivity()).get(PersonalInfoViewModel.class);
        achViewModel.getInfoResp().observe(getViewLifecycleOwner(), new Observer<UserInfo2>() {
            @Override
            public void onChanged(UserInfo2 info) {
                LogUtil.i(TAG, "刷新UI");
                // Every change of user info resets nothing but reloads the current page for the
                // new user id.
                userId = info.getUser_id();
                getData();
            }
        });
        initStateView();
        // Reattaches an adapter that outlived an earlier view, so rows already loaded reappear
        // without a new request.
        if (adapter != null) {
            commonXR.setAdapter(adapter);
        }
        // enable pulling on all four edges
        commonXR.setEnabledEdges(15);
        commonXR.setPullListener(pullListener);
        return null;
    }

    XRecycleView.PullListener pullListener = new XRecycleView.PullListener() {
        @Override
        public void onRefresh(QMUIPullLayout.PullAction action) {
            refresh();
        }

        @Override
        public void onLoadMore(QMUIPullLayout.PullAction action) {
            loadMore();
        }
    };

    //下拉刷新
    private void refresh() {
        // Skips the pull while a request is in flight, so two requests cannot both advance or
        // reset the page.
        if (!pageParam.isIsloading()) {
            resetPageParam();
            getData();
        }
    }

    //上拉加载更多
    private void loadMore() {
        if (!pageParam.isIsloading()) {
            getData();
        }
    }

    /**
     * The first call creates the parameters with page 1 and a size of 20. Later calls only set the
     * page back to 1 and leave the other values as they are.
     */
    private void resetPageParam() {
        if (pageParam == null) {
            pageParam = new PaginationParam(1, PAGE_SIZE, true, false, null);
        } else {
            pageParam.setCurrentpage(1);
        }
    }

    private void initStateView() {
        stateView.showContentNoAnim();
        stateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.showContentNoAnim();
                commonXR.doRefresh();
            }
        });
    }

    private void getData() {
        // The loading flag stays set until onLoad clears it on success or failure.
        pageParam.setIsloading(true);
        getPresenter().getExpertList(userId, pageParam.getCurrentpage(), pageParam.getPagesize(), type);
    }

    private void showData(List<ExpertListBean> list) {
        if (adapter == null) {
            adapter = new PersonalRecommendAdapter(requireActivity());
            commonXR.setAdapter(adapter);

            // A user who is not signed in is sent to login unless the plan's is_settlement equals
            // 1. Everyone else opens the plan detail.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, Object obj) {
                    ExpertListBean bean = (ExpertListBean) obj;
                    if (!((BaseActivity) requireActivity()).isSingIN() && bean.is_settlement() != 1) {
                        ((BaseActivity) requireActivity()).isLoginToLoginUI();
                    } else {
                        PlanDetailActivity.Companion.startToExpertDetailActivity(requireActivity(), bean.getPlan_id());
                    }
                }
            });
        }
        if (adapter != null) {
            // The first list becomes the adapter's data directly. After that, page 1 replaces the
            // rows and later pages append, for example 20 rows plus 13 more gives 33.
            if (adapter.getData() == null) {
                adapter.setData(list);
            } else {
                if (pageParam.getCurrentpage() == 1) {
                    adapter.getData().clear();
                }
                adapter.getData().addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onLoad(Object message) {
        // Ends the refresh or load-more animation for both outcomes before any state change.
        commonXR.finishAllActionsRun();
        pageParam.setIsloading(false);
        if (message instanceof List) {
            List list = (List) message;
            // An empty first page shows the no-data view. A page shorter than the page size, such
            // as 13 of 20, marks the end of the list, and any non-empty page moves the page number
            // forward.
            if (pageParam.isFirstPage() && list.size() == 0) {
                stateView.showNoData();
            } else {
                stateView.showContentNoAnim();
            }

            if (list.size() < pageParam.getPagesize()) {
                pageParam.setHasmore(false);
                commonXR.setHasNoMore();
            }
            if (list.size() > 0) {
                pageParam.inc();
            }
        } else {
            // A failure shows the error text only when nothing is listed yet, so rows already
            // loaded stay visible.
            if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
                stateView.showErrorText();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onGetPersonRecommSuccess(List<ExpertListBean> list) {
        // showData must run before onLoad. It checks for page 1 to clear old rows, and onLoad
        // advances the page afterwards.
        showData(list);
        onLoad(list);
    }

    @Override
    public void onReqFaile(int errcode, String msg) {
        onLoad(msg);
    }
}
