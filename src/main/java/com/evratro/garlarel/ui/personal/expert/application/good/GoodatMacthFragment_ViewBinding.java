package com.evratro.garlarel.ui.personal.expert.application.good;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldebex.R;

/**
 * Binds the fragment's list by id. findRequiredViewAsType throws if the view is missing or has the
 * wrong type.
 */
public class GoodatMacthFragment_ViewBinding implements Unbinder {
  private GoodatMacthFragment target;

  public GoodatMacthFragment_ViewBinding(GoodatMacthFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodatMacthFragment target = this.target;
    // Unbinding is allowed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
