/*
 * Fills the fragment's notView field with the NetDataView whose id is notView, and fails if the
 * layout lacks it. unbind clears the field, and a second unbind throws IllegalStateException.
 */
package com.evratro.garlarel.ui.search.fragment.post;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.evratro.libbaseview.notdataview.NetDataView;

public class PostSearchFragment_ViewBinding implements Unbinder {
    private PostSearchFragment target;

    public PostSearchFragment_ViewBinding(PostSearchFragment target, View source) {
        this.target = target;

        target.notView = Utils.findRequiredViewAsType(source, R.id.notView, "field 'notView'", NetDataView.class);
    }

    @Override
    public void unbind() {
        PostSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notView = null;
    }
}
