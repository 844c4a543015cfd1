/*
 * Binds DevelopingActivity's menu rows and title into its fields and attaches a debouncing click
 * listener to five views. Four of them pass the tapped view to onViewClicked(View), which switches
 * on its id; the logout row calls the no-argument overload. Only two rows and the title are kept
 * as fields; the other clickable views are held here just so unbind can detach their listeners.
 * unbind runs once, nulling the three fields and removing all five listeners.
 */
package com.evratro.garlarel.ui.developing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu;

public class DevelopingActivity_ViewBinding implements Unbinder {
    private DevelopingActivity target;

    /**
     * One entry per clickable view, kept only for detaching listeners in unbind.
     */
    private View view7f0a0bf5;
    private View view7f0a04ac;
    private View view7f0a0bf7;
    private View view7f0a049a;
    private View view7f0a063b;

    public DevelopingActivity_ViewBinding(DevelopingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevelopingActivity_ViewBinding(final DevelopingActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once and then cast, so the same view serves as both the field and the click
        // source.
        view = Utils.findRequiredView(source, R.id.user_development, "field 'userDevelopment' and method 'onViewClicked'");
        target.userDevelopment = Utils.castView(view, R.id.user_development, "field 'userDevelopment'", HorizontalCommonMenu.class);
        view7f0a0bf5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is forwarded so the activity can tell rows apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.eldebex.R.id.hc_setting_env, "field 'hcSettingEnv' and method 'onViewClicked'");
        target.hcSettingEnv = Utils.castView(view, com.eldebex.R.id.hc_setting_env, "field 'hcSettingEnv'", HorizontalCommonMenu.class);
        view7f0a04ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.textTitle, "field 'textTitle'", TextView.class);
        // Clickable but not stored as a field, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.user_link, "method 'onViewClicked'");
        view7f0a0bf7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.h5Test, "method 'onViewClicked'");
        view7f0a049a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logoutDeveloping, "method 'onViewClicked'");
        view7f0a063b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Routed to the no-argument overload, which turns developer mode off.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DevelopingActivity target = this.target;
        // A second unbind throws instead of touching a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userDevelopment = null;
        target.hcSettingEnv = null;
        target.textTitle = null;

        // Detaching each listener drops its reference to the activity.
        view7f0a0bf5.setOnClickListener(null);
        view7f0a0bf5 = null;
        view7f0a04ac.setOnClickListener(null);
        view7f0a04ac = null;
        view7f0a0bf7.setOnClickListener(null);
        view7f0a0bf7 = null;
        view7f0a049a.setOnClickListener(null);
        view7f0a049a = null;
        view7f0a063b.setOnClickListener(null);
        view7f0a063b = null;
    }
}
