/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout 1.x), not served by any registry here: only the members this app calls, handed on to the served 2.x (io.github.scwang90:refresh-layout-kernel 2.0.5). */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * A frame holding one served 2.x SmartRefreshLayout (the kernel) that does the pulling, and
 * handing every call on to it. It wraps rather than subclasses the 2.x layout because
 * getState() has to return the 1.x RefreshState. Children added here (from XML or code) go
 * into the kernel; the kernel's parent is always this layout, which is how 2.x callbacks find
 * the 1.x layout to report.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout kernel;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The kernel reads the srl* attributes; the plain view ones stay with this frame only.
        kernel = new com.scwang.smart.refresh.layout.SmartRefreshLayout(context, attrs);
        kernel.setId(View.NO_ID);
        kernel.setPadding(0, 0, 0, 0);
        kernel.setBackground(null);
        kernel.setVisibility(View.VISIBLE);
        kernel.setAlpha(1f);
        super.addView(kernel, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (kernel == null || child == kernel) {
            super.addView(child, index, params);
        } else if (child instanceof com.scwang.smart.refresh.layout.api.RefreshHeader) {
            kernel.setRefreshHeader((com.scwang.smart.refresh.layout.api.RefreshHeader) child);
        } else if (child instanceof com.scwang.smart.refresh.layout.api.RefreshFooter) {
            kernel.setRefreshFooter((com.scwang.smart.refresh.layout.api.RefreshFooter) child);
        } else {
            kernel.addView(child, index, params);
        }
    }

    public static void setDefaultRefreshHeaderCreator(final DefaultRefreshHeaderCreator creator) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> creator.createRefreshHeader(context, (RefreshLayout) layout.getLayout().getParent()));
    }

    public static void setDefaultRefreshFooterCreator(final DefaultRefreshFooterCreator creator) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> creator.createRefreshFooter(context, (RefreshLayout) layout.getLayout().getParent()));
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        kernel.setRefreshHeader(header);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        kernel.setRefreshFooter(footer);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        kernel.setEnableRefresh(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        kernel.setEnableLoadMore(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        kernel.setEnableOverScrollDrag(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        kernel.setEnableFooterFollowWhenNoMoreData(enabled);
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        kernel.setReboundDuration(duration);
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        kernel.setPrimaryColorsId(colorIds);
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        // The 1.x listener is a 2.x SimpleMultiListener that reports with 1.x types.
        kernel.setOnMultiListener(listener);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        kernel.finishRefresh();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        kernel.finishLoadMore();
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        kernel.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public RefreshState getState() {
        return RefreshState.valueOf(kernel.getState().name());
    }

    @Override
    public ViewGroup getLayout() {
        return kernel;
    }

    @Override
    public boolean autoRefresh() {
        return kernel.autoRefresh();
    }

    @Override
    public boolean autoLoadMore() {
        return kernel.autoLoadMore();
    }
}
