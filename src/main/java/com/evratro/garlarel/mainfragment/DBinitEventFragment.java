package com.evratro.garlarel.mainfragment;

import android.os.Bundle;

import com.garlarel.lib.db.game.ex.ExDBMaster;

/**
 * Prepares the local match database (unzips the bundled one when needed, then starts the
 * incremental updates) when the launcher has not done it, e.g. when a deep link opens the main
 * screen directly.
 */
public class DBinitEventFragment extends BaseEventFragment {

    public DBinitEventFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ExDBMaster.getExDBMaster().getDbInit()) {
            ExDBMaster.getExDBMaster().init();
        }
    }
}
