/*
 * An abstract base for basketball tab fragments that turns EventBus events, network reconnects and
 * login changes into calls on abstract hooks that subclasses implement. It registers with the
 * default EventBus in onCreate and unregisters in onDestroy, so its subscriber methods only fire
 * between those two calls, always on the main thread. A filter event is written into the shared
 * basketball cache before eventRefreshData runs. Push 1007 messages are passed on only for sport
 * id 2. Exceptions thrown by the push handlers are printed and then swallowed.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.basefragment;

import android.os.Bundle;
import android.view.View;

import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean;
import com.garlarel.lib.bean.game.TimeCorrectionBk;
import com.garlarel.lib.bean.game.football.GameFilterResultBeanBk;
import com.garlarel.lib.bean.socket.push.Push1006;
import com.garlarel.lib.bean.socket.push.Push1007Bk;
import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.manager.GarlaRelCacheManager;
import com.garlarel.lib.net.NetWorkStatu;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 篮球选项卡
 */
public abstract class ItemBaseFragmentBk<P extends BasePresenter> extends BaseFragment<P> {

    @Override
    public int getContentViewResId() {
        return 0;
    }

    @Override
    public View initView(View rootView, Bundle savedInstanceState) {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The isRegistered check stops a second registration, which EventBus rejects with an
            // exception. Any exception raised here is ignored.
            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if(EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().unregister(this);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void dealNetWorkStatu(NetWorkStatu statu) {
        // Only a connected status triggers a refresh; a status reporting loss of the network does
        // nothing.
        if(statu.isNetWorkConn()){
            eventRefreshData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(GameFilterResultBeanBk gameFilterResultBean){
        // The filter is stored before the refresh so that eventRefreshData reads the new filter
        // from the cache; swapping these two lines would refresh with the old one.
        GarlaRelCacheManager.getGameCacheManager().getBasketCacheDao().gameFilterResultBean=gameFilterResultBean;
        eventRefreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(TimeCorrectionBk bk){
        timeCorrection(bk);
    }

    /**
     * 登录或注销账号后刷新数据
     *
     * @param isLogin
     * @param entity
     */
    @Override
    public void loginListener(boolean isLogin, EventEntity entity) {
        // Refreshes for both login and logout; isLogin and entity are not used.
        eventRefreshData();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCom(ScoreAttentionRefreshBean bean) {
        evnetRefreshAttentionItem(bean);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessage(Push1007Bk push1007Bk) {
        try {
            // Pushes whose sport id is not 2 are dropped without calling the subclass.
            if(push1007Bk.getSport_id()==2){
                socketPush1007Refresh(push1007Bk);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessage(Push1006 push1006) {
        try {
            socketPush1006Refresh(push1006);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclass hooks for the two socket push types. Any exception they throw is caught by the
     * callers above.
     */
    public abstract void socketPush1007Refresh(Push1007Bk push1007Bk);

    public abstract void socketPush1006Refresh(Push1006 push1006);

    /**
     * 请求数据
     */
    public abstract void getData();


    /**
     * 刷新数据
     */
    public abstract void eventRefreshData();

    /**
     * 篮球时间校正
     * @param bk
     */
    public abstract void timeCorrection(TimeCorrectionBk bk);

    /**
     * 关注球队刷新
     * @param bean
     */
    public abstract void evnetRefreshAttentionItem(ScoreAttentionRefreshBean bean);
}
