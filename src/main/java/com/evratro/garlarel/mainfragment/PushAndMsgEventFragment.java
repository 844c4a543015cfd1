package com.evratro.garlarel.mainfragment;

import android.os.Bundle;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;

/**
 * Sends the push token that MyFirebaseMessagingService stored in "HW_TOKEN" to the backend and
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
        String pushToken = SPfUtil.getInstance().getString("HW_TOKEN");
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
        if (getParentActivity() != null) {
            getParentActivity().setPushTAG();
        }
    }
}
