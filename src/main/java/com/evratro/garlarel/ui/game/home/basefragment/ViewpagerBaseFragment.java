/*
 * Base class for view-pager host fragments that maps EventBus events to abstract hooks, each on
 * the main thread. Login checks go to setLgoinTipBar, UI refreshes to refreshTablayout, Push1003
 * messages to pasrpushMessage and focus-turn events to currentPageItem. Unlike
 * FootItemBaseFragment, this class never registers itself on the bus.
 */
package com.evratro.garlarel.ui.game.home.basefragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.garlarel.lib.bean.socket.push.Push1003;
import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.event.RefreshUiBean;
import com.evratro.garlarel.ui.circles.event.FocusTurnEvent;
import com.evratro.garlarel.ui.game.home.bean.LoginCheckBean;
import com.evratro.mvpbase.view.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * viewagerFragment基类
 */
public abstract class ViewpagerBaseFragment extends BaseFragment {
    @Override
    public int getContentViewResId() {
        return 0;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        // The view passed in is returned unchanged.
        return view;
    }

    /**
     * Messages passed here are ignored.
     */
    @Override
    public void processMessage(Message msg) {

    }

    /**
     * super is not called, so neither this class nor its base writes any state into the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCom(LoginCheckBean bean) {
        setLgoinTipBar();
    }

    /**
     * 登录提示栏
     */
    public abstract void setLgoinTipBar();

    /**
     * 刷新ui
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUiBean bean) {
        refreshTablayout();
    }

    public abstract void refreshTablayout();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushMessage(Push1003 bean) {
        pasrpushMessage(bean);
    }

    public abstract void pasrpushMessage(Push1003 bean);

    /**
     * 页签当前选中项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FocusTurnEvent bean) {
        currentPageItem(bean);
    }

    public abstract void currentPageItem(FocusTurnEvent bean);
/**
 * The call only delegates to the base implementation, adding no behaviour.
 */
@Override
    public void loginListener(boolean status, EventEntity eventEntity) {
        super.loginListener(status, eventEntity);
    }
}
