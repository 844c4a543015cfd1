/*
 * Wires a LoginCodeActivity's views into its fields and sends clicks on eight views to the
 * activity's single onViewClicked handler. The constructor looks up each view from a source view,
 * casts it when an activity field holds it, and keeps every clickable view in a private field.
 * unbind later clears the activity fields and detaches each listener. It may run only once,
 * because the cleared target is how a repeat call is detected.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldebex.R;
import com.evratro.garlarel.view.ClearEditText;

public class LoginCodeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and a second unbind sees that
     * null and throws.
     */
    private LoginCodeActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners. The iv_back,
     * user_agreement, privacy_policy and line_layout views get no activity field, so these fields
     * are the only handle on them here.
     */
    private View view7f0904cd;
    private View view7f0905bb;
    private View view7f09056c;
    private View view7f090418;
    private View view7f09060e;
    private View view7f0905c1;
    private View view7f09055b;
    private View view7f09056f;

    /**
     * Binds against the window's decor view, so the activity's content must already be set or the
     * required lookups fail.
     */
    public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: Utils throws if the id is absent from source or the view is not of
     * the requested class, and the quoted description names the field or method in that error.
     */
    public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
        this.target = target;

        // A single local is reused for each clickable view before its reference is copied into a
        // dedicated field.
        View view;
        // Ids come from two R classes, the imported com.eldebex.R and the fully qualified
        // com.evratro.garlarel.R, and both are resolved in the same source view tree.
        target.mEtaccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtaccount'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.button_logint, "field 'mbuttonLogint' and method 'onViewClicked'");
        target.mbuttonLogint = Utils.castView(view, R.id.button_logint, "field 'mbuttonLogint'", Button.class);
        view7f0904cd = view;
        // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all its
        // instances, so a click on any of these views briefly blocks clicks on the others until
        // the flag is re-enabled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is forwarded, so onViewClicked must branch on its id to
                // tell the eight sources apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.login_account, "field 'loginAccount' and method 'onViewClicked'");
        target.loginAccount = Utils.castView(view, com.evratro.garlarel.R.id.login_account, "field 'loginAccount'", TextView.class);
        view7f0905bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.tv_verification, "field 'tv_verification' and method 'onViewClicked'");
        // The view is cast to Button, so binding throws at construction if the layout element is
        // not a Button.
        target.tv_verification = Utils.castView(view, com.evratro.garlarel.R.id.tv_verification, "field 'tv_verification'", Button.class);
        view7f09056c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", ClearEditText.class);
        target.ll_code = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.ll_code, "field 'll_code'", LinearLayout.class);
        target.ll_password = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.ll_password, "field 'll_password'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.bt_revise, "field 'bt_revise' and method 'onViewClicked'");
        target.bt_revise = Utils.castView(view, com.evratro.garlarel.R.id.bt_revise, "field 'bt_revise'", Button.class);
        view7f090418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editPasswordtow = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.editPasswordtow, "field 'editPasswordtow'", ClearEditText.class);
        target.showPassword = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.showPassword, "field 'showPassword'", ImageView.class);
        target.agreeBt = Utils.findRequiredViewAsType(source, R.id.agreeBt, "field 'agreeBt'", ImageView.class);
        target.ll_agree = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.ll_agree, "field 'll_agree'", LinearLayout.class);
        // From here on the views are only click sources; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09060e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.user_agreement, "method 'onViewClicked'");
        view7f0905c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.privacy_policy, "method 'onViewClicked'");
        view7f09055b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.line_layout, "method 'onViewClicked'");
        view7f09056f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and cleared first, so any later unbind throws instead of nulling
        // fields twice.
        LoginCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree.
        target.mEtaccount = null;
        target.mbuttonLogint = null;
        target.loginAccount = null;
        target.tv_verification = null;
        target.editPassword = null;
        target.ll_code = null;
        target.ll_password = null;
        target.title = null;
        target.bt_revise = null;
        target.editPasswordtow = null;
        target.showPassword = null;
        target.agreeBt = null;
        target.ll_agree = null;

        // Each anonymous listener captures target, so removing the listeners breaks the link from
        // the views back to the activity.
        view7f0904cd.setOnClickListener(null);
        view7f0904cd = null;
        view7f0905bb.setOnClickListener(null);
        view7f0905bb = null;
        view7f09056c.setOnClickListener(null);
        view7f09056c = null;
        view7f090418.setOnClickListener(null);
        view7f090418 = null;
        view7f09060e.setOnClickListener(null);
        view7f09060e = null;
        view7f0905c1.setOnClickListener(null);
        view7f0905c1 = null;
        view7f09055b.setOnClickListener(null);
        view7f09055b = null;
        view7f09056f.setOnClickListener(null);
        view7f09056f = null;
    }
}
