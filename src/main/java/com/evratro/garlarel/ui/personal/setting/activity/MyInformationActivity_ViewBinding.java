/*
 * Connects MyInformationActivity to its layout: finds the title and the four HorizontalCommonMenu
 * rows in the given root, stores them in the activity's fields, and sends taps on the rows to
 * onViewClicked. Each clickable row is also kept here so that unbind can detach its listener and
 * clear every reference, and unbind may be called only once.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu;

public class MyInformationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind call is detected.
   */
  private MyInformationActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View view2131363001;

  private View view2131363634;

  private View view2131362869;

  private View view2131363184;

  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from the layout or the view has a
    // different type, instead of leaving a null field.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // Each row is found once as a plain View, then cast for the field and kept for unbind, because
    // it is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onViewClicked'");
    target.nickname = Utils.castView(view, R.id.nickname, "field 'nickname'", HorizontalCommonMenu.class);
    view2131363634 = view;
    // The debouncing listener drops rapid repeat taps; the raw view goes to onViewClicked, whose
    // switch chooses the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The introduction row gets a click listener too, but clicks on it go through the same
    // onViewClicked switch as the other rows.
    view = Utils.findRequiredView(source, R.id.introduction, "field 'introduction' and method 'onViewClicked'");
    target.introduction = Utils.castView(view, R.id.introduction, "field 'introduction'", HorizontalCommonMenu.class);
    view2131363184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender, "field 'gender' and method 'onViewClicked'");
    target.gender = Utils.castView(view, R.id.gender, "field 'gender'", HorizontalCommonMenu.class);
    view2131362869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headimg, "field 'headimg' and method 'onViewClicked'");
    target.headimg = Utils.castView(view, R.id.headimg, "field 'headimg'", HorizontalCommonMenu.class);
    view2131363001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInformationActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to the old layout.
    target.textTitle = null;
    target.nickname = null;
    target.introduction = null;
    target.gender = null;
    target.headimg = null;

    // Listeners are removed before the stored views are released, so none of them can call into
    // the activity after unbind.
    view2131363634.setOnClickListener(null);
    view2131363634 = null;
    view2131363184.setOnClickListener(null);
    view2131363184 = null;
    view2131362869.setOnClickListener(null);
    view2131362869 = null;
    view2131363001.setOnClickListener(null);
    view2131363001 = null;
  }
}
