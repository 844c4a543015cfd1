/* Stand-in for com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate of the Aliyun phone-number one-key login SDK, not served by any registry here. */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/**
 * Base of a custom view on the SDK's login page: the SDK sets the inflated root view and then
 * calls onViewCreated, where subclasses look up their views with findViewById.
 */
public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public abstract void onViewCreated(View view);
}
