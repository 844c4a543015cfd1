/*
 * Shows a team's transfers one year at a time. When shared team info arrives from the
 * activity-scoped view model, the fragment asks the presenter for the list of years. The years
 * callback selects the first year and requests that year's transfers, and the list callback fills
 * a TeamTransferAdapter. Two arrow buttons step through the years array, updating the year label,
 * dimming an arrow at either end and requesting the new year's list. tresp, years and currYear are
 * shared by these paths, so list requests wait until both team info and years are known.
 */
package com.evratro.garlarel.ui.teamdetail.transfer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.lib.bean.gamedetail.GetTeamInfoBean;
import com.eldebex.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.ui.teamdetail.TeamDetailViewModel;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TeamTransferFragment extends BaseFragment<TransferPresenter> implements TransferCallBack.View {

    @BindView(com.evratro.garlarel.R.id.yearTv)
    TextView yearTv;
    @BindView(R.id.lastTv)
    ImageView lastTv;
    @BindView(com.evratro.garlarel.R.id.nextTv)
    ImageView nextTv;
    @BindView(com.evratro.garlarel.R.id.commonXR)
    XRecycleView commonXR;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView mStateView;

    TeamTransferAdapter adapter;


    /**
     * onGetTransferYearsSuccess fills this; updateYear does nothing while it is null or empty.
     */
    private int[] years;
    /**
     * Zero means no year has been chosen, and pull-to-refresh is ignored until it is positive.
     */
    private int currYear = 0;
    /**
     * Holds the latest team info from the view model; its team id is used for every request.
     */
    private GetTeamInfoBean tresp;

    public static TeamTransferFragment getInstance() {
        return new TeamTransferFragment();
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_team_transfer;
    }


    private void initStateView() {
        mStateView.showProgress();
        // Retry restarts from the year list, not from the current year.
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showProgress();
                getTransferYears();
            }
        });
    }


    @Override
    public View initView(View inflate, Bundle savedInstanceState) {

        initStateView();

        TeamDetailViewModel model = new ViewModelProvider(requireActivity()).get(TeamDetailViewModel.class);

        // Each new team info value restarts the flow by requesting the years again.
        model.getTeamInfoResp().observe(getViewLifecycleOwner(), new Observer<GetTeamInfoBean>() {
            @Override
            public void onChanged(GetTeamInfoBean getTeamInfoBean) {
                tresp = getTeamInfoBean;
                getTransferYears();
            }
        });

        // pull only from the top edge
        commonXR.setEnabledEdges(2);
        commonXR.setPullListener(new XRecycleView.PullListener() {
            @Override
            public void onRefresh(QMUIPullLayout.PullAction pullAction) {

                // Refresh reloads only the current year, and only once a team and a year are
                // known.
                if (tresp != null && currYear > 0) {
                    getPresenter().getTransferList(tresp.getTeam_id(), currYear);
                }

            }

            @Override
            public void onLoadMore(QMUIPullLayout.PullAction pullAction) {

            }
        });

        initListener();
        return null;
    }

    /**
     * With no team info it shows no data; exceptions from the presenter call are caught and
     * printed.
     */
    private void getTransferYears() {
        try {
            if (tresp != null) {
                getPresenter().getTransferYears(tresp.getTeam_id());
            } else {
                mStateView.showNoDataText();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        lastTv.setOnClickListener(mainOnClickListener);
        nextTv.setOnClickListener(mainOnClickListener);
    }


    View.OnClickListener mainOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // lastTv maps to type 1 and nextTv to type 2 for updateYear.
            if (id == R.id.lastTv) {
                updateYear(1);
            } else if (id == com.evratro.garlarel.R.id.nextTv) {
                updateYear(2);
            }
        }
    };

    /**
     * @param type  1.上一年  2.下一年
     */
    private void updateYear(int type) {
        if (years == null || years.length <= 0) {
            return;
        }
        // The current year is read back from the label with the suffix character stripped;
        // non-numeric text throws NumberFormatException.
        int currYyear = Integer.parseInt(yearTv.getText().toString().replace("年", "")) ;

        int index = 0;

        // Finds the label's year in years; if it is not found, index stays 0.
        for (int i = 0; i < years.length; i++) {
            int year = years[i];
            if (year == currYyear) {
                index = i;
                break;
            }
        }

        // Type 1 first restores the other arrow to full opacity, then moves to index+1. With three
        // years at index 1 it moves to index 2; at index 2 nothing changes and lastTv dims to 0.5.
        if (type == 1) {
            nextTv.setAlpha(1);
            if (index+1 >= 0 && index+1 < years.length) {
                yearTv.setText(String.valueOf(years[index+1]));
                if (tresp != null) {
                    currYear = years[index+1];
                    getPresenter().getTransferList(tresp.getTeam_id(), currYear);
                }
            } else {
                lastTv.setAlpha(0.5f);
            }
        } else {
            lastTv.setAlpha(1);
            // Type 2 moves to index-1; at index 0 nextTv is dimmed instead.
            if (index-1 >= 0) {
                yearTv.setText(String.valueOf(years[index-1]));
                if (tresp != null) {
                    currYear = years[index-1];
                    getPresenter().getTransferList(tresp.getTeam_id(), currYear);
                }
            } else {
                nextTv.setAlpha(0.5f);
            }
        }
    }


    @Override
    public void onGetTransferYearsSuccess(int[] resp) {
        // This is stored even when null or empty, so later arrow taps do nothing.
        years = resp;
        if (resp != null && resp.length > 0) {
            // The first entry is shown first, and nextTv is dimmed because updateYear cannot go
            // below index 0.
            currYear = resp[0];
            yearTv.setText(String.valueOf(currYear));
            nextTv.setAlpha(0.5f);
            if (tresp != null) {
                getPresenter().getTransferList(tresp.getTeam_id(), currYear);
            }
        } else {
            mStateView.showNoDataText();
        }

    }

    @Override
    public void onGetTransferList(List<TeamTransferBean> resp) {
        // Ends any running pull animation before showing results.
        commonXR.finishAllActionsRun();
        if (adapter == null) {
            List<MultiItemEntity> list = new ArrayList<>();
            adapter = new TeamTransferAdapter(list);
        }
        // The adapter is created once and reused, with its data replaced in place by the new
        // year's transfers.
        adapter.getData().clear();
        adapter.getData().addAll(resp);
        commonXR.setAdapter(adapter);
        // A year with no transfers shows the no-data state.
        if (adapter.getData().size() > 0) {
            mStateView.showContent();
        } else {
            mStateView.showNoDataText();
        }
    }

    @Override
    public void onFaile(int type, String msg, int code) {
        commonXR.finishAllActionsRun();
        // On failure a list already on screen is kept; no-data appears only when nothing has been
        // loaded.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
            mStateView.showNoDataText();
        }
    }
}
