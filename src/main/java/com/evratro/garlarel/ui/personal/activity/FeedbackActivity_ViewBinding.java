/*
 * Binds FeedbackActivity's view fields by id and routes clicks on the three category tabs, the
 * picture grid and the submit button to onViewClicked. The constructor fills every field and keeps
 * each clickable view, so unbind can later detach its listener. unbind then nulls the fields and
 * the target, and it can run only once.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlarel.h5.R;
import com.evratro.garlarel.view.ClearEditText;

/**
 * Holds the target and the clickable views from binding until unbind.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View jianyiView;
  private View zixunView;
  private View bugView;
  private View imgsRvView;
  private View submitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Looks views up in the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the given field description if the id is missing or the
    // view has another type.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.jianyi, "field 'jianyi' and method 'onViewClicked'");
    target.jianyi = Utils.castView(view, com.evratro.garlarel.R.id.jianyi, "field 'jianyi'", TextView.class);
    jianyiView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a burst of taps on
    // a tab reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.zixun, "field 'zixun' and method 'onViewClicked'");
    target.zixun = Utils.castView(view, com.evratro.garlarel.R.id.zixun, "field 'zixun'", TextView.class);
    zixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evratro.garlarel.R.id.bug, "field 'BUG' and method 'onViewClicked'");
    target.BUG = Utils.castView(view, com.evratro.garlarel.R.id.bug, "field 'BUG'", TextView.class);
    bugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, com.necer.R.id.content, "field 'content'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, com.eldebex.R.id.phone, "field 'phone'", ClearEditText.class);
    target.wx_img = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.wx_img, "field 'wx_img'", ImageView.class);
    // The grid also gets a listener, but onViewClicked has no case for its id, so clicks on it
    // change nothing.
    view = Utils.findRequiredView(source, com.eldebex.R.id.imgsRv, "field 'imgsRv' and method 'onViewClicked'");
    target.imgsRv = Utils.castView(view, com.eldebex.R.id.imgsRv, "field 'imgsRv'", RecyclerView.class);
    imgsRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFabulous = Utils.findRequiredViewAsType(source, com.evratro.garlarel.R.id.fabulous, "field 'mFabulous'", TextView.class);
    // Submit has no field, so only its view is kept, for unbind to clear its listener.
    view = Utils.findRequiredView(source, com.eldebex.R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mFabulous = null;

    // Detaching the listeners drops the views' references to the activity through their click
    // callbacks.
    jianyiView.setOnClickListener(null);
    jianyiView = null;
    zixunView.setOnClickListener(null);
    zixunView = null;
    bugView.setOnClickListener(null);
    bugView = null;
    imgsRvView.setOnClickListener(null);
    imgsRvView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
