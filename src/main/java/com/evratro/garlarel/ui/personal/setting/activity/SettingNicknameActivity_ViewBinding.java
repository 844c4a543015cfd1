/*
 * Injects SettingNicknameActivity's title, nickname box and length label from the view tree. It
 * sends clicks on the back view to titlebar and on the submit view to submit, each through a
 * debouncing listener. The one-argument constructor binds against the activity's decor view.
 * unbind clears the three fields and both listeners, and it throws if called a second time.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.h5.R;
import com.evratro.garlarel.view.ClearEditText;

public class SettingNicknameActivity_ViewBinding implements Unbinder {
  private SettingNicknameActivity target;

  /**
   * Neither clickable view has a field on the activity; these two are kept only so unbind can
   * remove their listeners.
   */
  private View view7f0a05d1;

  private View view7f0a0a3e;

  public SettingNicknameActivity_ViewBinding(SettingNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingNicknameActivity_ViewBinding(final SettingNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // The nickname view must be a ClearEditText in the layout; otherwise the typed lookup throws.
    target.nickname = Utils.findRequiredViewAsType(source, com.eldebex.R.id.nickname, "field 'nickname'", ClearEditText.class);
    target.tv_fontleng = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.tv_fontleng, "field 'tv_fontleng'", TextView.class);
    view = Utils.findRequiredView(source, com.nn.guide.R.id.layoutBack, "method 'titlebar'");
    view7f0a05d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titlebar();
      }
    });
    view = Utils.findRequiredView(source, com.eldebex.R.id.submit, "method 'submit'");
    view7f0a0a3e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    SettingNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.nickname = null;
    target.tv_fontleng = null;

    // Removing the listeners drops their hold on the final target, so the views no longer keep the
    // activity reachable.
    view7f0a05d1.setOnClickListener(null);
    view7f0a05d1 = null;
    view7f0a0a3e.setOnClickListener(null);
    view7f0a0a3e = null;
  }
}
