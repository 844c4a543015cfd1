/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout 1.x), not served by any registry here: only the members this app calls, handed on to the served 2.x (io.github.scwang90:refresh-layout-kernel 2.0.5). */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Base of the app's own headers: a 2.x SimpleComponent whose finish and state callbacks are
 * passed on with the 1.x types, so subclasses override the 1.x signatures.
 */
public abstract class InternalAbstract extends com.scwang.smart.refresh.layout.simple.SimpleComponent {
    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int onFinish(com.scwang.smart.refresh.layout.api.RefreshLayout layout, boolean success) {
        return onFinish((RefreshLayout) layout.getLayout().getParent(), success);
    }

    @Override
    public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout,
            com.scwang.smart.refresh.layout.constant.RefreshState oldState,
            com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        onStateChanged((RefreshLayout) layout.getLayout().getParent(),
                RefreshState.valueOf(oldState.name()), RefreshState.valueOf(newState.name()));
    }

    public int onFinish(RefreshLayout layout, boolean success) {
        return super.onFinish((com.scwang.smart.refresh.layout.api.RefreshLayout) layout.getLayout(), success);
    }

    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged((com.scwang.smart.refresh.layout.api.RefreshLayout) layout.getLayout(),
                com.scwang.smart.refresh.layout.constant.RefreshState.valueOf(oldState.name()),
                com.scwang.smart.refresh.layout.constant.RefreshState.valueOf(newState.name()));
    }
}
