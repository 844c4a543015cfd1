/*
 * Connects SeeFeedbackActivity's annotated fields to views found under a source view. It also
 * routes clicks on the image grid to onViewClicked through a debounced listener. Each lookup
 * throws if a view is missing or has the wrong type, and ids come from several R classes. unbind
 * clears every field and the listener, and may be called only once.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.h5.R;

public class SeeFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private SeeFeedbackActivity target;

  /**
   * Kept only so unbind can detach the click listener from the grid.
   */
  private View imgsRvView;

  public SeeFeedbackActivity_ViewBinding(SeeFeedbackActivity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SeeFeedbackActivity_ViewBinding(final SeeFeedbackActivity target, View source) {
    this.target = target;

    // Plain R in this file is com.garlarel.h5.R, matching the title ids in the @BindView annotations.
    // A required view that is missing or has the wrong type throws here.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.jianyi = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.jianyi, "field 'jianyi'", TextView.class);
    target.zixun = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.zixun, "field 'zixun'", TextView.class);
    target.BUG = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.bug, "field 'BUG'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, com.necer.R.id.content, "field 'content'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, com.eldebex.R.id.phone, "field 'phone'", EditText.class);
    target.wx_img = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.wx_img, "field 'wx_img'", ImageView.class);
    View view;
    // The grid is both a field and a click target, so it is fetched once as a plain View. It is
    // cast afterwards, and the description string names both uses in any error message.
    view = Utils.findRequiredView(source, com.eldebex.R.id.imgsRv, "field 'imgsRv' and method 'onViewClicked'");
    target.imgsRv = Utils.castView(view, com.eldebex.R.id.imgsRv, "field 'imgsRv'", RecyclerView.class);
    imgsRvView = view;
    // Ignores a repeated tap until the main thread has handled the previous one, then forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSubmit = Utils.findRequiredViewAsType(source, com.eldebex.R.id.submit, "field 'mSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    SeeFeedbackActivity target = this.target;
    // A second call fails fast instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.textTitle = null;
    target.right_text = null;
    target.jianyi = null;
    target.zixun = null;
    target.BUG = null;
    target.content = null;
    target.phone = null;
    target.wx_img = null;
    target.imgsRv = null;
    target.mSubmit = null;

    // The anonymous listener captures the activity, so it is removed before the reference is
    // dropped and the view no longer reaches the activity.
    imgsRvView.setOnClickListener(null);
    imgsRvView = null;
  }
}
