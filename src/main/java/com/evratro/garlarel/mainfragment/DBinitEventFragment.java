package com.evratro.garlarel.mainfragment;

import android.os.Bundle;

import com.garlarel.lib.db.game.ex.ExDBMaster;

/**
 * Prepares the local match database (unzips the bundled one when needed, then starts the
 * incremental updates).
 */
public class DBinitEventFragment extends BaseEventFragment {

    public DBinitEventFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExDBMaster.getExDBMaster().init();
    }
}
