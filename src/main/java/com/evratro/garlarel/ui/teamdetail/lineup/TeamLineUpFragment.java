/*
 * Shows a team's squad grouped by role in a pull-to-refresh list, with a state view that covers
 * loading, empty and retry. The team comes from the activity-scoped TeamDetailViewModel: each
 * GetTeamInfoBean it emits is stored in tresp and triggers getTeamLineUp, which asks the presenter
 * for the line-up by team id. The presenter answers through onGetTeamLineUpSuccess, which builds
 * the role sections in initData and installs a fresh adapter, or through onFaile, which shows the
 * no-data text. Pull-to-refresh and the retry button repeat the same request, so nothing is
 * requested until tresp has been set.
 */
package com.evratro.garlarel.ui.teamdetail.lineup;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.bean.gamedetail.GetTeamInfoBean;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.teamdetail.TeamDetailViewModel;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class TeamLineUpFragment extends BaseFragment<GetTeamLineUpPresenter> implements TeamLineUpCallBack.View {
    @BindView(R.id.commonXR)
    XRecycleView commonXR;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView mStateView;

    /**
     * Latest team info from the shared view model; it is null until the first emission, and while
     * it is null getTeamLineUp shows the no-data text instead of requesting.
     */
    private GetTeamInfoBean tresp;

    /**
     * Takes no arguments, because the team is read from the activity's view model rather than from
     * fragment arguments.
     */
    public static TeamLineUpFragment getInstance() {

        return new TeamLineUpFragment();
    }

    private void initStateView() {
        // Progress is shown at once, since the first request only starts when the view model emits
        // a team.
        mStateView.showProgress();
        // The colour is resolved through SkinCompatResources, so the background follows the
        // current skin.
        mStateView.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.item_content_bg));
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress is shown again before re-requesting; the success or failure callback
                // replaces it.
                mStateView.showProgress();
                getTeamLineUp();
            }
        });
    }

    @Override
    public View initView(View inflateView, Bundle savedInstanceState) {
        initStateView();
        // Scoping the provider to requireActivity shares one TeamDetailViewModel instance with the
        // activity and with other fragments of the same activity.
        TeamDetailViewModel hotViewModel = new ViewModelProvider(requireActivity()).get(TeamDetailViewModel.class);
        // Observing with the view lifecycle owner ties the observer to this view; each new team
        // info replaces tresp and reloads the line-up.
        hotViewModel.getTeamInfoResp().observe(getViewLifecycleOwner(), (Observer<GetTeamInfoBean>) getTeamInfoBean -> {
            tresp = getTeamInfoBean;
            getTeamLineUp();
        });
        commonXR.setEnabledEdges(2);
        commonXR.setPullListener(new XRecycleView.PullListener() {
            @Override
            public void onRefresh(QMUIPullLayout.PullAction pullAction) {
                // A refresh pull reloads the same team; both presenter callbacks call
                // finishAllActionsRun, which ends the pull.
                getTeamLineUp();
            }

            @Override
            public void onLoadMore(QMUIPullLayout.PullAction pullAction) {

            }
        });
        return null;
    }

    private void getTeamLineUp() {
        try {
            if (tresp!=null){
                // The result arrives later through onGetTeamLineUpSuccess or onFaile.
                getPresenter().getTeamLineUp(tresp.getTeam_id(),1);
            }else {
                mStateView.showNoDataText();
            }

        } catch (Exception e) {
            // Exceptions raised while starting the request are printed and swallowed, so the state
            // view keeps whatever it was showing, possibly the progress indicator.
            e.printStackTrace();
        }
    }


    /**
     * Replaced with a new instance on every successful load.
     */
    TeamLineUpAdapter adapter;

    /**
     * Builds five TeamRoleBean sections in a fixed order: coach, striker, midfielder, guard,
     * goalkeeper, each typed so the adapter can pick its layout. Apart from the coach, the
     * response lists are passed through as they are and may be null or empty. Example: a response
     * with a coach and three vanguard players gives five entries, the first holding one member and
     * the second holding three.
     */
    private void initData(GetTeamLineUpResp resp) {
        List<MultiItemEntity> teamRoleBeans = new ArrayList<>();
        //教练
        TeamRoleBean coachTeam = new TeamRoleBean();
        coachTeam.setType(TeamRoleBean.MEMBER_TYPE_COACH);
        List<TeamMemberBean> coachMembers = new ArrayList<>();
        // The coach section holds one entry, or none if the response has no coach.
        if (resp.getCoach() != null) {
            coachMembers.add(resp.getCoach());
        }
        coachTeam.setMemberList(coachMembers);
        teamRoleBeans.add(coachTeam);
        //前锋
        TeamRoleBean strikerTeam = new TeamRoleBean();
        strikerTeam.setType(TeamRoleBean.MEMBER_TYPE_STRIKER);
        strikerTeam.setMemberList(resp.getVanguard());
        teamRoleBeans.add(strikerTeam);
        //中场
        TeamRoleBean MidfielderTeam = new TeamRoleBean();
        MidfielderTeam.setType(TeamRoleBean.MEMBER_TYPE_MIDFIELDER);
        MidfielderTeam.setMemberList(resp.getMidfield());
        teamRoleBeans.add(MidfielderTeam);
        //后卫
        TeamRoleBean guardTeam = new TeamRoleBean();
        guardTeam.setType(TeamRoleBean.MEMBER_TYPE_GUARD);
        guardTeam.setMemberList(resp.getBack());
        teamRoleBeans.add(guardTeam);
        //守门员
        TeamRoleBean goalkeeperTeam = new TeamRoleBean();
        goalkeeperTeam.setType(TeamRoleBean.MEMBER_TYPE_GOALKEEPER);
        goalkeeperTeam.setMemberList(resp.getGoalkeeper());
        teamRoleBeans.add(goalkeeperTeam);
        // A new adapter is built on each load instead of updating the old one's data.
        adapter = new TeamLineUpAdapter(teamRoleBeans);
        // Takes the id from the current tresp, which is non-null here because a request is only
        // sent once tresp has been set.
        adapter.setTeam_id(tresp.getTeam_id());
        commonXR.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getData().get(position);
            }
        });
    }

    @Override
    public int getContentViewResId() {
        // This layout supplies the commonXR and stateView views that the binding class looks up.
        return R.layout.fragment_common_xrv;
    }


    @Override
    public void onGetTeamLineUpSuccess(GetTeamLineUpResp resp) {
        // Ends any running pull action before the list is rebuilt.
        commonXR.finishAllActionsRun();
        initData(resp);
        mStateView.showContent();
    }


    @Override
    public void onFaile(int errorCode, String errorMessage, int action) {
        // Every failure shows the same no-data text, whatever the error code or message.
        mStateView.showNoDataText();
        commonXR.finishAllActionsRun();
    }
}
