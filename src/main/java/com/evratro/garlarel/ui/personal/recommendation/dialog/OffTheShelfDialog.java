/*
 * Dialog fragment that shows the dialog_offtheshelf layout centered, with one action: the tvOk
 * button dismisses it. getCloseBtnId returns 0, and initData returns the layout root unchanged
 * after attaching that listener.
 */
package com.evratro.garlarel.ui.personal.recommendation.dialog;

import android.view.View;

import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

public class OffTheShelfDialog extends BaseDialogFragment {

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_offtheshelf;
    }

    @Override
    public View initData(View view) {
        view.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }
}
