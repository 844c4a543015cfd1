/*
 * Shows a team's matches in a pull-to-refresh list, fetches pages through the presenter and merges
 * each result into one accumulated list. The team comes from the activity-scoped
 * TeamDetailViewModel. A new team value, the retry button and pull-down each trigger a refresh,
 * and pull-up loads more. Results reach onGetTeamScheduleList, which appends them, removes repeats
 * by id, sorts by start time and hands the list to the adapter. Collect events from EventBus
 * update the matching item and store a copy of it in the local database.
 */
package com.evratro.garlarel.ui.teamdetail.schedule;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean;
import com.garlarel.lib.bean.gamedetail.GetTeamInfoBean;
import com.garlarel.lib.db.game.NowBeanDb;
import com.garlarel.lib.db.game.ex.DBNowBeanTools;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.teamdetail.TeamDetailViewModel;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.view.base.BaseFragment;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamScheduleFragment extends BaseFragment<SchedulePresenter> implements ScheduleCallBack.View {
    @BindView(R.id.commonXR)
    XRecycleView commonXR;
    @BindView(com.garlarel.h5.R.id.stateView)
    StateView mStateView;
    private TeamScheduleAdapter mAdapter;
    /**
     * Team info from the view model. It is null until the first emission; while it is null no
     * request is sent and the no-data text is shown.
     */
    private GetTeamInfoBean tresp;
    /**
     * Grows with every refresh and load-more and is not cleared here; each result replaces it with
     * a de-duplicated, sorted copy.
     */
    List<TeamScheduleBean> scheduleList = new ArrayList<>();

    /**
     * Orders by start_time ascending, e.g. 100 versus 200 gives -1, so the earlier match comes
     * first. Comparing avoids casting a long difference to int, which could overflow.
     */
    private static Comparator<TeamScheduleBean> scheduleComparator = new Comparator<TeamScheduleBean>() {
        @Override
        public int compare(TeamScheduleBean o1, TeamScheduleBean o2) {
            long time1 = o1.getStart_time();
            long time2 = o2.getStart_time();
            if (time1 > time2) {
                return 1;
            }
            if (time1 < time2) {
                return -1;
            }
            return 0;
        }
    };

    public static TeamScheduleFragment getInstance() {
        return new TeamScheduleFragment();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_common_expand;
    }

    /**
     * Shows a progress state until the first result arrives; retry shows progress again and
     * requests a refresh.
     */
    private void initStateView() {
        mStateView.showProgress();
        mStateView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showProgress();
                getTeamScheduleList(1);

            }
        });
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        initStateView();
        // The view model is scoped to the activity, so this fragment sees the team info the host
        // screen loaded. The observer follows the view lifecycle.
        TeamDetailViewModel teamDetailViewModel = new ViewModelProvider(requireActivity()).get(TeamDetailViewModel.class);
        teamDetailViewModel.getTeamInfoResp().observe(getViewLifecycleOwner(), new Observer<GetTeamInfoBean>() {
            @Override
            public void onChanged(GetTeamInfoBean teamInfoBean) {
                tresp = teamInfoBean;
                getTeamScheduleList(1);
            }
        });
        initAdapter();

        commonXR.setPullListener(new XRecycleView.PullListener() {
            @Override
            public void onRefresh(QMUIPullLayout.PullAction pullAction) {
                getTeamScheduleList(1);
            }

            @Override
            public void onLoadMore(QMUIPullLayout.PullAction pullAction) {
                getTeamScheduleList(2);
            }
        });
        return null;
    }

    /**
     * loadType 1 refreshes and 2 loads more. With an empty list the cursor stays an empty string.
     * Otherwise refresh sends the first (earliest) item's year_time and load-more sends the last
     * (latest) item's. Exceptions are only printed.
     */
    private void getTeamScheduleList(int loadType) {
        try{
            if (tresp != null) {
                String yearTime = "";
                if (scheduleList.size() > 0) {
                    if (loadType == 1)
                        yearTime = scheduleList.get(0).getYear_time();
                    else if (loadType == 2) {
                        yearTime = scheduleList.get(scheduleList.size() - 1).getYear_time();
                    }

                }

                getPresenter().getTeamScheduleList(tresp.getTeam_id(), yearTime, loadType);
            } else {
                mStateView.showNoDataText();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initAdapter() {
        mAdapter = new TeamScheduleAdapter(requireActivity());
        commonXR.setAdapter(mAdapter);
        // A click opens match details with the bean's id.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                TeamScheduleBean bean = (TeamScheduleBean) o;
                BallGameDetailsActivity.startBallGameDetailsActivity(requireActivity(), bean.getId(), "");

            }
        });

    }

    /**
     * Ends any running pull action first. A null result shows the no-data text only when the
     * adapter holds no rows, so rows already on screen stay.
     */
    @Override
    public void onGetTeamScheduleList(List<TeamScheduleItem> items) {
        commonXR.finishAllActionsRun();
        if (items == null) {
            if (!hasLoadData()) {
                mStateView.showNoDataText();
            }
        } else {
            for (TeamScheduleItem scheduleItem : items) {
                scheduleList.addAll(scheduleItem.getList());
            }
            // Drop duplicate matches while keeping their order
            scheduleList = new ArrayList<>(new LinkedHashSet<>(scheduleList));
            // Sorting after de-duplication puts pages from both directions into one ascending
            // order.
            Collections.sort(scheduleList, scheduleComparator);
            // The cast holds because the list was just rebuilt as an ArrayList.
            mAdapter.setData((ArrayList<TeamScheduleBean>) scheduleList);
            if (scheduleList.size() > 0) {
                mStateView.showContent();
            } else {
                mStateView.showNoDataText();
            }


        }
    }

    /**
     * True only when an adapter exists and its data list is non-null and not empty.
     */
    private boolean hasLoadData() {
        return mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0;
    }

    /**
     * Delivered on the main thread, so the handler can touch the list and adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCom(ScoreAttentionRefreshBean bean) {
        evnetRefreshAttentionItem(bean);
    }

    /**
     * Finds the first item whose id matches the event and saves a NowBeanDb snapshot of it, with
     * the new collect state, sport type 1 and the int scores turned into strings. It then updates
     * the item's flag and stops. The adapter is refreshed even when no item matched.
     */
    public void evnetRefreshAttentionItem(ScoreAttentionRefreshBean bean) {
        try {
            for (TeamScheduleBean itemBean : scheduleList) {
                if (itemBean.getId() == bean.id) {

                    NowBeanDb nowBeanDb = new NowBeanDb();
                    nowBeanDb.setIs_collect(bean.is_collect);
                    nowBeanDb.setSport_type(1);
                    nowBeanDb.setMcid(itemBean.getId());
                    nowBeanDb.setStart_time(itemBean.getStart_time());
                    nowBeanDb.setTeam_cust_icon(itemBean.getCust_images());
                    nowBeanDb.setTeam_cust_id(itemBean.getTeam_cust_id());
                    nowBeanDb.setTeam_cust_name(itemBean.getTeam_cust_name());
                    nowBeanDb.setTeam_cust_score(String.valueOf(itemBean.getTeam_cust_score()));
                    nowBeanDb.setTeam_main_icon(itemBean.getMain_images());
                    nowBeanDb.setTeam_main_id(itemBean.getTeam_main_id());
                    nowBeanDb.setTeam_main_name(itemBean.getTeam_main_name());
                    nowBeanDb.setTeam_main_score(String.valueOf(itemBean.getTeam_main_score()));
                    nowBeanDb.setTournament_stage_id(itemBean.getTournament_id());
                    DBNowBeanTools.insetColloctionFoot(nowBeanDb);

                    itemBean.setIs_collect(bean.is_collect);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Like a null result, a failure shows the no-data text only when nothing has been loaded.
     */
    @Override
    public void onFaile(int sysErrorCode, String errMsgs, int type) {
        commonXR.finishAllActionsRun();
        if (scheduleList.size() == 0){
            mStateView.showNoDataText();
        }
    }
}
