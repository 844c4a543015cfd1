package com.evratro.garlarel.mainfragment;

import android.os.Bundle;

import com.garlarel.lib.manager.GarlaRelManager;

/**
 * For a signed-in user, replaces the local follows (matches, leagues, teams, experts) with the
 * server's copy.
 */
public class SynchronizeDataFragment extends BaseEventFragment {

    public SynchronizeDataFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (GarlaRelManager.getUserInfoManager().isSingIN()) {
            GarlaRelManager.getCollectionManager().synchronize("");
        }
    }
}
