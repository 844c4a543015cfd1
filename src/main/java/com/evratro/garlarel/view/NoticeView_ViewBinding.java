/*
 * Sets the ten view fields of a NoticeView from its inflated layout and clears them again.
 * ButterKnife.bind(view) constructs it and returns it as the Unbinder that NoticeView keeps and
 * calls on detach.
 */
package com.evratro.garlarel.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.garlarel.R;

/**
 * Looks up each field by id in the inflated view. findRequiredViewAsType throws if an id is
 * missing or has another type. scoreATv, scoreBTv and typeTv take their ids from com.eldebex.R,
 * so the layout must use those ids.
 */
public class NoticeView_ViewBinding implements Unbinder {
  private NoticeView target;

  /**
   * Searches the view itself for the ids, which fits NoticeView because its layout is inflated
   * straight into it.
   */
  public NoticeView_ViewBinding(NoticeView target) {
    this(target, target);
  }

  public NoticeView_ViewBinding(NoticeView target, View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", ImageView.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.typeIv, "field 'typeIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.teamAnameTv = Utils.findRequiredViewAsType(source, R.id.teamAnameTv, "field 'teamAnameTv'", FocusedTextView.class);
    target.teamBnameTv = Utils.findRequiredViewAsType(source, R.id.teamBnameTv, "field 'teamBnameTv'", FocusedTextView.class);
    target.msgParentRl = Utils.findRequiredViewAsType(source, R.id.msgParentRl, "field 'msgParentRl'", RelativeLayout.class);
    target.scoreATv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.scoreATv, "field 'scoreATv'", TextView.class);
    target.scoreBTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.scoreBTv, "field 'scoreBTv'", TextView.class);
    target.personNameTv = Utils.findRequiredViewAsType(source, R.id.personNameTv, "field 'personNameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, com.eldebex.R.id.typeTv, "field 'typeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.typeIv = null;
    target.timeTv = null;
    target.teamAnameTv = null;
    target.teamBnameTv = null;
    target.msgParentRl = null;
    target.scoreATv = null;
    target.scoreBTv = null;
    target.personNameTv = null;
    target.typeTv = null;
  }
}
