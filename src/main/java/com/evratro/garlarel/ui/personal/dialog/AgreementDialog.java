/*
 * Shows a non-cancellable agreement dialog built from dialog_agreement and centred on screen.
 * BaseDialogFragment drives it through getContentViewResId, initData, resize, getLocation and
 * getCloseBtnId. The only user action is the button, which passes imagPath to
 * RegisterSuccessListener.continuenformationI and then dismisses.
 */
package com.evratro.garlarel.ui.personal.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

public class AgreementDialog extends BaseDialogFragment {
    private String imagPath;
    private Context mContext;
    private RegisterSuccessListener updataListener;




    /**
     * setCancelable(false) keeps back presses and outside touches from dismissing the dialog, so
     * the user closes it through the button.
     */
    public AgreementDialog(Context mContext, RegisterSuccessListener listener ){
        this.updataListener=listener;
        this.mContext=mContext;
        this.setCancelable(false);
    }

    @Override
    public View initData(View v) {
        final Button updata_button=v.findViewById(R.id.updata_button);

        updata_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updataListener.continuenformationI(imagPath);

                dismiss();
            }
        });


        return v;
    }

    @Override
    public void resize() {
        // The width is the window width less 5 dp converted by Utils.dipToPx; for example, 1080 px
        // and 15 px give 1065 px, and the height wraps the content.
        FrameLayout.LayoutParams params = new  FrameLayout.LayoutParams(Utils.getWindowWidth(getContext())-Utils.dipToPx(getContext(),5.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        getView().setLayoutParams(params);
    }



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public int getCloseBtnId() {

        return 0;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }
    public interface RegisterSuccessListener {
        void cancel(String imagPath);
        void continuenformationI(String imagPath);

    }
}
