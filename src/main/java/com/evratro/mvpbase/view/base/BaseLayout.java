/*
 * Compound-view base: each normal constructor inflates getResViewId() into this LinearLayout,
 * binds ButterKnife if enabled and hands the result to initData; the (Context, int) constructor
 * defers all of that until the subclass calls initView itself.
 */
package com.evratro.mvpbase.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * describe：自定义组合控件基类，填充 getResViewId() 布局后调用 initData
 */
public abstract class BaseLayout extends LinearLayout {

    protected View mView;
    private Unbinder mBinder;
    protected boolean useButterKnife = true;

    public BaseLayout(Context context) {
        super(context);
        initView();
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 不自动初始化，子类保存好参数后自己调用 initView()
     */
    public BaseLayout(Context context, int type) {
        super(context);
    }

    protected void initView() {
        beforeInit();
        int resViewId = getResViewId();
        if (resViewId > 0) {
            // inflate with this as root returns this layout itself, so mView is this view rather
            // than the inflated child; a layout id of 0 or less skips inflation and initData,
            // leaving mView null.
            mView = inflate(getContext(), resViewId, this);
            if (useButterKnife) {
                mBinder = ButterKnife.bind(this, mView);
            }
            initData(mView);
        }
    }

    /**
     * 默认使用butterKnife，不需要时重写该方法并置 useButterKnife = false
     */
    public void beforeInit() {
    }

    public abstract int getResViewId();

    public abstract void initData(View view);

    /**
     * 页面销毁时调用
     */
    public void onDestory() {
        // Binding happens only in initView, so the owner must call this when the page is
        // destroyed.
        if (mBinder != null && useButterKnife) {
            mBinder.unbind();
            mBinder = null;
        }
    }
}
