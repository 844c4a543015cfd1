/*
 * Connects AccountSecurityActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each required view by id and casts the ones backed by fields to
 * their declared types. It installs a DebouncingOnClickListener on each clickable view, forwarding
 * to target.onViewClicked. unbind reverses this by nulling the target's fields and detaching every
 * listener; a second call throws.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses the null value to detect a repeated
     * call.
     */
    private AccountSecurityActivity target;

    /**
     * Kept so unbind can detach the click listener. gooleName is clickable here, but onViewClicked
     * has no case for its id, so a click on it does nothing.
     */
    private View gooleName;

    private View hc_email;

    private View hc_updatepassword;

    private View checkBoxGoole;

    /**
     * cancel_account has no field in the activity, so this reference is the only place its view is
     * held.
     */
    private View cancelAccount;

    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        // Uses the window's decor view as the root under which the ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is not in the layout, so
        // every listed id must exist.
        view = Utils.findRequiredView(source, R.id.gooleName, "field 'gooleName' and method 'onViewClicked'");
        target.gooleName = Utils.castView(view, R.id.gooleName, "field 'gooleName'", TextView.class);
        gooleName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gooleName2 = Utils.findRequiredViewAsType(source, R.id.gooleName2, "field 'gooleName2'", TextView.class);
        // textTitle comes from the h5 module's R, unlike the other ids.
        target.textTitle = Utils.findRequiredViewAsType(source, com.garlarel.h5.R.id.textTitle, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hc_email, "field 'hc_email' and method 'onViewClicked'");
        target.hc_email = Utils.castView(view, R.id.hc_email, "field 'hc_email'", HorizontalCommonMenu.class);
        hc_email = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hc_updatepassword, "field 'hc_updatepassword' and method 'onViewClicked'");
        target.hc_updatepassword = Utils.castView(view, R.id.hc_updatepassword, "field 'hc_updatepassword'", HorizontalCommonMenu.class);
        hc_updatepassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkBoxGoole, "field 'checkBoxGoole' and method 'onViewClicked'");
        target.checkBoxGoole = Utils.castView(view, R.id.checkBoxGoole, "field 'checkBoxGoole'", CheckBox.class);
        checkBoxGoole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_account, "method 'onViewClicked'");
        cancelAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountSecurityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before listeners are removed. The references saved in this binding are
        // what allow detaching after the target's fields are cleared.
        target.gooleName = null;
        target.gooleName2 = null;
        target.textTitle = null;
        target.hc_email = null;
        target.hc_updatepassword = null;
        target.checkBoxGoole = null;

        gooleName.setOnClickListener(null);
        gooleName = null;
        hc_email.setOnClickListener(null);
        hc_email = null;
        hc_updatepassword.setOnClickListener(null);
        hc_updatepassword = null;
        checkBoxGoole.setOnClickListener(null);
        checkBoxGoole = null;
        cancelAccount.setOnClickListener(null);
        cancelAccount = null;
    }
}
