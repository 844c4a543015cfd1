/*
 * Binds the views of DevelopDebugActivity's layout into its fields and routes taps on the send
 * button to its no-argument onViewClicked. The constructor must run after the layout is set,
 * because each lookup searches the given root view; it fills every field and attaches one
 * debouncing click listener. The ids come from several R classes, but all resolve within the same
 * layout tree. unbind undoes this once: it nulls every field and detaches the listener, and a
 * second call throws.
 */
package com.evratro.garlarel.ui.developing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.h5.R;

public class DevelopDebugActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private DevelopDebugActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View view7f0a099e;

    /**
     * Uses the window's decor view as the search root, so views anywhere in the activity's content
     * are found.
     */
    public DevelopDebugActivity_ViewBinding(DevelopDebugActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevelopDebugActivity_ViewBinding(final DevelopDebugActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: it throws if the id is missing from the tree or the view is not of
        // the given class, and the quoted text names the field in that error.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.serverTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.serverTv, "field 'serverTv'", TextView.class);
        target.webSocketTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.webSocketTv, "field 'webSocketTv'", TextView.class);
        target.cidTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.cidTv, "field 'cidTv'", EditText.class);
        target.tokenUser = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.tokenUser, "field 'tokenUser'", EditText.class);
        target.loginStateTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.loginStateTv, "field 'loginStateTv'", TextView.class);
        target.layoutBack = Utils.findRequiredViewAsType(source, com.nn.guide.R.id.layoutBack, "field 'layoutBack'", LinearLayout.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.layoutRecord = Utils.findRequiredViewAsType(source, R.id.layoutRecord, "field 'layoutRecord'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, com.nn.guide.R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        target.webSocketStateTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.webSocketStateTv, "field 'webSocketStateTv'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.userName, "field 'userName'", TextView.class);
        target.devicesType = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.devicesType, "field 'devicesType'", TextView.class);
        target.appinfo = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.appinfo, "field 'appinfo'", TextView.class);
        target.closeImTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.closeImTv, "field 'closeImTv'", TextView.class);
        target.openImTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.openImTv, "field 'openImTv'", TextView.class);
        target.log1007Tv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.log1007Tv, "field 'log1007Tv'", TextView.class);
        target.idLogTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.idLogTv, "field 'idLogTv'", TextView.class);
        target.gameChcekTv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.gameChcekTv, "field 'gameChcekTv'", TextView.class);
        // Fetched without a cast or a field, since only its click is needed.
        view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.sendTxtbt, "method 'onViewClicked'");
        view7f0a099e = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a quick double tap does not send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DevelopDebugActivity target = this.target;
        // Guards against a second unbind, which would otherwise work on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.serverTv = null;
        target.webSocketTv = null;
        target.cidTv = null;
        target.tokenUser = null;
        target.loginStateTv = null;
        target.layoutBack = null;
        target.rightImg = null;
        target.rightText = null;
        target.layoutRecord = null;
        target.titleBar = null;
        target.webSocketStateTv = null;
        target.userName = null;
        target.devicesType = null;
        target.appinfo = null;
        target.closeImTv = null;
        target.openImTv = null;
        target.log1007Tv = null;
        target.idLogTv = null;
        target.gameChcekTv = null;

        // Removing the listener drops its reference to the activity, so the listener no longer
        // keeps the activity reachable.
        view7f0a099e.setOnClickListener(null);
        view7f0a099e = null;
    }
}
