/*
 * Activity base that, right after the framework's onCreate, creates the presenter named by the
 * subclass's generic argument through MvpBaseFragment.createPresenter, gives it this activity as
 * view and context, starts it, and forwards onDestroy to it.
 */
package com.evratro.mvpbase.view;

import android.os.Bundle;

import com.evratro.mvpbase.presenter.BasePresenter;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * describe：MVP 基础 Activity，按泛型参数创建 presenter 并绑定视图
 */
public abstract class MvpBaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseView {

    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = MvpBaseFragment.createPresenter(getClass());
        // presenter stays null when no concrete presenter type is found, so subclasses and
        // getPresenter callers must allow for null.
        if (presenter != null) {
            presenter.setVM(this);
            presenter.setContext(this);
            presenter.onStart();
        }
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
