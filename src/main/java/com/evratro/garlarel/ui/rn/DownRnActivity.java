/*
 * Supplies activity_down_rn as its layout and performs no further setup when its data is
 * initialised.
 */
package com.evratro.garlarel.ui.rn;

import android.os.Bundle;

import com.evratro.garlarel.R;
import com.evratro.mvpbase.view.base.BaseActivity;

/**
 * 下载rn
 */
public class DownRnActivity extends BaseActivity {


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_down_rn;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
