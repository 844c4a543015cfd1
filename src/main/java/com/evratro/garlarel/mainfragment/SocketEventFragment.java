package com.evratro.garlarel.mainfragment;

import android.os.Bundle;

import com.garlarel.lib.manager.GarlaRelManager;

/**
 * Starts the live socket feed while MainActivity lives and stops it when it goes.
 */
public class SocketEventFragment extends BaseEventFragment {

    public SocketEventFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GarlaRelManager.getSocketManager().startIMService();
    }

    @Override
    public void onDestroy() {
        GarlaRelManager.getSocketManager().stopIMService();
        super.onDestroy();
    }
}
