/*
 * Fills MyFollowActivity's view fields from a source view and sends clicks on the back layout to
 * titlebar, which finishes the activity. Ids come from four R classes, all resolved in the same
 * view tree, and a missing or wrongly typed view throws during construction. unbind clears the
 * fields, removes the back listener, and throws if called twice.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nn.guide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.libbaseview.notdataview.NetDataView;

public class MyFollowActivity_ViewBinding implements Unbinder {
    private MyFollowActivity target;

    /**
     * Only the clickable view is kept, so unbind can remove its listener.
     */
    private View view7f091250;

    public MyFollowActivity_ViewBinding(MyFollowActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
        this.target = target;

        View view;
        // layoutBack is both a field and a click source, so one lookup serves both and the
        // description names both.
        view = Utils.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'titlebar'");
        target.layoutBack = Utils.castView(view, R.id.layoutBack, "field 'layoutBack'", LinearLayout.class);
        view7f091250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.titlebar();
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.textTitle, "field 'textTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.eldebex.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.eldebex.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
        target.layoutNoNetwork = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.layoutNoNetwork, "field 'layoutNoNetwork'", LinearLayout.class);
        target.notView = Utils.findRequiredViewAsType(source, com.eldebex.R.id.notView, "field 'notView'", NetDataView.class);
        target.fansnum = Utils.findRequiredViewAsType(source, com.eldebex.R.id.fansnum, "field 'fansnum'", TextView.class);
    }

    @Override
    public void unbind() {
        MyFollowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw before anything is touched.
        this.target = null;

        target.layoutBack = null;
        target.textTitle = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.layoutEmpty = null;
        target.layoutNoNetwork = null;
        target.notView = null;
        target.fansnum = null;

        // The listener captures target, so removing it drops the view's path back to the activity.
        view7f091250.setOnClickListener(null);
        view7f091250 = null;
    }
}
