/*
 * Connects CourseMainFragment to its layout: it finds five views by id, stores the time label and
 * the schedule radio button in the fragment's fields, and sends clicks from all five to
 * onViewClicked through debounced listeners. The views are kept so unbind can later remove the
 * listeners and clear the fragment's fields.
 */
package com.evratro.garlarel.ui.course.rank.viewpager;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldebex.R;

public class CourseMainFragment_ViewBinding implements Unbinder {
    private CourseMainFragment target;

    private View view7f0a027e;
    private View view7f0a027f;
    private View view7f0a0819;
    private View view7f0a0195;
    private View view7f0a0ab9;

    public CourseMainFragment_ViewBinding(final CourseMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not the expected class, so a layout change that drops or retypes these views
        // fails at bind time.
        view = Utils.findRequiredView(source, R.id.cousre_time_tv, "field 'cousreTimeTv' and method 'onViewClicked'");
        target.cousreTimeTv = Utils.castView(view, R.id.cousre_time_tv, "field 'cousreTimeTv'", TextView.class);
        view7f0a027e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.cousre_tv, "field 'cousreTv' and method 'onViewClicked'");
        target.cousreTv = Utils.castView(view, com.evratro.garlarel.R.id.cousre_tv, "field 'cousreTv'", RadioButton.class);
        view7f0a027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three page buttons are only click targets, so they are not stored in the fragment.
        view = Utils.findRequiredView(source, R.id.points_tv, "method 'onViewClicked'");
        view7f0a0819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.castrol_tv, "method 'onViewClicked'");
        view7f0a0195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.team_tv, "method 'onViewClicked'");
        view7f0a0ab9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CourseMainFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cousreTimeTv = null;
        target.cousreTv = null;

        // Removing each listener stops the views from keeping a reference to the fragment once it
        // is unbound.
        view7f0a027e.setOnClickListener(null);
        view7f0a027e = null;
        view7f0a027f.setOnClickListener(null);
        view7f0a027f = null;
        view7f0a0819.setOnClickListener(null);
        view7f0a0819 = null;
        view7f0a0195.setOnClickListener(null);
        view7f0a0195 = null;
        view7f0a0ab9.setOnClickListener(null);
        view7f0a0ab9 = null;
    }
}
