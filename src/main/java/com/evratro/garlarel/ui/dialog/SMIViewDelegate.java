/*
 * Custom view delegate for the auth SDK's login page: once its view exists, btn_close gets an
 * SMICloseClickListener, which reaches the dialog through this delegate.
 */
package com.evratro.garlarel.ui.dialog;

import android.view.View;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.evratro.garlarel.R;

class SMIViewDelegate extends AbstractPnsViewDelegate {
    final SMIDialog dialog;

    SMIViewDelegate(SMIDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onViewCreated(View view) {
        findViewById(R.id.btn_close).setOnClickListener(new SMICloseClickListener(this));
    }
}
