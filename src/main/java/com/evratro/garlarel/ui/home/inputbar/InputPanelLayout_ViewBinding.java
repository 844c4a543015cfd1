package com.evratro.garlarel.ui.home.inputbar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

/**
 * Binds the input bar and the more-panel of layout_message_input_panel, which InputPanelLayout
 * inflates into itself before ButterKnife.bind(this, view).
 */
public class InputPanelLayout_ViewBinding implements Unbinder {
    private InputPanelLayout target;

    @UiThread
    public InputPanelLayout_ViewBinding(InputPanelLayout target) {
        this(target, target);
    }

    @UiThread
    public InputPanelLayout_ViewBinding(InputPanelLayout target, View source) {
        this.target = target;

        target.mInputBarLayout = Utils.findRequiredViewAsType(source, R.id.input_bar_layout, "field 'mInputBarLayout'", InputBarLayout.class);
        target.mInputMorePanelLayout = Utils.findRequiredViewAsType(source, R.id.input_more_layout, "field 'mInputMorePanelLayout'", InputMorePanelLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputPanelLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputBarLayout = null;
        target.mInputMorePanelLayout = null;
    }
}
