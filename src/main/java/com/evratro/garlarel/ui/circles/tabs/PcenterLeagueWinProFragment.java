/*
 * Shows a league win-rate list filled from a GetExpertRecordResp shared through
 * PersonalAchViewModel. initView sets up the state view and colours, then observes the view
 * model's data for the life of this view. Each value that arrives creates the adapter if it does
 * not exist yet, passes it the league rates, and then switches the state view between content and
 * the no-data text.
 */
package com.evratro.garlarel.ui.circles.tabs;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.LogUtil;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.adapter.LeagueWinProAdapter;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;
import com.evratro.garlarel.ui.circles.viewmodel.PersonalAchViewModel;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.mvputils.DisplayUtil;
import com.evratro.mvpbase.view.base.BaseFragment;

import skin.support.content.res.SkinCompatResources;

/**
 * 成就--联赛胜率
 */
public class PcenterLeagueWinProFragment extends BaseFragment {
    @BindView(R.id.commonXR)
    XRecycleView commonXR;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView stateView;
    @BindView(R.id.tableHeadLL)
    LinearLayout tableHeadLL;
    /**
     * Created on the first data that arrives and kept when the view is rebuilt; initView then
     * attaches it to the new list.
     */
    LeagueWinProAdapter adapter;

    /**
     * One dp in pixels, computed once with the application context when the fragment is
     * constructed.
     */
    int dp1 = (int) DisplayUtil.diptopx(BaseManager.getInstance().getContext(), 1f);

    public static PcenterLeagueWinProFragment getInstance() {
        return new PcenterLeagueWinProFragment();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_personal_leaguewin;
    }

    private void initStateView() {
        stateView.showContentNoAnim();
        // Retry shows the content again and asks the list to refresh.
        stateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stateView.showContentNoAnim();
                commonXR.doRefresh();
            }
        });
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        initStateView();
        initColors();
        if (adapter != null) {
            commonXR.setAdapter(adapter);
        }
        Paint p = new Paint();
        int strokeWidth = dp1 / 2;

        p.setColor(SkinCompatResources.getColor(getContext(), R.color.border));

        // Scoping the view model to the activity shares one instance with other fragments of that
        // activity. Observing with the view lifecycle stops updates when the view is destroyed,
        // and a rebuilt view gets the latest value straight away.
        PersonalAchViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(PersonalAchViewModel.class);
        viewModel.getInfoResp().observe(getViewLifecycleOwner(), new Observer<GetExpertRecordResp>() {
            @Override
            public void onChanged(GetExpertRecordResp resp) {
                LogUtil.i(TAG, "刷新UI");

                showData(resp);

            }
        });


        return null;
    }

    private void initColors() {
        tableHeadLL.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bg_pcenter_tableheader));
        stateView.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.item_content_bg));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void showData(GetExpertRecordResp resp) {
        // A null response shows the no-data text and leaves any existing adapter data unchanged.
        if (resp == null) {
            stateView.showNoDataText();
            return;
        }

        if (adapter == null) {
            adapter = new LeagueWinProAdapter(requireActivity());
            commonXR.setAdapter(adapter);
        }

        adapter.setData(resp.getLeague_rate());


        refreshStateView();

    }

    private void refreshStateView() {
        // The state view shows the no-data text when there is no adapter, its data is null, or it
        // has zero rows.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
            stateView.showNoDataText();
        } else {
            stateView.showContentNoAnim();
        }
    }
}
