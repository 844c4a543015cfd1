/*
 * Bottom sheet that offers two gender choices and a cancel button, with every label taken from
 * LgTools with a Chinese fallback. Tapping a choice sends "1" or "2" through
 * BackActivityFragment.onBackData and then dismisses the sheet. The base class wires the cancel
 * button through getCloseBtnId and places the sheet through the "BOTTM" location string. The
 * receiver comes from the constructor or, failing that, from the host activity during initData.
 */
package com.evratro.garlarel.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

public class GenderDialogFm extends BaseDialogFragment {

    private TextView mNan,mNv,close_tv;

    BackActivityFragment mBackFG;


    private static final String TAG = "GenderDialogFm";

    /**
     * The fragment manager needs this public no-argument constructor to re-create the fragment;
     * mBackFG then starts null.
     */
    public GenderDialogFm(){
    }

    /**
     * mBackFG receives the selected value. A sheet the system recreates takes its activity
     * instead, when that is one; otherwise a tap only closes it.
     */
    public GenderDialogFm(BackActivityFragment mBackFG){
        this.mBackFG = mBackFG;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_gender;
    }

    @Override
    public String getLocation() {
        return "BOTTM";
    }

    @Override
    public int getCloseBtnId() {
        return R.id.close_tv;
    }

    @Override
    public View initData(View view) {

        // The activity is used only as a fallback, so a receiver passed to the constructor takes
        // priority.
        if (mBackFG == null && getActivity() instanceof BackActivityFragment) {
            mBackFG = (BackActivityFragment) getActivity();
        }
        mNan = view.findViewById(R.id.nan);
        mNv = view.findViewById(R.id.nv);
        mNan.setText(LgTools.getString("ME_MyInfo_Gender_Male","男"));
        mNv.setText(LgTools.getString("ME_MyInfo_Gender_Female","女"));
        close_tv = view.findViewById(R.id.close_tv);
        close_tv.setText(LgTools.getString("MT_Cancel","取消"));

        mNan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackFG != null) {
                    // The choice labeled by ME_MyInfo_Gender_Male sends "1", and the one labeled
                    // by ME_MyInfo_Gender_Female sends "2".
                    mBackFG.onBackData("1");
                }
                dismiss();
            }
        });
        mNv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackFG != null) {
                    mBackFG.onBackData("2");
                }
                dismiss();
            }
        });
       return view;
    }
}
