/*
 * Shows a basketball game's lineup as a pull-to-refresh list of three rows: starting lineups,
 * reserves and injuries. Game info comes from the activity-scoped BallGameViewModel_bk into gresp,
 * and a pull asks the presenter for that game's lineup by id. onGetLineUpSuccess fills the list,
 * and it or onReqFaile ends the pull. Becoming visible starts a refresh: always when unhidden, but
 * only on first entry or with an empty list when made visible or resumed. A y value from the same
 * ViewModel scales the list's bottom margin.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.lib.utils.LogUtil;
import com.eldebex.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk;
import com.evratro.garlarel.uibasketball.gamedetail.BallGameViewModel_bk;
import com.evratro.garlarel.uibasketball.gamedetail.GameTeamsInfoResp_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.adapter.GameLineUpAdapter_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.AlternateItem_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.InjuryItem_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.LineUpResp_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.LineUpStartItem_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.presenter.LineUpCallBack_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.presenter.LineUpPresenter_bk;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.mvputils.status.StatusBarUtil;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LineUpFragment_bk extends BaseFragment<LineUpPresenter_bk> implements LineUpCallBack_bk.View {

    public static LineUpFragment_bk getInstance() {
        return new LineUpFragment_bk();
    }

    @BindView(R.id.ballLineUpXR)
    XRecycleView ballLineUpXR;
    /**
     * Created on the first showData call and kept on the fragment, so a recreated view gets the
     * same adapter back in initView.
     */
    GameLineUpAdapter_bk adapter;
    /**
     * Latest game info from the ViewModel: its id drives lineup requests and its support counts
     * pick the top height for the margin.
     */
    GameTeamsInfoResp_bk gresp;
    /**
     * True until a visibility refresh runs, and set back to true by each new game info, so the
     * next visibility forces one refresh even if old rows are shown.
     */
    private boolean isFirstIn=true;
    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_ballgame_lineup_bk;
    }

    @Override
    public View initView(View view, Bundle bundle) {

        // Scoped to the activity, so this fragment shares the instance with the activity and its
        // other fragments.
        BallGameViewModel_bk mData = new ViewModelProvider(requireActivity()).get(BallGameViewModel_bk.class);

        mData.getInfo().observe(getViewLifecycleOwner(), new Observer<GameTeamsInfoResp_bk>() {
            @Override
            public void onChanged(GameTeamsInfoResp_bk gameTeamsInfoResp) {
                if(gresp!=null){
                    gresp.getId();
                    gameTeamsInfoResp.getId();
                }
                // New game info means the shown rows may belong to another game, so the next
                // visibility must refresh.
                isFirstIn=true;
                gresp = gameTeamsInfoResp;
            }
        });
        mData.getY().observe(getViewLifecycleOwner(), new Observer<Float>() {
            @Override
            public void onChanged(Float y) {
                LogUtil.i(TAG,"onChanged y = "+y.floatValue());
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ballLineUpXR.getLayoutParams();

                // Needs gresp set by the info observer first. Margin = (top height − top bar
                // height − status bar height) × (1 − y); e.g. 400 px × (1 − 0.25) gives 300, and y
                // = 1 gives 0. The taller top height is used when home plus cust support reaches
                // 5.
                layoutParams.bottomMargin =
                        (int)(((gresp.getHome_support()+gresp.getCust_support()>=5?BallGameDetailsActivity_bk.TOP_HEIGHT_NOR_PX
                        :BallGameDetailsActivity_bk.TOP_HEIGHT_NOR_PX_NOBAR)
                        -BallGameDetailsActivity_bk.QMUI_TOPBAR_HEIGHT_PX
                        -StatusBarUtil.getStatusBarHeight(requireActivity())
                )* (1.0F-y));
                ballLineUpXR.setLayoutParams(layoutParams);
            }
        });

        // Reattach the retained adapter so rows loaded before the view was recreated reappear.
        if(adapter!=null){
            ballLineUpXR.setAdapter(adapter);
        }
        // Each pull reads gresp at that moment; loading more is a no-op because the lineup is a
        // single page.
        ballLineUpXR.setPullListener(new XRecycleView.PullListener() {
            @Override
            public void onRefresh(QMUIPullLayout.PullAction pullAction) {
                getGameDataLineUp(gresp);
            }

            @Override
            public void onLoadMore(QMUIPullLayout.PullAction pullAction) {
            }
        });

        return null;
    }

    /**
     * Only ends the pull action until game info is known. Exceptions from the presenter call are printed and
     * dropped.
     */
    private void getGameDataLineUp(GameTeamsInfoResp_bk gameTeamsInfoResp) {
        if(gameTeamsInfoResp!=null){
            try {
                getPresenter().getLineUpData(gameTeamsInfoResp.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            ballLineUpXR.finishAllActionsRun();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if(ballLineUpXR!=null){
                ballLineUpXR.doRefresh();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // Skips the refresh when rows already exist, unless new game info arrived since the
            // last visibility refresh.
            if(isFirstIn || !hasData() ){
                if(ballLineUpXR!=null){
                    isFirstIn = false;
                    ballLineUpXR.doRefresh();
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = requireActivity();
        // Refreshes only when the activity's current fragment is a lineup fragment, so a resume
        // behind another tab sends no request.
        if(activity instanceof BallGameDetailsActivity_bk){
            Fragment currFrag = ((BallGameDetailsActivity_bk) activity).getCurrFrag();
            if(currFrag!=null && currFrag instanceof LineUpFragment_bk){
                if(isFirstIn || !hasData() ){
                    if(ballLineUpXR!=null){
                        isFirstIn = false;
                        ballLineUpXR.doRefresh();
                    }
                }
            }
        }
    }

    private boolean hasData(){
        // No adapter yet counts as no data.
        List<MultiItemEntity> datas = adapter!=null ? adapter.getData() : null;
        if(datas==null || datas.size()==0){
            return false;
        }
        return true;
    }

    private void showData(LineUpResp_bk data){

        // The adapter keeps its own list, so later calls clear and refill that same list instead
        // of swapping in a new one.
        List<MultiItemEntity> datas = null;
        if(adapter == null){
            datas = new ArrayList<>();
            adapter = new GameLineUpAdapter_bk(datas);
            ballLineUpXR.setAdapter(adapter);
        }else{
            datas = adapter.getData();
            datas.clear();
        }


        // Fixed order of three rows: starters with main above and cust below, then reserves, then
        // injuries.
        LineUpStartItem_bk upper = new LineUpStartItem_bk();
        upper.setUpper(data.getStarting_main());
        upper.setBelow(data.getStarting_cust());
        datas.add(upper);
        AlternateItem_bk alternate = new AlternateItem_bk();
        alternate.setMain_team(data.getReserve_lineup_main());
        alternate.setCust_team(data.getReserve_lineup_cust());
        datas.add(alternate);

        InjuryItem_bk injury = new InjuryItem_bk();
        injury.setMain_team(data.getInjury_arrest_main());
        injury.setCust_team(data.getInjury_arrest_cust());
        datas.add(injury);

        adapter.notifyDataSetChanged();
    }






    @Override
    public void onReqFaile(int type, String msg, int statusCode) {

        // The earlier rows stay on screen; only the pull indicator is stopped.
        ballLineUpXR.finishAllActionsRun();
    }

    @Override
    public void onGetLineUpSuccess(LineUpResp_bk resp) {

        // Rows are filled before the pull ends, so the list is already updated when the indicator
        // closes.
        showData(resp);
        ballLineUpXR.finishAllActionsRun();
    }
}
