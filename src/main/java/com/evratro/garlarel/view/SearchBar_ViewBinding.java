/*
 * Assigns each bound view of a SearchBar into its field when constructed and nulls those fields on
 * unbind, which can succeed only once per instance.
 */
package com.evratro.garlarel.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

/**
 * Fills SearchBar's fields from the view tree. Each lookup throws if the id is absent or the view
 * has another type. searchTv's id comes from the com.eldebex R class.
 */
public class SearchBar_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private SearchBar target;

  public SearchBar_ViewBinding(SearchBar target) {
    // Searches the bar's own view tree, which holds the bound views because SearchBar inflates its
    // layout into itself.
    this(target, target);
  }

  public SearchBar_ViewBinding(SearchBar target, View source) {
    this.target = target;

    target.leftAction = Utils.findRequiredViewAsType(source, R.id.left_action, "field 'leftAction'", ImageView.class);
    target.inputSearchEdittext = Utils.findRequiredViewAsType(source, R.id.input_search_edittext, "field 'inputSearchEdittext'", EditText.class);
    // clickv is declared as a plain View, so it is looked up without a type check.
    target.clickv = Utils.findRequiredView(source, R.id.clickv, "field 'clickv'");
    target.deleteInput = Utils.findRequiredViewAsType(source, R.id.delete_input, "field 'deleteInput'", ImageView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.search_tv, "field 'searchTv'", TextView.class);
    target.searchiconTv = Utils.findRequiredViewAsType(source, R.id.searchicon_tv, "field 'searchiconTv'", TextView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchBar target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners already attached to these views stay on them; after this, SearchBar methods that
    // touch these fields dereference null.
    target.leftAction = null;
    target.inputSearchEdittext = null;
    target.clickv = null;
    target.deleteInput = null;
    target.searchTv = null;
    target.searchiconTv = null;
    target.searchRl = null;
  }
}
