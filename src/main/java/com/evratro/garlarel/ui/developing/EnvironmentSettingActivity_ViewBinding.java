/*
 * Binds the fourteen views of EnvironmentSettingActivity's layout into its fields and routes taps
 * on the save button to onViewClicked through a debouncing listener. The edit fields, radio groups
 * and preset buttons are only bound here. Their watchers and checked-change listeners are attached
 * by the activity in initData, which needs these fields filled first. unbind runs once, nulling
 * every field and detaching the save listener.
 */
package com.evratro.garlarel.ui.developing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

public class EnvironmentSettingActivity_ViewBinding implements Unbinder {
    private EnvironmentSettingActivity target;

    /**
     * Kept only so unbind can remove the save button's listener.
     */
    private View view7f0a016b;

    /**
     * Searches from the window's decor view, covering the whole activity content.
     */
    public EnvironmentSettingActivity_ViewBinding(EnvironmentSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EnvironmentSettingActivity_ViewBinding(final EnvironmentSettingActivity target, View source) {
        this.target = target;

        View view;
        target.httpEdit = Utils.findRequiredViewAsType(source, R.id.http_edit, "field 'httpEdit'", EditText.class);
        target.httpRdg = Utils.findRequiredViewAsType(source, R.id.http_rdg, "field 'httpRdg'", RadioGroup.class);
        target.wsEdit = Utils.findRequiredViewAsType(source, R.id.ws_edit, "field 'wsEdit'", EditText.class);
        target.wsRdg = Utils.findRequiredViewAsType(source, R.id.ws_rdg, "field 'wsRdg'", RadioGroup.class);
        // Looked up once and then cast, so the same view is both the btSave field and the click
        // source.
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        view7f0a016b = view;
        // Drops a second tap that arrives before the first is handled, so one double tap does not
        // run save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The title id comes from a different R class but is found in the same layout tree.
        target.textTitle = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.textTitle, "field 'textTitle'", TextView.class);
        target.testTv = Utils.findRequiredViewAsType(source, R.id.testTv, "field 'testTv'", RadioButton.class);
        target.devTv = Utils.findRequiredViewAsType(source, R.id.devTv, "field 'devTv'", RadioButton.class);
        target.readyTv = Utils.findRequiredViewAsType(source, R.id.readyTv, "field 'readyTv'", RadioButton.class);
        target.releaseTv = Utils.findRequiredViewAsType(source, R.id.releaseTv, "field 'releaseTv'", RadioButton.class);
        target.testIM = Utils.findRequiredViewAsType(source, R.id.testIM, "field 'testIM'", RadioButton.class);
        target.devIM = Utils.findRequiredViewAsType(source, R.id.devIM, "field 'devIM'", RadioButton.class);
        target.readyIM = Utils.findRequiredViewAsType(source, R.id.readyIM, "field 'readyIM'", RadioButton.class);
        target.releaseIM = Utils.findRequiredViewAsType(source, R.id.releaseIM, "field 'releaseIM'", RadioButton.class);
    }

    @Override
    public void unbind() {
        EnvironmentSettingActivity target = this.target;
        // A second unbind throws rather than working on a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.httpEdit = null;
        target.httpRdg = null;
        target.wsEdit = null;
        target.wsRdg = null;
        target.btSave = null;
        target.textTitle = null;
        target.testTv = null;
        target.devTv = null;
        target.readyTv = null;
        target.releaseTv = null;
        target.testIM = null;
        target.devIM = null;
        target.readyIM = null;
        target.releaseIM = null;

        // Detaching the listener drops its hold on the activity.
        view7f0a016b.setOnClickListener(null);
        view7f0a016b = null;
    }
}
