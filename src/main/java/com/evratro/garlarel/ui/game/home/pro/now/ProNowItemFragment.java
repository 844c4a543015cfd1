/*
 * Shows one tab of a live football scores screen, with finished, in-progress or upcoming matches
 * chosen by requstType, as an expandable list grouped by tournament with a docking group header.
 * Pull-to-refresh and event callbacks call getData, which asks the presenter to load matches from
 * the local database; the presenter answers through refishData, reloadDB's callback or onFailt.
 * Socket pushes, time corrections and follow changes then edit the NowBean objects inside
 * attentList in place and ask the adapter to redraw. attentList is shared by the adapter, the
 * docking header, the empty-state view and every update path, so it is only cleared and refilled,
 * never replaced. The three count boxes at the top switch tabs through the parent ProNowFragment
 * and show match counts held in inherited fields.
 */
package com.evratro.garlarel.ui.game.home.pro.now;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.bean.game.AttentionBean;
import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean;
import com.garlarel.lib.bean.game.TimeCorrection;
import com.garlarel.lib.bean.game.football.GameCountBean;
import com.garlarel.lib.bean.game.football.GamePushEventBean;
import com.garlarel.lib.bean.game.football_1.AttentionRefreshs;
import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.bean.socket.push.PushEvent1007Cache;
import com.garlarel.lib.bean.socket.push.PushEvent1007ListCache;
import com.garlarel.lib.db.game.FootballDb;
import com.garlarel.lib.db.game.NowBeanDb;
import com.garlarel.lib.db.game.cache.CacheNowBeanList;
import com.garlarel.lib.db.game.ex.DBFootBallGameTools;
import com.garlarel.lib.db.game.ex.DBNowBeanTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.garlarel.lib.db.game.ex.StateReseultTools;
import com.garlarel.lib.db.game.ex.updata.RefreshDataEvent;
import com.garlarel.lib.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.libbaseview.xexpandablelistview.DockingExpandableListView;
import com.evratro.libbaseview.xexpandablelistview.IDockingHeaderUpdateListener;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.game.home.basefragment.FootItemBaseFragment;
import com.evratro.garlarel.ui.game.home.pro.ProGroupHolder;
import com.evratro.garlarel.ui.game.home.pro.adbpter.ProAdapter;
import com.evratro.garlarel.ui.game.home.pro.contract.ProNowContract;
import com.evratro.garlarel.ui.game.home.pro.presenter.ProAllGamePresenter;
import com.evratro.garlarel.ui.game.home.pro.presenter.ProNowPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class ProNowItemFragment extends FootItemBaseFragment<ProNowPresenter> implements ProNowContract.View {

    /**
     * Backing list for the adapter, the docking header and the empty view; all three keep this
     * same instance, so contents are changed with clear/addAll only.
     */
    private List<AttentionBean> attentList = new ArrayList<>();

    @BindView(R.id.listview_attention)
    DockingExpandableListView listviewAttention;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.notView)
    NetDataView notView;

    @BindView(R.id.completeImg)
    ImageView completeImg;
    @BindView(R.id.IngImg)
    ImageView IngImg;
    @BindView(R.id.futureImg)
    ImageView futureImg;

    @BindView(R.id.completeCountTv)
    TextView completeCountTv;
    @BindView(R.id.IngCountTv)
    TextView IngCountTv;
    @BindView(R.id.futureCountTv)
    TextView futureCountTv;

    @BindView(R.id.completeChoseTypeTv)
    TextView completeChoseTypeTv;
    @BindView(R.id.IngChoseTypeTv)
    TextView IngChoseTypeTv;
    @BindView(R.id.futureChoseTypeTv)
    TextView futureChoseTypeTv;

    @BindView(R.id.completeImgIndicator)
    ImageView completeImgIndicator;

    @BindView(R.id.IngIndicator)
    ImageView IngIndicator;

    @BindView(R.id.futureImgIndicator)
    ImageView futureImgIndicator;

    @BindView(R.id.completeLay)
    RelativeLayout completeLay;

    @BindView(R.id.IngLay)
    RelativeLayout IngLay;
    @BindView(R.id.futureLay)
    RelativeLayout futureLay;

    private ProAdapter proAdapter;
    /**
     * Selects the tab: 3 uses the finished layout, 2 the in-progress layout, any other value the
     * upcoming layout; getData loads only for 1 and 2.
     */
    private int requstType;

    View headView;

    ProGroupHolder proTypeGroupHolder;
    public ProNowItemFragment() {

    }

    /**
     * Constructor that sets the tab type; the no-argument constructor leaves requstType at 0,
     * which is handled as the upcoming tab for layout and highlighting but loads no data.
     */
    public ProNowItemFragment(int requstType) {
        this.requstType = requstType;
    }

    @Override
    public View initView(View layout, Bundle savedInstanceState) {
        headView = LayoutInflater.from(mContext).inflate(R.layout.item_pro_now_type_group, listviewAttention, false);
        proTypeGroupHolder = new ProGroupHolder(headView);
        // The docking header is redrawn from the group at groupPosition, so attentList must hold
        // that group whenever the list is laid out.
        listviewAttention.setDockingHeader(headView, new IDockingHeaderUpdateListener() {
            @Override
            public void onUpdate(View header, int groupPosition, int headerPosition, boolean isDocking) {
                proTypeGroupHolder.setHeadData(attentList.get(groupPosition).tournament_name,
                        attentList.get(groupPosition).tournament_image, attentList.get(groupPosition).getStart_time(), attentList.get(groupPosition).color);
            }
        });

        proAdapter = new ProAdapter(attentList, getActivity(), listviewAttention, false);
        listviewAttention.setAdapter(proAdapter);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                try {
                    // After a refresh finishes, the list jumps back to the first child of the
                    // first group.
                    if (newState == RefreshState.RefreshFinish) {
                        listviewAttention.setSelectedChild(0, 0, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // autoRefresh starts the refresh animation and fires onRefresh, which is what triggers the
        // first getData call.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);
        // The empty-state view watches attentList and reruns autoRefresh when its retry action is
        // tapped.
        notView.bindingParentViewAndDate(listviewAttention, attentList, v -> refreshLayout.autoRefresh());

        setOnClick();
        setUI();
        // With null the counts are only restored from the inherited counters, and only into count
        // fields that are still blank.
        showCount(null);

        listviewAttention.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the group click, so groups stay expanded and cannot be
                // collapsed by tapping.
                return true;
            }
        });
        listviewAttention.setClick(false);
        return layout;
    }


    /**
     * Writes the three match counts; a bean whose three counts are all zero is ignored so earlier
     * non-zero values stay on screen. Example: a bean with over 5, start 2, not_start 0 sets the
     * texts to 5, 2 and 0 and stores them; a later call with null then leaves those texts alone
     * because none is blank.
     */
    private void showCount(GameCountBean gameCountBean) {
        if (gameCountBean != null) {
            if (gameCountBean.not_start_count == 0 && gameCountBean.over_count == 0 && gameCountBean.start_count == 0) {
                return;
            }

            completeCountTv.setText(gameCountBean.over_count + "");
            IngCountTv.setText(gameCountBean.start_count + "");
            futureCountTv.setText(gameCountBean.not_start_count + "");

            over_count = gameCountBean.over_count;
            start_count = gameCountBean.start_count;
            not_start_count = gameCountBean.not_start_count;


        } else {
            // Nothing is known yet when all stored counters are zero, so the text fields are left
            // as they are.
            if (over_count == 0 && start_count == 0 && not_start_count == 0) {
                return;
            }
            if (completeCountTv.getText().toString().length() == 0) {
                completeCountTv.setText(over_count + "");
            }

            if (IngCountTv.getText().toString().length() == 0) {
                IngCountTv.setText(start_count + "");
            }

            if (futureCountTv.getText().toString().length() == 0) {
                futureCountTv.setText(not_start_count + "");
            }
        }


    }

    /**
     * Tapping another tab's box asks the parent to switch to that tab's type; tapping the box of
     * the tab already shown passes 4 instead.
     */
    private void setOnClick() {
        completeLay.setOnClickListener(v -> {
            if (requstType != 3) {
                ((ProNowFragment) getParentFragment()).replaceFragment(3);
            } else {
                ((ProNowFragment) getParentFragment()).replaceFragment(4);
            }
        });

        IngLay.setOnClickListener(v -> {
            if (requstType != 2) {
                ((ProNowFragment) getParentFragment()).replaceFragment(2);
            } else {
                ((ProNowFragment) getParentFragment()).replaceFragment(4);
            }
        });

        futureLay.setOnClickListener(v -> {
            if (requstType != 1) {
                ((ProNowFragment) getParentFragment()).replaceFragment(1);
            } else {
                ((ProNowFragment) getParentFragment()).replaceFragment(4);
            }
        });
    }

    /**
     * Highlights only the box of the current tab; the other two keep whatever the layout declared,
     * so this never needs to reset them.
     */
    private void setUI() {
        if (requstType == 3) {
            completeLay.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.pan_down));
            completeImg.setImageResource(R.mipmap.icon_wanchang_chose);
            completeImgIndicator.setImageResource(R.mipmap.icon_chose_jt);
            completeChoseTypeTv.setTextColor(Color.parseColor("#ffffff"));
            completeCountTv.setTextColor(Color.parseColor("#ffffff"));
        } else if (requstType == 2) {
            IngLay.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.pan_down));
            IngImg.setImageResource(R.mipmap.icon_jinxingzhong_chose);
            IngIndicator.setImageResource(R.mipmap.icon_chose_jt);
            IngChoseTypeTv.setTextColor(Color.parseColor("#ffffff"));
            IngCountTv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            futureLay.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.pan_down));
            futureImg.setImageResource(R.mipmap.icon_jijiangkaisai_chose);
            futureImgIndicator.setImageResource(R.mipmap.icon_chose_jt);
            futureChoseTypeTv.setTextColor(Color.parseColor("#ffffff"));
            futureCountTv.setTextColor(Color.parseColor("#ffffff"));

        }


    }


    /**
     * When the tab becomes visible again, the number of matches in the list is compared with the
     * count shown; a mismatch, or count text that cannot be parsed as an integer, triggers a
     * database reload. For the finished tab no comparison is made.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        showCount(null);
        if (!hidden) {
            int count = 0;

            // Counts every match across all groups, e.g. groups of 2 and 3 matches give 5.
            for (AttentionBean attentt : attentList) {
                for (NowBean nowBean : attentt.list) {
                    count++;
                }
            }
            if (requstType == 2) {
                try {
                    if (count != Integer.parseInt(IngCountTv.getText().toString())) {
                        reloadDB();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    reloadDB();
                }

            } else {
                try {
                    if (requstType == 1) {
                        if (count != Integer.parseInt(futureCountTv.getText().toString())) {
                            reloadDB();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    reloadDB();
                }
            }
            LogUtil.d(TAG, "onHiddenChanged: 触发刷新");
        }
    }

    /**
     * On failure the list is redrawn with size 0, which also marks the refresh layout as having no
     * more data.
     */
    @Override
    public void onFailt(int errorCode, String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshView(0);
            }
        });

    }

    /**
     * Replaces the list contents, marks the ad slot, ends the refresh and expands every group
     * before starting the follow-state merge.
     */
    @Override
    public void refishData(List<AttentionBean> dataList, int requestType) {
        attentList.clear();
        int dataSize = 0;
        if (dataList != null && dataList.size() > 0) {
            attentList.addAll(dataList);
            dataSize = dataList.size();
        }
        adLocation();
        refreshView(dataSize);
        expandGroup();
        showCount(null);

        // On an IO thread, copies is_collect from the stored records returned for 1 onto matches
        // whose id equals a record's mcid; the groups in dataList are the same objects just added
        // to attentList, so the visible list is updated and only needs a redraw on the main
        // thread.
        Observable.<Integer>create(emitter -> {
            List<NowBeanDb> nowBeanDbList = DBNowBeanTools.getNowBeanDbIsCollect(1);
            if (nowBeanDbList != null) {
                for (NowBeanDb db : nowBeanDbList) {
                    for (AttentionBean bean : dataList) {
                        for (NowBean nowBean : bean.list) {
                            if (nowBean.id == db.mcid) {
                                nowBean.is_collect = db.is_collect;
                            }
                        }
                    }
                }
            }
            emitter.onNext(0);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        try {
                            proAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void notDo() {
        // Called when there is nothing to load; size 1 ends the refresh without setting the
        // no-more-data flag.
        refreshView(1);
    }

    //标记第二条比赛（不足两条时为最后一条）为广告位置
    private void adLocation() {
        try {

            if (attentList.size() > 0) {
                int dataSize = 0;
                int addNum = 0;
                for (AttentionBean group : attentList) {
                    // Walks groups adding their sizes until at least two matches are counted, then
                    // tags the one that is second overall. Example: group sizes 1 and 3 give
                    // dataSize 1 after the first group, then index 2-1-1 = 0 of the second group
                    // is tagged; a single group of 5 tags its index 1.
                    if (group.list.size() + dataSize >= 2) {
                        attentList.get(addNum).list.get(2 - dataSize - 1).adTag = 1;
                        return;
                    }
                    addNum++;
                    dataSize += group.list.size();
                    // Reached only if the loop never found two matches: after the last group the
                    // final match of that group is tagged, e.g. a single group of 1 tags its only
                    // match, and an empty last group tags nothing.
                    if (addNum == attentList.size()) {
                        int size = attentList.get(addNum - 1).list.size();
                        if (size > 0) {
                            attentList.get(addNum - 1).list.get(size - 1).adTag = 1;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends both the refresh and the load-more states and redraws the list and the empty view; size
     * 0 additionally marks that no more data is available.
     */
    private void refreshView(int size) {
        try {
            if (size == 0) {
                refreshLayout.setNoMoreData(true);
            }
            proAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (notView != null) {
                notView.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Expands every group so all matches are visible; combined with the consumed group clicks they
     * stay expanded.
     */
    private void expandGroup() {
        try {
            int count = proAdapter.getGroupCount();
            for (int i = 0; i < count; i++) {
                listviewAttention.expandGroup(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getData() {
        // The tab type is mapped to the presenter's state argument: in-progress (2) loads state 1,
        // upcoming (1) loads state 2, and the finished tab loads nothing here.
        if (requstType == 2) {
            getPresenter().getFootBallDataDB(1);
        } else if (requstType == 1) {
            getPresenter().getFootBallDataDB(2);
        }
    }

    @Override
    public void eventRefreshData() {
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Filter changes go through autoRefresh so the refresh animation shows and onRefresh reloads
     * the data.
     */
    @Override
    public void eventFilterRefreshData() {
        refreshLayout.autoRefresh();
    }

    /**
     * Applies a time correction to the match whose id equals mcid, then stops after that first
     * match. When the corrected status result is 3 the status is written to the stored football
     * record and the match is taken out of this tab.
     */
    @Override
    public void timeCorrection(TimeCorrection timeCorrection) {
        try {

            boolean isup = false;
            for (AttentionBean bean : attentList) {
                boolean isBreak = false;
                int attentDataPosition = 0;
                List<NowBean> attentData = bean.list;

                for (NowBean nowBean : attentData) {
                    if (nowBean.id == timeCorrection.mcid) {
                        nowBean.elapsed = timeCorrection.el;
                        nowBean.event_status_result = timeCorrection.event_status_result;
                        nowBean.event_status_id = timeCorrection.event_status_id;
                        nowBean.current_time = timeCorrection.current_time;

                        // Status result 3 makes the stored record take the new status and status
                        // id before the match is removed from the in-memory list below.
                        if (nowBean.event_status_result == 3) {
                            FootballDb footBallOne = DBFootBallGameTools.getFootBallOne(nowBean.id);
                            footBallOne.st = nowBean.event_status_result;
                            footBallOne.stid = nowBean.event_status_id;
                            DBFootBallGameTools.insetFootBall(footBallOne);

                            isBreak = true;
                        }
                        proAdapter.notifyDataSetChanged();
                        isup = true;
                        break;
                    }
                    attentDataPosition++;
                }
                // attentDataPosition is still the matched index because the inner loop breaks
                // before incrementing it.
                if (isBreak) {

                    attentData.remove(attentDataPosition);

                    // Lowers the counter for this tab; only the upcoming counter is clamped at
                    // zero.
                    if (requstType == 2) {
                        start_count--;
                    } else if (requstType == 1) {
                        not_start_count--;
                        if (not_start_count < 0) {
                            not_start_count = 0;
                        }
                    }

                    // An empty GameCountBean is posted on the event bus after each removal.
                    EventBus.getDefault().post(new GameCountBean());
                    // Empty groups are dropped so no header without matches remains; the return
                    // right after keeps the loop from advancing on the changed list.
                    if (attentData.size() == 0) attentList.remove(bean);
                    proAdapter.notifyDataSetChanged();
                }

                if (isup) return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reloads from the database through a callback instead of the presenter's view methods; the
     * in-progress tab uses state 1 and every other tab, including the finished one, uses state 2.
     */
    @Override
    public void reloadDB() {
        showCount(null);
        int stateId = 1;
        if (requstType != 2) {
            stateId = 2;
        }
        getPresenter().getFootBallDataDB(stateId, new ProAllGamePresenter.DBCallImpl() {

            @Override
            public void onSuccess(List<AttentionBean> attentionBeans) {
                try {
                    // Same refill sequence as refishData, but without the follow-state merge and
                    // with refreshView getting the group count.
                    attentList.clear();
                    attentList.addAll(attentionBeans);
                    adLocation();
                    expandGroup();
                    refreshView(attentList.size());
                    proAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void eventRefreshData1007() {
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only redraws the current data, whereas eventRefreshData1007 reloads it.
     */
    @Override
    public void eventRefreshUI1007() {
        try {
            if (proAdapter != null) {
                proAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getContentViewResId() {
        int viewId = R.layout.fragment_pro_now_future;
        if (requstType == 3)
            viewId = R.layout.fragment_pro_now_complte;
        else if (requstType == 2) viewId = R.layout.fragment_pro_now_ing;
        return viewId;
    }

    /**
     * Sets the follow flag on the first match whose id matches, redraws, and stores the updated
     * match through DBNowBeanTools before returning.
     */
    @Override
    public void evnetRefreshAttentionItem(ScoreAttentionRefreshBean scoreAttentionRefreshBean) {
        try {
            for (AttentionBean bean : attentList) {
                List<NowBean> list = bean.list;
                if (list != null) {
                    for (NowBean nowBean : list) {
                        if (nowBean.id == scoreAttentionRefreshBean.id) {
                            nowBean.is_collect = scoreAttentionRefreshBean.is_collect;

                            if (proAdapter != null) {
                                proAdapter.notifyDataSetChanged();
                            }
                            NowBeanDb nowBeanDb1 = new NowBeanDb();
                            nowBeanDb1.setDataFt(nowBean);
                            DBNowBeanTools.insetColloctionFoot(nowBeanDb1);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void socketPushRefreshNowBean(GamePushEventBean nowBean) {
        refreshNowBean(nowBean);
    }

    /**
     * On the single-thread scheduler, fills blank team and tournament names from the local team
     * and tournament tables, then redraws on the main thread. Any exception ends the filling loop
     * early but the redraw is still emitted.
     */
    @Override
    public void upDataRefresh(RefreshDataEvent refreshDataEvent) {

        ObservableOnSubscribe<Integer> observableOnSubscribe = emitter -> {
            try {

                for (AttentionBean bean : attentList) {
                    for (NowBean nowBean : bean.list) {
                        //ft_team
                        if (StringUtils.isEmpty(nowBean.team_main.name)) {
                            // The home team name comes from the team record looked up by
                            // team_main_id; the away team name below uses team_cust_id the same
                            // way.
                            nowBean.team_main.name = DBTeamTools.getTeam(nowBean.team_main_id).getTeam_names();
                        }

                        if (StringUtils.isEmpty(nowBean.team_cust.name)) {
                            nowBean.team_cust.name = DBTeamTools.getTeam(nowBean.team_cust_id).getTeam_names();
                        }

                        if (StringUtils.isEmpty(nowBean.tournament_name)) {
                            nowBean.tournament_name = DBTournamentTools.getTournaments(nowBean.tournament_stage_id).getTournament_names();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            emitter.onNext(0);
        };
        final Observable<Integer> observable = Observable.create(observableOnSubscribe);
        observable.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {

                        try {
                            proAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Passes counts through showCount, so a bean whose three counts are all zero leaves the
     * displayed numbers unchanged.
     */
    @Override
    public void refreshCountText(GameCountBean gameCountBean) {
        showCount(gameCountBean);
    }

    //刷新进行中的比分或者状态
    public synchronized void refreshNowBean(GamePushEventBean gamePushEventBean) {
        if (gamePushEventBean == null) return;
        try {
            for (AttentionBean bean : attentList) {
                for (NowBean nowBean : bean.list) {
                    if (gamePushEventBean.getId() == nowBean.id) {
                        // A push whose current_time is older than the stored one is dropped, so a
                        // late push cannot roll a score or status back.
                        if (gamePushEventBean.getCurrent_time() < nowBean.current_time) {
                            LogUtil.d("晚来的推送");
                            break;
                        }
                        // A changed status result, or a delay reported by StateReseultTools,
                        // raises the per-game refresh flag in PushEvent1007Cache.
                        if (gamePushEventBean.getEvent_status_result() != nowBean.event_status_result //判断状态是否一样
                                || StateReseultTools.isDelay(gamePushEventBean, nowBean)) {
                            PushEvent1007Cache.hasGameRefresh = true;
                            LogUtil.d("有不一样的状态了");
                        }
                        // The match is updated from the push and handed to the shared cache, and
                        // the list refresh flag is set for every accepted push.
                        nowBean.refreshNowBean(gamePushEventBean);
                        CacheNowBeanList.getIntance().setCacheList(nowBean);
                        PushEvent1007ListCache.hasGameRefresh = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showProgress() {
    }

    @Override
    public void showSuccess(int type, String message) {

    }

    /**
     * Reapplies the current tab's highlight and redraws, picking up any in-place changes made
     * while the fragment was paused.
     */
    @Override
    public void onResume() {
        super.onResume();

        setUI();
        proAdapter.notifyDataSetChanged();

    }

    @Override
    public void processMessage(Message msg) {
        // Only message code 1 is handled; it redraws the list.
        if (msg.what == 1) {
            if (proAdapter != null) {
                proAdapter.notifyDataSetChanged();
            }
            Log.d(TAG, "processMessage: 专业比分及时");
        }
    }


    @SuppressLint("CheckResult")
    @Override
    public void refreshFont() {
        ObservableOnSubscribe<Integer> observableOnSubscribe = emitter -> {
            // The cast holds because attentList is created as an ArrayList and never reassigned.
            ArrayList<AttentionBean> list = (ArrayList<AttentionBean>) attentList;
            // Refreshes language-dependent fields of the matches in place on an IO thread; the
            // adapter is redrawn on the main thread afterwards.
            AttentionRefreshs.toRefreshLg(list);
            emitter.onNext(0);
        };
        final Observable<Integer> observable = Observable.create(observableOnSubscribe);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        try {
                            proAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
