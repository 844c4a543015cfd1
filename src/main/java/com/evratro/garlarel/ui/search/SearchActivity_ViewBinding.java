/*
 * Attaches SearchActivity's search field and clear button fields to views found under a source
 * view. Clicks on the search text and the delete icon go to onViewClicked, which tells them apart
 * by view id. unbind clears the fields and both listeners.
 */
package com.evratro.garlarel.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldebex.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View searchTvView;

  private View deleteImgView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so the activity content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.clearImg = Utils.findRequiredViewAsType(source, R.id.clear_img, "field 'clearImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchTvView = view;
    // Debounced clicks pass the clicked view through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // delete_img is looked up through com.evratro.garlarel.R, while the other views use
    // com.eldebex.R. Each view is required, so a missing id throws at bind time.
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.delete_img, "method 'onViewClicked'");
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clean-up makes a repeat unbind throw.
    this.target = null;

    target.searchEdit = null;
    target.clearImg = null;

    searchTvView.setOnClickListener(null);
    searchTvView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
  }
}
