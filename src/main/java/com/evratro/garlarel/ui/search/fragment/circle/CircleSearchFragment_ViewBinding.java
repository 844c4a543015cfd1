/*
 * Looks up the view with id notView inside the given source view and puts it into the fragment's
 * notView field, failing if it is absent. unbind clears that field and drops the target, so
 * calling unbind a second time throws IllegalStateException.
 */
package com.evratro.garlarel.ui.search.fragment.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.evratro.libbaseview.notdataview.NetDataView;

public class CircleSearchFragment_ViewBinding implements Unbinder {
    private CircleSearchFragment target;

    public CircleSearchFragment_ViewBinding(CircleSearchFragment target, View source) {
        this.target = target;

        target.notView = Utils.findRequiredViewAsType(source, R.id.notView, "field 'notView'", NetDataView.class);
    }

    @Override
    public void unbind() {
        CircleSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notView = null;
    }
}
