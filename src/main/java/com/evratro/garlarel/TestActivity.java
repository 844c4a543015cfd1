/*
 * Minimal screen on the base activity that takes its layout from the id initView returns,
 * activity_test.
 */
package com.evratro.garlarel;

import android.os.Bundle;

import com.evratro.mvpbase.view.base.BaseActivity;

public class TestActivity extends BaseActivity {
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_test;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


    }

}
