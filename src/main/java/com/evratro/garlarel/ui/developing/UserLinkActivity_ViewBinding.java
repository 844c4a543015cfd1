/*
 * Fills UserLinkActivity's three view fields and clears them on unbind; a second unbind throws.
 */
package com.evratro.garlarel.ui.developing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlarel.h5.R;

public class UserLinkActivity_ViewBinding implements Unbinder {
  private UserLinkActivity target;

  public UserLinkActivity_ViewBinding(UserLinkActivity target) {
    // Looks the views up in the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserLinkActivity_ViewBinding(UserLinkActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type. textTitle's id comes from the h5 module's
    // R, the other two from this app's R.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.img_link = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.img_link, "field 'img_link'", ImageView.class);
    target.textview = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.textview, "field 'textview'", TextView.class); 
  }

  @Override
  public void unbind() {
    UserLinkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.img_link = null;
    target.textview = null;
  }
}
