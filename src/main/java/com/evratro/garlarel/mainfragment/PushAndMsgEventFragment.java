package com.evratro.garlarel.mainfragment;

import android.os.Bundle;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garlarel.hwpush.HwPushBean;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sends the push token that the push service posts (HwPushBean, also stored in "HW_TOKEN") to the backend and
 * tags the push service with the user's token.
 */
public class PushAndMsgEventFragment extends BaseEventFragment {

    private BottomNavigationView navView;

    public PushAndMsgEventFragment() {

    }

    public PushAndMsgEventFragment(BottomNavigationView navView) {
        this.navView = navView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getParentActivity() != null) {
            getParentActivity().setPushTAG();
        }
    }

    /**
     * The push service posts its token sticky (at start-up and on refresh), so one got before this
     * fragment existed arrives on register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HwPushBean bean) {
        String pushToken = bean.hwToken;
        if (pushToken.length() > 0) {
            RetrofitAchieve.sendHwToken(pushToken, new DefaultObserver<Object>() {
                @Override
                public void onSuccess(ResponseResult<Object> result) {
                }

                @Override
                public void onException(int code, String error) {
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
