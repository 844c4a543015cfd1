package com.evratro.garlarel.mainfragment;

import android.os.Bundle;

import com.garlarel.lib.bean.agreement.AgreementBean;
import com.garlarel.lib.manager.GarlaRelManager;
import com.evratro.garlarel.GarlaRelInit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs the consent-gated SDK setup (GarlaRelInit returns at once until "USER_ALLOW" is set, so it
 * runs again on the consent event) and,
 * for a signed-out user, gets the guest token that API calls and the socket need.
 */
public class PermissionEventFragment extends BaseEventFragment {

    private PermissionImpl permission;

    public PermissionEventFragment() {

    }

    public PermissionEventFragment(PermissionImpl permission) {
        this.permission = permission;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GarlaRelInit.getInstance().init();
        EventBus.getDefault().register(this);
        if (!GarlaRelManager.getUserInfoManager().isSingIN()) {
            FreeTokentools.getFreeToken();
        }
    }

    /**
     * Consent given in the agreement dialog (it stores "USER_ALLOW" first): the SDK setup runs now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AgreementBean bean) {
        GarlaRelInit.getInstance().init();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
