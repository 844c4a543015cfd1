/*
 * Callback pair for dialogs that report a confirm or a cancel choice.
 */
package com.evratro.garlarel.ui.dialog;

import android.app.Dialog;

public interface DialogOnClickListener {
    void onCancel(Dialog dialog);

    void onConfirm(Dialog dialog);
}
