/*
 * Fills the three view fields of BigImageFragment from its inflated layout by id, and sets them
 * back to null on unbind.
 */
package com.evratro.garlarel.ui.home.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratro.libbaseview.glide.sunfusheng.progress.CircleProgressView;
import com.evratro.garlarel.R;

import pl.droidsonroids.gif.GifImageView;

public class BigImageFragment_ViewBinding implements Unbinder {
  private BigImageFragment target;

  public BigImageFragment_ViewBinding(BigImageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type. The quoted
    // text only labels that error.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.pv_pic, "field 'mIvPic'", ImageLoadPhotoView.class);
    target.mGifPic = Utils.findRequiredViewAsType(source, R.id.gif_pic, "field 'mGifPic'", GifImageView.class);
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'mCircleProgressView'", CircleProgressView.class);
  }

  @Override
  public void unbind() {
    BigImageFragment target = this.target;
    // A second unbind throws because the first one cleared target. The nulled fields are why the
    // fragment's callbacks check for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mGifPic = null;
    target.mCircleProgressView = null;
  }
}
