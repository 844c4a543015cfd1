/*
 * Butter Knife binding for IntroductionActivity. The constructor finds the three views under a
 * root view, by default the window's decor view, and stores them in the activity's fields. It also
 * routes clicks on layoutBack and submit to titlebar and submit. unbind clears all of it once, and
 * a second call throws.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.h5.R;
import com.evratro.garlarel.view.ClearEditText;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View layoutBackView;

  private View submitView;

  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field if the id is absent or
    // the view has another type; the ids come from several R classes.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.mtextContent = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.text_content, "field 'mtextContent'", ClearEditText.class);
    target.tv_fontleng = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.tv_fontleng, "field 'tv_fontleng'", TextView.class);
    view = Utils.findRequiredView(source, com.nn.guide.R.id.layoutBack, "method 'titlebar'");
    layoutBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap cannot
    // trigger titlebar or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titlebar();
      }
    });
    view = Utils.findRequiredView(source, com.eldebex.R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    IntroductionActivity target = this.target;
    // Clearing target first makes this method usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.mtextContent = null;
    target.tv_fontleng = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
