/*
 * Connects a PushSettingsActivity to the views of its layout. The two-argument constructor looks
 * up each required view under the given root, casts it to the field's type and stores it on the
 * activity. For clickable views it also attaches a debouncing listener that sends every click to
 * the activity's single onViewClicked(View) handler, which tells the views apart by the View it
 * receives. The private view fields keep those clickable views so that unbind can later detach
 * their listeners. unbind may run only once; after it, every bound field on the activity is null.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.h5.R;
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu;

public class PushSettingsActivity_ViewBinding implements Unbinder {
  private PushSettingsActivity target;

  /**
   * Each of these nine fields holds one view that got a click listener, so unbind can remove it.
   * textTitle, fangan_ll, fangan_tv and havetoLogin get no listener and so have no such field.
   */
  private View view7f0a075b;

  private View view7f0a0160;

  private View view7f0a00e8;

  private View view7f0a03ef;

  private View view7f0a0134;

  private View view7f0a079e;

  private View view7f0a039d;

  private View view7f0a09ab;

  private View view7f0a05d1;

  /**
   * Binds against the window's whole decor view, so the activity's content view must already be
   * set; otherwise the required lookups throw.
   */
  public PushSettingsActivity_ViewBinding(PushSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings passed to Utils name the field and method, and they appear only in the
   * exception Utils throws when an id is missing or the view has the wrong type. So the layout
   * must contain every id used here.
   */
  public PushSettingsActivity_ViewBinding(final PushSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // The ids come from several R classes (com.eldebex, this module, com.garlarel.h5,
    // com.nn.guide), but all are searched in the same source tree.
    view = Utils.findRequiredView(source, com.eldebex.R.id.notification, "field 'notification' and method 'onViewClicked'");
    target.notification = Utils.castView(view, com.eldebex.R.id.notification, "field 'notification'", HorizontalCommonMenu.class);
    view7f0a075b = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.breaking_news, "field 'breaking_news' and method 'onViewClicked'");
    target.breaking_news = Utils.castView(view, com.evratro.garlarel.R.id.breaking_news, "field 'breaking_news'", CheckBox.class);
    view7f0a0160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.assistant, "field 'assistant' and method 'onViewClicked'");
    target.assistant = Utils.castView(view, com.evratro.garlarel.R.id.assistant, "field 'assistant'", CheckBox.class);
    view7f0a00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.football, "field 'football' and method 'onViewClicked'");
    target.football = Utils.castView(view, com.evratro.garlarel.R.id.football, "field 'football'", HorizontalCommonMenu.class);
    view7f0a03ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.basketball, "field 'basketball' and method 'onViewClicked'");
    target.basketball = Utils.castView(view, com.evratro.garlarel.R.id.basketball, "field 'basketball'", HorizontalCommonMenu.class);
    view7f0a0134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.other_competitions, "field 'other_competitions' and method 'onViewClicked'");
    target.other_competitions = Utils.castView(view, com.evratro.garlarel.R.id.other_competitions, "field 'other_competitions'", HorizontalCommonMenu.class);
    view7f0a079e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.fangan, "field 'fangan' and method 'onViewClicked'");
    target.fangan = Utils.castView(view, com.evratro.garlarel.R.id.fangan, "field 'fangan'", CheckBox.class);
    view7f0a039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only looked up; the activity reads or changes them itself, and nothing
    // here reacts to their clicks.
    target.fangan_ll = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.fangan_ll, "field 'fangan_ll'", LinearLayout.class);
    target.fangan_tv = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.fangan_tv, "field 'fangan_tv'", TextView.class);
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.severPush, "field 'severPush' and method 'onViewClicked'");
    target.severPush = Utils.castView(view, com.evratro.garlarel.R.id.severPush, "field 'severPush'", CheckBox.class);
    view7f0a09ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.havetoLogin = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.havetoLogin, "field 'havetoLogin'", LinearLayout.class);
    // The back view is bound only for its click. The activity keeps no field for it, so the field
    // on this binding is the only reference kept here.
    view = Utils.findRequiredView(source, com.nn.guide.R.id.layoutBack, "method 'onViewClicked'");
    view7f0a05d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second call throws here instead of working on views that
    // were already nulled.
    PushSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.notification = null;
    target.breaking_news = null;
    target.assistant = null;
    target.football = null;
    target.basketball = null;
    target.other_competitions = null;
    target.fangan = null;
    target.fangan_ll = null;
    target.fangan_tv = null;
    target.severPush = null;
    target.havetoLogin = null;

    // Each anonymous listener holds the final target, so removing the listeners stops the views
    // from keeping the activity reachable.
    view7f0a075b.setOnClickListener(null);
    view7f0a075b = null;
    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
    view7f0a03ef.setOnClickListener(null);
    view7f0a03ef = null;
    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
    view7f0a079e.setOnClickListener(null);
    view7f0a079e = null;
    view7f0a039d.setOnClickListener(null);
    view7f0a039d = null;
    view7f0a09ab.setOnClickListener(null);
    view7f0a09ab = null;
    view7f0a05d1.setOnClickListener(null);
    view7f0a05d1 = null;
  }
}
