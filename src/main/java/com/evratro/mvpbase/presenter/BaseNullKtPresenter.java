/*
 * Concrete BasePresenter typed on plain BaseView; its onStart does nothing and it adds no other
 * behaviour.
 */
package com.evratro.mvpbase.presenter;

import com.evratro.mvpbase.view.BaseView;

/**
 * describe：控制器
 */
public class BaseNullKtPresenter extends BasePresenter<BaseView> {
    private final String TAG = BaseNullKtPresenter.class.getSimpleName();


    @Override
    public void onStart() {
    }
}
