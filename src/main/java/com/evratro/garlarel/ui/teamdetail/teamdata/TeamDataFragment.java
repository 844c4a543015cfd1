/*
 * Shows a team's profile tab from the team info shared by the activity-scoped TeamDetailViewModel.
 * The tab renders that info as soon as the view is created and again each time the observed value
 * changes. Each render converts the shared info into a TeamDataBean, wraps it in a one-item list
 * and installs a new TeamDataAdapter. The StateView starts on progress and then switches to
 * no-data or content depending on the data. Pull-to-refresh only plays the refresh animation and
 * stops it after one second.
 */
package com.evratro.garlarel.ui.teamdetail.teamdata;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lamfire.utils.StringUtils;
import com.garlarel.lib.bean.gamedetail.GetTeamInfoBean;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.teamdetail.TeamDetailViewModel;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.mvputils.JavaUtil;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TeamDataFragment extends BaseFragment {

    @BindView(R.id.commonXR)
    XRecycleView commonXR;
    TeamDataAdapter adapter;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView mStateView;

    public static TeamDataFragment getInstance() {
        return new TeamDataFragment();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_team_data;
    }

    /**
     * Progress stays visible until showData chooses between content and no-data.
     */
    private void initStateView() {
        mStateView.showProgress();
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public View initView(View inflate, Bundle savedInstanceState) {
        initStateView();
        // The view model is scoped to the activity, so sibling fragments of the team detail screen
        // share the same instance and data.
        TeamDetailViewModel model = new ViewModelProvider(requireActivity()).get(TeamDetailViewModel.class);
        // Renders whatever value is already held. If a value is present, the observer below also
        // delivers it once active, so showData can run twice with the same data.
        showData(model.getTeamInfoResp().getValue());
        model.getTeamInfoResp().observe(getViewLifecycleOwner(), new Observer<GetTeamInfoBean>() {
            @Override
            public void onChanged(GetTeamInfoBean getTeamInfoBean) {
                showData(getTeamInfoBean);
            }
        });

        // pull only from the top edge
        commonXR.setEnabledEdges(2);
        // Refresh does not reload data; it only ends the pull animation after 1000 ms.
        commonXR.setPullListener(new XRecycleView.PullListener() {
            @Override
            public void onRefresh(QMUIPullLayout.PullAction pullAction) {
                try {

                    commonXR.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            commonXR.finishAllActionsRun();
                        }
                    }, 1000);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore(QMUIPullLayout.PullAction pullAction) {

            }
        });


        return null;
    }

    /**
     * A null response shows the no-data state and leaves any previous adapter in place.
     */
    private void showData(GetTeamInfoBean getTeamInfoBean) {
        if (getTeamInfoBean == null) {
            mStateView.showNoDataText();
            return ;
        }
        List<MultiItemEntity> list = new ArrayList<>();
        // The type is set after conversion so the adapter can map the bean to its layout.
        TeamDataBean dataBean = JavaUtil.modelAconvertoB(getTeamInfoBean, TeamDataBean.class);
        dataBean.setType(TeamDataBean.TYPE_TEAM_DATA);
        list.add(dataBean);

        // Each call builds a fresh adapter that replaces the old one.
        adapter = new TeamDataAdapter(list);
        commonXR.setAdapter(adapter);

        // An empty up_time counts as no data, even though the adapter has already been set.
        if (StringUtils.isEmpty(dataBean.getUp_time())) {
            mStateView.showNoDataText();
        } else {
            mStateView.showContentNoAnim();
        }
    }
}
