/*
 * Shows one day's football matches grouped by tournament in a docking expandable list that reloads
 * on pull-to-refresh. initView wires the pinned header, the adapter and the refresh listener, then
 * starts an automatic refresh whose onRefresh calls getData on the presenter. Every callback reads
 * and changes the one attentList that the adapter, the header and notView also hold, so updates
 * patch beans in place and then notify the adapter. Socket pushes, time corrections, collect
 * changes and name look-ups each find a bean by id and patch it, and some of them also write the
 * change to the local database.
 */
package com.evratro.garlarel.ui.game.home.pro;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.bean.game.AttentionBean;
import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean;
import com.garlarel.lib.bean.game.TimeCorrection;
import com.garlarel.lib.bean.game.football.GameCountBean;
import com.garlarel.lib.bean.game.football.GamePushEventBean;
import com.garlarel.lib.bean.game.football_1.AttentionRefreshs;
import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.bean.socket.push.PushEvent1007Cache;
import com.garlarel.lib.bean.socket.push.PushEvent1007ListCache;
import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.FootballDb;
import com.garlarel.lib.db.game.NowBeanDb;
import com.garlarel.lib.db.game.cache.CacheNowBeanList;
import com.garlarel.lib.db.game.ex.DBFootBallGameTools;
import com.garlarel.lib.db.game.ex.DBNowBeanTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.garlarel.lib.db.game.ex.StateReseultTools;
import com.garlarel.lib.db.game.ex.updata.RefreshDataEvent;
import com.garlarel.lib.db.greendao.NowBeanDbDao;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.TimeUtils;
import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.libbaseview.xexpandablelistview.DockingExpandableListView;
import com.evratro.libbaseview.xexpandablelistview.IDockingHeaderUpdateListener;
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp;
import com.evratro.garlarel.ui.game.home.basefragment.FootItemBaseFragment;
import com.evratro.garlarel.ui.game.home.pro.adbpter.ProAdapter;
import com.evratro.garlarel.ui.game.home.pro.contract.ProAttentionContract;
import com.evratro.garlarel.ui.game.home.pro.presenter.ProAllGamePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//全部
public class ProAllitemFragment extends FootItemBaseFragment<ProAllGamePresenter> implements ProAttentionContract.View {
    /**
     * ButterKnife sets these three views from the layout; they are null before binding and again
     * after unbind, so nothing may touch them before initView.
     */
    @BindView(R.id.notView)
    NetDataView notView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview_attention)
    DockingExpandableListView listviewAttention;
    /**
     * Inflated once and reused as the pinned header; proTypeGroupHolder rewrites its views for
     * whichever group is docked.
     */
    View headView;

    /**
     * Created in initView; onResume and several callbacks call it directly, so they rely on
     * initView having run first.
     */
    private ProAdapter proAdapter;
    ProGroupHolder proTypeGroupHolder;
    /**
     * The same list instance goes to the adapter, to the docking header callback and to notView,
     * so it is only cleared and refilled, never reassigned; a new list would not reach the screen.
     */
    private List<AttentionBean> attentList = new ArrayList<>();
    /**
     * Day shown by this page as a date string; getData turns it into a timestamp with
     * dateToStampLong2, and reloadDB only acts when it equals the string getyyyy_MM_dds makes for
     * the current time, so both must use the same format.
     */
    private String date_time = "";
    private boolean isRefresh = false;

    /**
     * Used when no day is given, so the page stores an empty date string.
     */
    public ProAllitemFragment() {
        this("");
    }

    public ProAllitemFragment(String date_time) {
        this.date_time = date_time;
        // A page the system recreates is built with the no-argument constructor; the day is kept
        // in the arguments and read back in initView.
        Bundle args = new Bundle();
        args.putString("date_time", date_time);
        setArguments(args);
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_attention;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        date_time = getArguments().getString("date_time");
        headView = LayoutInflater.from(mContext).inflate(com.evratro.garlarel.R.layout.item_pro_now_type_group, listviewAttention, false);
        proTypeGroupHolder = new ProGroupHolder(headView);
        // Each time the docked group changes, the header is refilled from that group's tournament
        // name, image, start time and colour; groupPosition indexes attentList directly, so the
        // adapter's groups must keep the list's order.
        listviewAttention.setDockingHeader(headView, new IDockingHeaderUpdateListener() {
            @Override
            public void onUpdate(View headerView, int groupPosition, int position, boolean isroll) {
                proTypeGroupHolder.setHeadData(attentList.get(groupPosition).tournament_name, attentList.get(groupPosition).tournament_image, attentList.get(groupPosition).getStart_time(), attentList.get(groupPosition).color);
            }
        });

        // The adapter receives attentList itself, which is why later changes only need
        // notifyDataSetChanged.
        proAdapter = new ProAdapter(attentList, getActivity(), listviewAttention, true);
        listviewAttention.setAdapter(proAdapter);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                try {
                    // Once a refresh finishes, selection moves to the first child of group 0 so
                    // the list starts at the top; any exception is caught and logged so it cannot
                    // break the refresh cycle.
                    if (newState == RefreshState.RefreshFinish) {
                        try {
                            listviewAttention.setSelectedChild(0, 0, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                getData();
            }
        });
        // autoRefresh fires onRefresh, which sets isRefresh and calls getData, so the first load
        // happens here; load-more is disabled right after, so pulling up does not reach
        // onLoadMore.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新
        refreshLayout.setEnableLoadMore(false);
        // notView watches the list view and attentList to show its empty state; its click callback
        // retries with another automatic refresh.
        notView.bindingParentViewAndDate(listviewAttention, attentList, v -> {
            refreshLayout.autoRefresh();
        });

        // Returning true consumes every group click, so tapping cannot collapse a group; together
        // with expandGroup after each load, all groups stay open.
        listviewAttention.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }

        });
        listviewAttention.setClick(false);
        return view;
    }

    @Override
    public void showSuccess(int code, String msg) {

    }

    @Override
    public void onFailt(int code, String msg) {
        // A failure passes size 0, which turns on the no-more-data flag and stops the refresh
        // spinner.
        refreshView(0);
    }

    @Override
    public void refishData(List<AttentionBean> list) {
        // When isSingIN() returns false, collect flags come from the local NowBeanDb table: on an
        // io thread every bean in list whose id matches a stored mcid takes that row's is_collect,
        // then the adapter redraws on the main thread. attentList below holds the same bean
        // objects, so the merged flags appear once that redraw runs.
        if (!isSingIN()) {
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                    try {
                        List<NowBeanDb> collectList = DBNowBeanTools.getNowBeanDbIsCollect(1);
                        if (collectList != null) {
                            for (NowBeanDb itemDb : collectList) {
                                for (AttentionBean attentionBean : list) {
                                    for (NowBean nowBean : attentionBean.list) {
                                        if (nowBean.id == itemDb.mcid) {
                                            nowBean.is_collect = itemDb.is_collect;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    e.onNext(0);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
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

        // size stays 0 for a null or empty list, and refreshView treats that as no more data.
        int size = 0;
        attentList.clear();
        if (list != null && list.size() > 0) {
            attentList.addAll(list);
            size = list.size();
        }

        try {
            if (attentList.size() > 0) {
                //在第二场比赛处标记广告位，不足两场则标记最后一场
                int count = 0;
                int i = 0;
                boolean isTagged = false;
                // count is how many matches the earlier groups held; the first group that brings
                // the total to two gets index (2 - count) - 1 tagged. Example: group sizes 1 and 3
                // leave count at 1 after group 0, then 3 + 1 >= 2 in group 1 tags item (2 - 1) - 1
                // = 0, the second match overall; a first group of 2 or more tags its item 1.
                for (; i < attentList.size(); i++) {
                    AttentionBean attentionBean = attentList.get(i);
                    if (attentionBean.list.size() + count >= 2) {
                        attentList.get(i).list.get((2 - count) - 1).adTag = 1;
                        isTagged = true;
                        break;
                    }
                    count += attentionBean.list.size();

                }
                // If no group reached two, the loop ran out with i equal to attentList.size(), so
                // temp is the last group and its last match is tagged; sizes 1 alone tag item 0 of
                // group 0, and an empty last group gets no tag.
                if (!isTagged) {
                    int temp = i - 1;
                    if (attentList.get(temp).list.size() > 0) {
                        attentList.get(temp).list.get(attentList.get(temp).list.size() - 1).adTag = 1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The count handed on is the number of groups, not of matches.
        refreshView(size);
        //展开
        expandGroup();
    }

    @Override
    public void notDo() {
        // Passing 1 updates the list and ends the spinner without turning on the no-more-data
        // flag.
        refreshView(1);
    }

    @Override
    public void refreshState(GameTeamsInfoResp respbean) {
        // Copies both status fields onto the bean whose id matches and redraws; when
        // event_status_result is 3 the two values are also written to that match's FootballDb row.
        // The break only leaves the inner loop, so later groups are still scanned.
        try {
            for (AttentionBean attentionBean : attentList) {
                for (NowBean nowBean : attentionBean.list) {
                    if (nowBean.id == respbean.getId()) {
                        nowBean.event_status_result = respbean.getEvent_status_result();
                        nowBean.event_status_id = respbean.getEvent_status_id();
                        if (nowBean.event_status_result == 3) {
                            FootballDb db = DBFootBallGameTools.getFootBallOne(nowBean.id);
                            db.st = nowBean.event_status_result;
                            db.stid = nowBean.event_status_id;
                            DBFootBallGameTools.insetFootBall(db);
                        }
                        proAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void refreshView(int size) {
        try {
            // Both the refresh and load-more animations end whatever the size; only zero or less
            // sets no-more-data. notView is checked because unbind sets it to null.
            if (size <= 0) {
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

    private void expandGroup() {
        try {
            // Opens every group the adapter reports; refishData calls this after each load so new
            // groups appear expanded.
            int groupCount = proAdapter.getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                listviewAttention.expandGroup(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getData() {
        // Loads this page's day through the presenter, with date_time converted to a timestamp by
        // dateToStampLong2.
        getPresenter().getFootBallDataDB(TimeUtils.dateToStampLong2(date_time));
    }

    @Override
    public void refreshCountText(GameCountBean numBean) {

    }

    @Override
    public void eventRefreshData() {
        try {
            // Reloads through autoRefresh, the same path as a pull-down.
            refreshLayout.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void timeCorrection(TimeCorrection bean) {
        // Applies a corrected clock to the bean whose id equals bean.mcid, copying elapsed time,
        // both status fields and current_time; isTrue stops both loops after the first match. As
        // in refreshState, a result of 3 is also written to the FootballDb row.
        boolean isTrue = false;
        try {
            for (AttentionBean attentionBean : attentList) {
                for (NowBean nowBean : attentionBean.list) {
                    if (nowBean.id == bean.mcid) {
                        nowBean.elapsed = bean.el;
                        nowBean.event_status_result = bean.event_status_result;
                        nowBean.event_status_id = bean.event_status_id;
                        nowBean.current_time = bean.current_time;
                        if (nowBean.event_status_result == 3) {
                            FootballDb db = DBFootBallGameTools.getFootBallOne(nowBean.id);
                            db.st = nowBean.event_status_result;
                            db.stid = nowBean.event_status_id;
                            DBFootBallGameTools.insetFootBall(db);
                        }
                        proAdapter.notifyDataSetChanged();
                        isTrue = true;
                        break;
                    }
                }
                if (isTrue) {
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshTablayout() {

    }

    @Override
    public void reloadDB() {
        //数据库
        try {
            // Only today's page reloads: the current time in seconds is formatted and compared
            // with date_time, and any other day returns at once.
            String nowTime = TimeUtils.getyyyy_MM_dds(System.currentTimeMillis() / 1000);
            if (!date_time.equals(nowTime)) {
                return;
            }
            // The day's bounds come from a round trip: date_time becomes a timestamp, is formatted
            // by getyyyy_MM_dd3, gets " 00:00:00" or " 23:59:59" appended and is parsed back by
            // dateToStampLong3, giving the start and end of that day.
            long startTime = TimeUtils.dateToStampLong3(TimeUtils.getyyyy_MM_dd3(TimeUtils.dateToStampLong2(date_time)) + " 00:00:00");
            long endTime = TimeUtils.dateToStampLong3(TimeUtils.getyyyy_MM_dd3(TimeUtils.dateToStampLong2(date_time)) + " 23:59:59");
            // Results go through refishData, so they get the same collect merge, ad tag and group
            // expansion as a normal load.
            getPresenter().getFootBallDataDB(startTime, endTime, true, new ProAllGamePresenter.DBCallImpl() {
                @Override
                public void onSuccess(List<AttentionBean> list) {
                    try {
                        refishData(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void eventRefreshData1007() {

    }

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
    public void eventFilterRefreshData() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void evnetRefreshAttentionItem(ScoreAttentionRefreshBean bean) {
        // Sets the new collect flag on the first bean with the same id, redraws, and saves the
        // whole bean through setDataFt and insertOrReplace, so a stored row with the same key is
        // replaced rather than duplicated. Groups with a null list are skipped, and isTrue ends
        // both loops after the first hit.
        try {
            boolean isTrue = false;
            for (AttentionBean attentionBean : attentList) {
                if (attentionBean.list != null) {
                    for (NowBean nowbean : attentionBean.list) {
                        if (nowbean.id == bean.id) {
                            nowbean.is_collect = bean.is_collect;
                            if (proAdapter != null) {
                                proAdapter.notifyDataSetChanged();
                            }
                            NowBeanDbDao nowBeanDbDao = DBMaster.getDaoSession().getNowBeanDbDao();
                            NowBeanDb nowBeanDb = new NowBeanDb();
                            nowBeanDb.setDataFt(nowbean);
                            nowBeanDbDao.insertOrReplace(nowBeanDb);
                            isTrue = true;
                            break;
                        }
                    }
                    if (isTrue) {
                        break;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void socketPushRefreshNowBean(GamePushEventBean socketBean) {
        try {
            refreshNowBean(socketBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * synchronized so that pushes arriving on different threads patch attentList one at a time; a
     * null push is ignored.
     */
    public synchronized void refreshNowBean(GamePushEventBean socketBean) {
        if (socketBean == null) {
            return;
        }
        try {
            for (AttentionBean attentionBean : attentList) {
                for (NowBean nowBean : attentionBean.list) {
                    if (socketBean.getId() == nowBean.id) {
                        // A push whose current_time is older than the bean's is dropped as late,
                        // so an out-of-order message cannot roll a match back.
                        if (socketBean.getCurrent_time() < nowBean.current_time) {
                            LogUtil.d("晚来的推送");
                            break;
                        }
                        // PushEvent1007Cache.hasGameRefresh is raised only when the status result
                        // changed or isDelay reports a delay, while
                        // PushEvent1007ListCache.hasGameRefresh is raised for every accepted push;
                        // nothing here notifies the adapter.
                        if (socketBean.getEvent_status_result() != nowBean.event_status_result
                                || StateReseultTools.isDelay(socketBean, nowBean)) {
                            PushEvent1007Cache.hasGameRefresh = true;
                            LogUtil.d("有不一样的状态了");
                        }
                        nowBean.refreshNowBean(socketBean);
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
    public void upDataRefresh(RefreshDataEvent refreshDataEvent) {
        // Fills blank team_main, team_cust and tournament names from the team and tournament
        // tables on the single scheduler, then redraws on the main thread. A failing look-up ends
        // the pass, but onNext is emitted after the catch, so the redraw still happens.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    for (AttentionBean attentionBean : attentList) {
                        for (NowBean nowBean : attentionBean.list) {
                            if (StringUtils.isEmpty(nowBean.team_main.name)) {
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
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.onNext(0);
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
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
    public void onResume() {
        // Redraws whenever the page resumes so its rows show bean changes made while it was
        // paused.
        super.onResume();
        //刷新列表
        proAdapter.notifyDataSetChanged();
    }

    @Override
    public void processMessage(Message msg) {
        // Only message 1 is handled, and it just redraws the list.
        if (msg.what == 1) {
            if (proAdapter != null) {
                proAdapter.notifyDataSetChanged();
            }
            LogUtil.d(TAG, "processMessage: 专业比分全部小项");
        }
    }

    @Override
    public void refreshFont() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                // The cast holds because attentList is created as an ArrayList; toRefreshLg runs
                // on a new thread over the live list, and the main-thread notifyDataSetInvalidated
                // then marks the data invalid rather than merely changed.
                AttentionRefreshs.toRefreshLg((ArrayList<AttentionBean>) attentList);
                e.onNext(0);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                try {
                    proAdapter.notifyDataSetInvalidated();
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
