/*
 * Non-cancelable centered dialog telling a logged-out user how many points they get, with a login
 * button and a close icon. The four-argument constructor supplies the context, id, points text and
 * type. A restored instance built by the no-argument constructor closes itself in onCreate. When
 * an EventEntity with code 101 is delivered on the main thread, songjifen sends a daily give
 * request through IntegralUpTools using the stored id and type, and the dialog is dismissed.
 * show(activity, delay) also dismisses it on a timer.
 */
package com.evratro.garlarel.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.bean.IntegralStatus;
import com.evratro.garlarel.ui.personal.presenter.IntegralUpTools;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.view.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralNotLoginDialog extends BaseDialogFragment {

    private static final String TAG = "IntegralNotLoginDialog";

    /**
     * Sent as the id in the daily give request. It stays 0 when the no-argument constructor was
     * used.
     */
    private int mId = 0;
    private Context mContext;
    private String mType;
    /**
     * Shown with a leading plus, so "5" appears as "+5". A null value would appear as "+null".
     */
    private String integral ;
    private TextView num_tv;
    private RegisterSuccessListener updataListener;

    public IntegralNotLoginDialog(Context mContext, int id, String integral, String mType) {
        this.mContext = mContext;
        this.mId = id;
        this.integral =integral;
        this.mType = mType;
        // Back presses and outside taps can't close it, so it closes through the close icon, the
        // code 101 event or the show timer.
        setCancelable(false);
    }

    public IntegralNotLoginDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the system restores has no context, points or timer of its own, so it closes.
        if (mContext == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View initData(View contentView) {
        TextView num_tv=contentView.findViewById(R.id.num_tv);
        num_tv.setText("+"+integral);
        // The click casts mContext to BaseActivity, so the dialog must be built with a
        // BaseActivity context or the tap throws ClassCastException.
        contentView.findViewById(com.eldebex.R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) mContext).isLoginToLoginUI();
            }
        });
        contentView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return contentView;
    }




    public void songjifen() {
        // Sends the request with the constructor's id and type. A successful result is read but
        // not used, and failures are ignored.
        IntegralUpTools.integralDailyGive(2, mId, mType, new IntegralUpTools.HttpDailyGiveListener() {

            @Override
            public void onSuccess(ResponseResult<IntegralStatus> netResult) {
                if (netResult != null && netResult.isSuccess()) {
                    IntegralStatus integralStatus = netResult.getData();

                }
            }

            @Override
            public void onFailure(int netCode, String msg) {


            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCom(EventEntity event) {
        Log.d(TAG, "onEventBusCom: EventEntityIntegralNotLoginDialog");
        LogUtil.i("homeFragment", "onEvent EventEntity: ");
        // Returns early only when the fragment is both detached and being removed.
        if (isDetached() && isRemoving()) {
            return;
        }
        // Code 101 starts the asynchronous request and closes the dialog at once without waiting
        // for the reply. Any other code only logs.
        if(event.getCode()==101){
            songjifen();
            dismiss();
        }
    }


    @Override
    public int getContentViewResId() {
        return R.layout.dialog_integral_notlogin;
    }

    public interface RegisterSuccessListener {
        void continuenformationI(String userName);
        void cancel(String password);
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public void resize() {

        // Width is the window width minus Utils.dipToPx(5.0F), and height wraps the content.
        FrameLayout.LayoutParams linearParam = new FrameLayout.LayoutParams(
                Utils.getWindowWidth(getContext()) - Utils.dipToPx(getContext(), 5.0F),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // getView must be non-null here, so resize works only once the content view exists.
        getView().setLayoutParams(linearParam);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Shows the dialog only while the activity is alive, then dismisses it after delayMillis
     * unless the activity has been destroyed. Exceptions are swallowed, so a failed show gives no
     * sign.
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
                handler.sendEmptyMessageDelayed(1, delayMillis);
            }
        }catch (Exception e){
        }

    }
}
