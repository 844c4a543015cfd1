/*
 * Bottom menu dialog with save-image and cancel options. initData binds the views through
 * ButterKnife, and onDestroyView releases them. The save option closes the dialog, then passes the
 * click to the listener set by setActionsListener. Cancel is returned as the close button id.
 */
package com.evratro.garlarel.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

public class LargeIMGDialogFm extends BaseDialogFragment {
  private static final String TAG = "LargeIMGDialogFm";
  
  @BindView(R.id.saveImgTv)
  TextView saveImgTv;
  @BindView(R.id.cancelTv)
  TextView cancelTv;
  
  Unbinder unbinder;

  View.OnClickListener actionsListener;
  public LargeIMGDialogFm() {
  }
  public void setActionsListener(View.OnClickListener actionsListener) {
    this.actionsListener = actionsListener;
  }
  
  @Override
  public int getContentViewResId() {
    return R.layout.dialog_bigimg_menu;
  }
  
  @Override
  public View initData(View contentView) {
    unbinder = ButterKnife.bind(this, contentView);
    saveImgTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Dismiss comes first, so the listener runs while the dialog is already closing. With no
        // listener set, the tap only closes the dialog.
        dismiss();
        if(actionsListener != null){
          actionsListener.onClick(v);
        }
      }
    });
    return contentView;
  }
  
  @Override
  public void onDestroyView() {
    // unbinder stays null if initData never ran, and then unbind is skipped.
    if(unbinder != null){
      unbinder.unbind();
    }
    super.onDestroyView();
  }
  
  @Override
  public int getCloseBtnId() {
    return R.id.cancelTv;
  }
  
  @Override
  public String getLocation() {
    return "BOTTM";
  }
}
