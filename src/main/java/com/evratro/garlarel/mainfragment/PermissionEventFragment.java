package com.evratro.garlarel.mainfragment;

import android.os.Bundle;

import com.garlarel.lib.manager.GarlaRelManager;
import com.evratro.garlarel.GarlaRelInit;

/**
 * Runs the consent-gated SDK setup (GarlaRelInit returns at once until "USER_ALLOW" is set) and,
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
        if (!GarlaRelManager.getUserInfoManager().isSingIN()) {
            FreeTokentools.getFreeToken();
        }
    }
}
