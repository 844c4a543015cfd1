/*
 * Looks up the title bar, editor and image grid in the activity's view tree and assigns them to
 * its fields, failing if a required view is missing. The one-argument constructor uses the
 * window's decor view as the root. unbind nulls the fields and the target, and a second call
 * throws.
 */
package com.evratro.garlarel.ui.find;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nn.guide.R;
import com.evratro.garlarel.view.NImagesRecycleView;
import com.evratro.garlarel.view.SWHCEditor;
import com.evratro.garlarel.view.titleBar.TitleBar;

public class FanNewsEditActivity_ViewBinding implements Unbinder {
  private FanNewsEditActivity target;

  public FanNewsEditActivity_ViewBinding(FanNewsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FanNewsEditActivity_ViewBinding(FanNewsEditActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.contentEt = Utils.findRequiredViewAsType(source, com.eldebex.R.id.contentEt, "field 'contentEt'", SWHCEditor.class);
    target.imgsRv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.imgsRv, "field 'imgsRv'", NImagesRecycleView.class);
  }

  @Override
  public void unbind() {
    FanNewsEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.contentEt = null;
    target.imgsRv = null;
  }
}
