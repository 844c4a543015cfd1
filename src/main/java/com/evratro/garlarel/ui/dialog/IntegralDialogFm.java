/*
 * Shows a centered dialog with a number and an optional title, and dismisses it by itself after a
 * delay. Callers must set the number and title before showing, because initData reads them once
 * when the content view is built. Both show overloads post one delayed message to a Handler on the
 * calling thread's looper, and its callback calls dismiss.
 */
package com.evratro.garlarel.ui.dialog;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

public class IntegralDialogFm extends BaseDialogFragment {

    private static final String TAG = "IntegralDialogFm";

    Handler handler;
    private int num;        //需要显示的数字
    private String title;        //需要显示的标题

    private TextView mNumTv, mTitleTv;


    @Override
    public View initData(View view) {
        mNumTv = view.findViewById(R.id.num_tv);
        mTitleTv = view.findViewById(R.id.title_tv);
        // num defaults to 0, so a dialog shown without setTextNum displays 0.
        mNumTv.setText(String.valueOf(num));
        // With a null or empty title, the layout's own title text stays.
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
        return view;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_integral_show_anim;
    }


    public void setTextNum(int num) {
        this.num = num;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    /**
     * Shows the dialog only while the activity is neither destroyed nor finishing. When the delay
     * ends, it dismisses unless the activity has been destroyed by then. Exceptions from showing
     * or dismissing are swallowed, so a failed show gives no sign.
     */
    public void show(final FragmentActivity activity, long delayMillis) {
        try {
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                show(activity.getSupportFragmentManager(), TAG);
                Handler handler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        try {
                            if (!activity.isDestroyed()) {
                                dismiss();
                            }
                        }catch (Exception e){
                        }
                        return false;
                    }
                });
                // The callback ignores the message's what value. With delayMillis 3000, the dialog
                // closes about three seconds after show.
                handler.sendEmptyMessageDelayed(1, delayMillis);
            }
        }catch (Exception e){
        }

    }
    /**
     * Adds the dialog through a transaction committed with state loss allowed, so it can be shown
     * after the host has saved its state. Unlike the activity overload, it does not check whether
     * the host is alive.
     */
    public void show(final FragmentManager manager, final String tag, long delayMillis) {
            FragmentTransaction ft = manager.beginTransaction();
            Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    try {
                        // ft holds the transaction begun above. Exceptions from dismiss are
                        // printed rather than propagated.
                        if (ft != null) {
                            dismiss();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return false;
                }
            });
            handler.sendEmptyMessageDelayed(1, delayMillis);
            ft.add(this, tag);
            ft.commitAllowingStateLoss();

    }

}
