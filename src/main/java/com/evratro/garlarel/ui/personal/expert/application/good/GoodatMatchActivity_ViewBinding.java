/*
 * Fills the activity's five view fields with required views found under a root view, and clears
 * them again on unbind.
 */
package com.evratro.garlarel.ui.personal.expert.application.good;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.h5.R;

public class GoodatMatchActivity_ViewBinding implements Unbinder {
  private GoodatMatchActivity target;

  public GoodatMatchActivity_ViewBinding(GoodatMatchActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GoodatMatchActivity_ViewBinding(GoodatMatchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has a
    // different type, and names the field in the message. The ids here come from two different R
    // classes.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.selected_tv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.selected_tv, "field 'selected_tv'", TextView.class);
    target.botton_rv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.botton_rv, "field 'botton_rv'", RecyclerView.class);
    target.eliminate = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.eliminate, "field 'eliminate'", TextView.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodatMatchActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.selected_tv = null;
    target.botton_rv = null;
    target.eliminate = null;
    target.right_text = null;
  }
}
