/*
 * Base presenter that holds its view through a WeakReference, alongside a public Context. setVM
 * attaches the view, and isViewActive reports whether the view is still reachable. onDestroy
 * clears both references.
 */
package com.evratro.mvpbase.presenter;

import android.content.Context;

import com.evratro.mvpbase.view.BaseView;

import java.lang.ref.WeakReference;

/**
 * describe：控制器
 */
public abstract class  BasePresenter< V extends BaseView> {

    public Context context;
    /**
     * describe：弱引用
     */
    protected WeakReference<V> mView;





    /**
     * describe：初始化
     */
    public abstract void onStart();

    /**
     * describe：判断是否依附了视图
     *
     * @return true/false
     */
    public boolean isViewActive() {
        return (mView != null && mView.get() != null);
    }



    public void setVM(V view) {
        mView = new WeakReference<V>(view);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * describe：销毁
     */
    public void onDestroy() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
        this.context = null;
    }

    public V getView() {
        // Throws NullPointerException if setVM was never called or onDestroy has run. Returns null
        // once the view is collected, so check isViewActive first.
        return mView.get();
    }
}
