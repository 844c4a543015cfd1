/*
 * Shows a match's event timeline as a list, fed by an HTTP fetch and by live socket pushes of type
 * 1011. The match comes from the activity-scoped BallGameViewModel, and pull-to-refresh asks
 * GameEventPresenter for that match's events. Visibility events, and resume while GameInfoFragment
 * is the current page, call doRefresh on the list. The response is kept in resp, and showData
 * flattens it into a header, per-team event rows, an optional result row and a footer, optionally
 * keeping only goals. Pushes replace incidents with matching ids in resp and rebuild the whole
 * list.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.lib.bean.socket.SocketRegister;
import com.garlarel.lib.bean.socket.push.push1011.EventContentBean;
import com.garlarel.lib.bean.socket.push.push1011.Push1011;
import com.garlarel.lib.bean.socket.push.push1011.TimeIncident;
import com.eldebex.R;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.evratro.garlarel.common.BallActionsUtil;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.ballgame.BallGameViewModel;
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp;
import com.evratro.garlarel.ui.ballgame.gameinfo.adapter.GameInfoEventsAdapter;
import com.evratro.garlarel.ui.ballgame.gameinfo.bean.GameEventBean;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.mvputils.JavaUtil;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameInfoEventFragment extends BaseFragment<GameEventPresenter> implements GameEventCallBack.View {


    @BindView(R.id.ballGameInfoXR)
    XRecycleView ballGameInfoXR;

    /**
     * Match info from the shared view model; its id selects which events are fetched and which
     * pushes are accepted. It is null until the view model first delivers a value.
     */
    private GameTeamsInfoResp gresp;

    public static GameInfoEventFragment getInstance() {
        return new GameInfoEventFragment();
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_ballgameinfo_event;
    }

    @Override
    public View initView(View rootView, Bundle savedInstanceState) {

        // The ViewModel is scoped to the activity, so this fragment shares its match info with
        // anything else that gets BallGameViewModel from the same activity.
        BallGameViewModel model = new ViewModelProvider(requireActivity()).get(BallGameViewModel.class);
        model.getInfo().observe(getViewLifecycleOwner(), new Observer<GameTeamsInfoResp>() {
            @Override
            public void onChanged(GameTeamsInfoResp resp) {
                gresp = resp;
                // New match info re-arms isFirstIn, so the next visibility event or resume
                // refreshes even if rows are already shown.
                isFirstIn = true;
            }
        });

        onlyGoalCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the filter rebuilds the rows from the stored response without a new
                // request; before the first response arrives, showData returns at once on null.
                showData(resp, isChecked);
            }
        });
        ballGameInfoXR.setPullListener(new XRecycleView.PullListener() {
            @Override
            public void onRefresh(QMUIPullLayout.PullAction pullAction) {
                // Pulling down re-requests the events; the pull is ended through
                // finishAllActionsRun in onGetGameEventListSuccess or onFaile.
                getGameEventList();
            }

            @Override
            public void onLoadMore(QMUIPullLayout.PullAction pullAction) {

            }
        });
        ballGameInfoXR.setmXRecycleViewScrollListener(new XRecycleView.XRecycleViewScrollListener() {
            @Override
            public void scroll2Top() {
                // The filter row shows only while the list is at its top and hides at any other
                // scroll position.
                filterLL.setVisibility(View.VISIBLE);
            }

            @Override
            public void scroll2Bottom() {

            }

            @Override
            public void scroll2Any() {
                filterLL.setVisibility(View.GONE);
            }
        });
        return null;
    }

    /**
     * True until a refresh has started after creation or after new match info. Together with
     * hasData, it decides whether a visibility event or resume should refresh.
     */
    private boolean isFirstIn = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUserVisibleHint(ChildFragmentVisibleEvent event) {
        // GameInfoFragment posts type 1 when it becomes visible. A refresh runs on the first show
        // or while the list is still empty, and the null check skips events that arrive while the
        // list view is not bound.
        if (event.getType() == 1 && (isFirstIn || !hasData())) {//这里需要在onCreate和可见之间判断
            if (ballGameInfoXR != null) {
                isFirstIn = false;
                ballGameInfoXR.doRefresh();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Socket pushes of type 1011 are requested only between onResume and onPause.
        SocketRegister.getInstance().register(1011);
        // 当前页为GameInfoFragment时手动刷新
        FragmentActivity fragmentActivity = requireActivity();
        // Resume can happen while another page of the details activity is showing, so the refresh
        // runs only when that activity's current fragment is GameInfoFragment, using the same
        // first-show-or-empty rule as the visibility event.
        if (fragmentActivity instanceof BallGameDetailsActivity) {
            Fragment currFrag = ((BallGameDetailsActivity) fragmentActivity).getCurrFrag();
            if (currFrag != null && currFrag instanceof GameInfoFragment && (isFirstIn || !hasData())) {
                if (ballGameInfoXR != null) {
                    isFirstIn = false;
                    ballGameInfoXR.doRefresh();//这里需要在onCreate和可见之间判断
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SocketRegister.getInstance().unRegister(1011);
    }

    @BindView(com.evratro.garlarel.R.id.filterLL)
    LinearLayout filterLL;
    @BindView(R.id.onlyGoalCb)
    CheckBox onlyGoalCb;
    private GameInfoEventsAdapter adapter;

    private boolean hasData() {
        // False when there is no adapter yet or it holds no rows.
        return adapter != null && adapter.getData() != null && adapter.getData().size() != 0;
    }

    private void getGameEventList() {

        try {
            // Nothing is requested until the view model has delivered match info; any exception
            // from the call is printed and swallowed.
            if (gresp != null) getPresenter().getGameEventList(gresp.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last event response from the server, updated in place by pushes; showData reads it again
     * whenever the goal filter changes.
     */
    private GetGameEventResp resp;

    /**
     * Rebuilds the complete row list on each call. Example: one incident with two home events and
     * no away events, match not ended, filter off, gives a header (id -1), one home row (layout 2)
     * and a footer (id -4), three rows in all.
     */
    private void showData(GetGameEventResp resp, boolean isShowGoals) {
        if (resp == null) return;
        List<MultiItemEntity> data = new ArrayList<>();
        // Header row of item type 1 with the fixed id -1; the result and footer rows below use -3
        // and -4.
        GameEventBean head = new GameEventBean(1);
        head.setId(-1);
        addGameEventBean(data, head);
        for (TimeIncident evbean : resp.getIncident()) {
            // Each incident yields at most two rows: a home row with layout type 2 and an away row
            // with layout type 3, each added only if that side has events.
            if (evbean.getMain().getTeam().size() > 0) {
                GameEventBean bean = new GameEventBean();
                bean.setId(evbean.getId());
                bean.setFraction(evbean.getFraction());
                bean.setInterval_time(evbean.getInterval_time());
                bean.setLayoutType(2);
                // With the goal filter on, only events that BallActionsUtil.isGoal accepts are
                // kept, and the row is added only if hasGoal finds at least one true goal among
                // them; otherwise that side's row is dropped.
                if (isShowGoals) {
                    List<EventContentBean> pushel = new ArrayList<>();
                    for (EventContentBean ev : evbean.getMain().getTeam()) {
                        if (BallActionsUtil.isGoal(ev.getRecord())) {
                            pushel.add(ev);
                        }
                    }

                    if (hasGoal(pushel)) {
                        bean.setEventList(pushel);
                        addGameEventBean(data, bean);
                    }
                } else {
                    bean.setEventList(evbean.getMain().getTeam());
                    addGameEventBean(data, bean);
                }
            }

            if (evbean.getCust().getTeam().size() > 0) {
                GameEventBean bean = new GameEventBean();
                bean.setId(evbean.getId());
                bean.setFraction(evbean.getFraction());
                bean.setInterval_time(evbean.getInterval_time());

                bean.setLayoutType(3);
                if (isShowGoals) {
                    List<EventContentBean> pushel = new ArrayList<>();
                    for (EventContentBean ev : evbean.getCust().getTeam()) {
                        if (BallActionsUtil.isGoal(ev.getRecord())) {
                            pushel.add(ev);
                        }
                    }

                    if (hasGoal(pushel)) {
                        bean.setEventList(pushel);
                        addGameEventBean(data, bean);
                    }
                } else {
                    bean.setEventList(evbean.getCust().getTeam());
                    addGameEventBean(data, bean);
                }

            }
        }


        // A finished match gets a result row (item type 4, id -3) carrying resp.getResult() as its
        // fraction, placed after all incident rows.
        if (resp.isIs_end()) {
            GameEventBean contdown = new GameEventBean(4);
            contdown.setFraction(resp.getResult());
            contdown.setId(-3);
            addGameEventBean(data, contdown);
        }

        // The footer row (item type 5, id -4) is added last on every build.
        GameEventBean bottom = new GameEventBean(5);
        bottom.setId(-4);
        addGameEventBean(data, bottom);

        // The adapter is created on the first build and reused afterwards, with later builds
        // replacing its whole list.
        if (ballGameInfoXR.getRecyclerView().getAdapter() == null) {
            adapter = new GameInfoEventsAdapter(data);
            ballGameInfoXR.setAdapter(adapter);
        } else {
            adapter.setList(data);
        }

    }

    /**
     * True only if at least one event passes isTrueGoal; null or empty lists return false.
     */
    private boolean hasGoal(List<EventContentBean> list) {
        if (list == null || list.size() == 0) return false;
        for (EventContentBean bean : list) {
            if (BallActionsUtil.isTrueGoal(bean.getRecord())) return true;
        }
        return false;
    }

    /**
     * 过滤重复
     */
    private void addGameEventBean(List<MultiItemEntity> data, GameEventBean bean) {
        // Both branches add a new bean or overwrite an equal one in place, so GameEventBean's
        // equals decides what counts as a duplicate. The first branch takes incident rows (types 2
        // and 3) with an integer interval time once more than three rows exist.
        if ((bean.getItemType() == 2 || bean.getItemType() == 3) && data.size() > 3 && JavaUtil.isInteger(bean.getInterval_time())) {
            if (!data.contains(bean)) data.add(bean);
            else data.set(data.indexOf(bean), bean);
        } else {
            if (!data.contains(bean)) data.add(bean);
            else {
                if (bean.getId() == -4) {//底部 插入最后
                    // An equal footer is removed and appended rather than overwritten where it
                    // stood, so it always stays last.
                    data.remove(bean);
                    data.add(bean);
                } else data.set(data.indexOf(bean), bean);
            }

        }
    }

    @Override
    public void onGetGameEventListSuccess(GetGameEventResp resp) {
        // The response is stored before rendering so that later pushes and filter changes work on
        // it; afterwards the list's pull actions are ended.
        this.resp = resp;
        showData(resp, onlyGoalCb.isChecked());
        ballGameInfoXR.finishAllActionsRun();
    }

    @Override
    public void onFaile(int errorCode, String errorMsg, int apptype) {
        // A failure leaves the current rows untouched and only stops the pull actions.
        ballGameInfoXR.finishAllActionsRun();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessage(Push1011 push) {
        // Pushes are ignored until the first response has been stored, and pushes for other
        // matches are dropped by match_id.
        if (resp == null || push.match_id != gresp.getId()) return;
        pasrpushMessage(push);
    }

    /**
     * synchronized serialises callers on this fragment instance while resp's incident list is
     * edited.
     */
    private synchronized void pasrpushMessage(Push1011 push) {
        if (resp != null) {
            // Stored incidents with the same id as a pushed one are dropped, then pushed incidents
            // are prepended to the stored response and the whole list is rebuilt.
            // Rows equal to ones already built are replaced by addGameEventBean rather than
            // repeated.
            for (Iterator<TimeIncident> it = resp.getIncident().iterator(); it.hasNext(); ) {
                TimeIncident old = it.next();
                for (TimeIncident p : push.getIncident()) {
                    // Objects.equals compares the ids by value and treats two null ids as equal.
                    if (Objects.equals(old.getId(), p.getId())) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // while walking resp's list.
                        it.remove();
                        break;
                    }
                }
            }
            // addAll at index 0 puts the pushed incidents ahead of the stored ones, in the push's
            // own order. Example: stored [a, b, c] and pushed [b', d], where b' shares b's id,
            // give [b', d, a, c].
            resp.getIncident().addAll(0, push.getIncident());
            showData(resp, onlyGoalCb.isChecked());
        }
    }
}
