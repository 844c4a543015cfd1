/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout 1.x), not served by any registry here: only the members this app calls, handed on to the served 2.x (io.github.scwang90:refresh-layout-kernel 2.0.5). */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The served 2.x ClassicsFooter (its static REFRESH_FOOTER_* texts and protected mText* fields
 * are inherited) as a 1.x RefreshFooter, with the state callback passed on in 1.x types.
 */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ClassicsFooter setDrawableSize(float dp) {
        super.setDrawableSize(dp);
        return this;
    }

    @Override
    public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout layout,
            com.scwang.smart.refresh.layout.constant.RefreshState oldState,
            com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        onStateChanged((RefreshLayout) layout.getLayout().getParent(),
                RefreshState.valueOf(oldState.name()), RefreshState.valueOf(newState.name()));
    }

    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged((com.scwang.smart.refresh.layout.api.RefreshLayout) layout.getLayout(),
                com.scwang.smart.refresh.layout.constant.RefreshState.valueOf(oldState.name()),
                com.scwang.smart.refresh.layout.constant.RefreshState.valueOf(newState.name()));
    }
}
