/*
 * Base class for football list fragments that turns EventBus messages into calls on abstract hooks
 * implemented by subclasses. It registers on the default bus in onCreate and unregisters in
 * onDestroy, so its @Subscribe methods receive events only between those two calls. Most events
 * arrive on the main thread and map one-to-one to a hook. The two 1007 cache events are skipped
 * while hide is true. Raw Push1007 messages are handled on a background thread, limited to sport
 * id 1, and converted to a GamePushEventBean. A restored network connection and login changes both
 * trigger eventRefreshData.
 */
package com.evratro.garlarel.ui.game.home.basefragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean;
import com.garlarel.lib.bean.game.TimeCorrection;
import com.garlarel.lib.bean.game.football.GameCountBean;
import com.garlarel.lib.bean.game.football.GameFilterResultBean;
import com.garlarel.lib.bean.game.football.GameIndexFilterResultBean;
import com.garlarel.lib.bean.game.football.GamePushEventBean;
import com.garlarel.lib.bean.game.football.ReloadGameDb;
import com.garlarel.lib.bean.socket.push.Push1007;
import com.garlarel.lib.bean.socket.push.PushEvent1007Cache;
import com.garlarel.lib.bean.socket.push.PushEvent1007ListCache;
import com.garlarel.lib.db.game.ex.updata.RefreshDataEvent;
import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.event.RefreshUiBean;
import com.garlarel.lib.net.NetWorkStatu;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竞足子fragment父类
 */
public abstract class FootItemBaseFragment<P extends BasePresenter> extends BaseFragment<P> {

    public long lastTime = 0l;

    /**
     * These counters are static, so one set of values is shared by every instance of every
     * subclass.
     */
    public static int start_count;
    public static int over_count;
    public static int not_start_count;

    /**
     * true:不响应1007推送刷新
     * false：正常刷新
     */
    public boolean hide = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The check avoids a second registration, which EventBus rejects with an exception;
            // any exception here is ignored.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering stops the bus from holding the destroyed fragment and delivering
            // events to it.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getContentViewResId() {

        // A zero layout id and a null view are the results unless a subclass overrides these
        // methods.
        return 0;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        return null;
    }

    /**
     * 处理网络状态
     * 特别地，有些网络状态不用修改界面，故不用重写
     */
    @Override
    public void dealNetWorkStatu(NetWorkStatu statu) {
        // Only a change to a connected state triggers a refresh; losing the connection leaves the
        // list as it is.
        if (statu.isNetWorkConn()) {
            eventRefreshData();
        }
    }

    @Override
    public void loginListener(boolean status, EventEntity eventEntity) {
        // The refresh happens for both login and logout, whatever status says.
        eventRefreshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hide flag is separate from the fragment's hidden state; changing visibility here
        // does not set or clear it.
        super.onHiddenChanged(hidden);
    }

    public abstract void getData();

    public abstract void eventFilterRefreshData();

    public abstract void eventRefreshData();

    public abstract void eventRefreshData1007();

    public abstract void eventRefreshUI1007();

    /**
     * 重新加载数据库
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ReloadGameDb reloadGameDb) {
        reloadDB();
    }

    public abstract void reloadDB();

    /**
     * 筛选重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(GameFilterResultBean reloadGameDb) {
        // GameFilterResultBean and GameIndexFilterResultBean both lead to the same
        // eventFilterRefreshData hook.
        eventFilterRefreshData();
    }

    /**
     * 筛选重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(GameIndexFilterResultBean reloadGameDb) {
        eventFilterRefreshData();
    }

    /**
     * RefreshUiBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void event(RefreshUiBean reloadGameDb) {
        eventRefreshData();
    }

    /**
     * PushEvent1007Cache
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PushEvent1007Cache reloadGameDb) {

        // The PushEvent1007Cache path calls the hook that also requests the network, as the log
        // line records.
        if (!hide) {
            eventRefreshData1007();
            Log.d(TAG, "event: 1007刷新,且请求网络");
        }
    }

    /**
     * PushEvent1007ListCache
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PushEvent1007ListCache reloadGameDb) {
        // The PushEvent1007ListCache path only redraws and makes no network request, as its log
        // line records.
        if (!hide) {
            eventRefreshUI1007();
            Log.d(TAG, "event: 1007刷新,但不请求网络");
        }
    }

    /**
     * 时间修正
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(TimeCorrection reloadGameDb) {
        timeCorrection(reloadGameDb);
    }

    public abstract void timeCorrection(TimeCorrection timeCorrection);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCom(ScoreAttentionRefreshBean bean) {
        evnetRefreshAttentionItem(bean);
    }

    public abstract void evnetRefreshAttentionItem(ScoreAttentionRefreshBean bean);

    /**
     * RefreshDataEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshDataEvent reloadGameDb) {
        upDataRefresh(reloadGameDb);
    }

    public abstract void upDataRefresh(RefreshDataEvent reloadGameDb);


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(GameCountBean reloadGameDb) {
        refreshCountText(reloadGameDb);
    }


    public abstract void refreshCountText(GameCountBean bean);

    /**
     * 1007推送，仅处理足球（sport_id为1）
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void pushMessage(Push1007 push) {
        // This runs on an EventBus background thread (ASYNC), so socketPushRefreshNowBean is
        // called off the main thread. Pushes for any sport id other than 1 are dropped.
        if (push.getSport_id() != 1) {
            return;
        }
        GamePushEventBean gamePushEventBean = new GamePushEventBean();
        // change(push) fills the new bean from the push before the bean goes to the subclass hook.
        gamePushEventBean.change(push);
        socketPushRefreshNowBean(gamePushEventBean);
    }

    /**
     * 通知列表的单个数据刷新
     */
    public abstract void socketPushRefreshNowBean(GamePushEventBean push);
}
