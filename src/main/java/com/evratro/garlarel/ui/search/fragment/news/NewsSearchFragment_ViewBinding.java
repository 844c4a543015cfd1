/*
 * Links the fragment's notView field to the R.id.notView view found in the given root when
 * constructed, and clears it on unbind. findRequiredViewAsType fails when that view is missing or
 * has another type, and a second unbind throws IllegalStateException.
 */
package com.evratro.garlarel.ui.search.fragment.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.evratro.libbaseview.notdataview.NetDataView;

public class NewsSearchFragment_ViewBinding implements Unbinder {
    private NewsSearchFragment target;

    public NewsSearchFragment_ViewBinding(NewsSearchFragment target, View source) {
        this.target = target;

        target.notView = Utils.findRequiredViewAsType(source, R.id.notView, "field 'notView'", NetDataView.class);
    }

    @Override
    public void unbind() {
        NewsSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notView = null;
    }
}
