/*
 * Binds the input bar and the more panel of an InputPanelLayout by id when constructed, and clears
 * both fields on unbind, which may run only once.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class InputPanelLayout_ViewBinding implements Unbinder {

    private InputPanelLayout target;

    public InputPanelLayout_ViewBinding(InputPanelLayout target) {
        // The one-argument form looks the views up inside the target itself.
        this(target, target);
    }

    public InputPanelLayout_ViewBinding(InputPanelLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing or the view has another type.
        target.mInputBarLayout = Utils.findRequiredViewAsType(source, R.id.input_bar_layout, "field 'mInputBarLayout'", InputBarLayout.class);
        target.mInputMorePanelLayout = Utils.findRequiredViewAsType(source, R.id.input_more_layout, "field 'mInputMorePanelLayout'", InputMorePanelLayout.class);
    }

    @Override
    public void unbind() {
        InputPanelLayout target = this.target;
        // Calling unbind a second time throws, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mInputBarLayout = null;
        target.mInputMorePanelLayout = null;
    }
}
