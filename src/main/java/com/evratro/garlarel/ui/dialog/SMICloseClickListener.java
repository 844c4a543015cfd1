/*
 * Handles the close button on the one-key login page: posts an H5LoginCallBackBean on the default
 * EventBus, closes the page, then reports failure with an empty string to the dialog's token
 * listener.
 */
package com.evratro.garlarel.ui.dialog;

import android.view.View;

import com.garlarel.h5.bean.H5LoginCallBackBean;

import org.greenrobot.eventbus.EventBus;

class SMICloseClickListener implements View.OnClickListener {
    final SMIViewDelegate delegate;


    SMICloseClickListener(SMIViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new H5LoginCallBackBean());
        SMIDialog.mAlicomAuthHelper.quitLoginPage();
        delegate.dialog.mTokenListener.onTokenFailed("");
    }
}
