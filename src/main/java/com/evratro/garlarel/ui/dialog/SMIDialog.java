/*
 * Drives a one-key phone-number login through PhoneNumberAuthHelper from one shared, lazily
 * created instance. initSMI must run first: it takes the current activity, builds an
 * SMITokenListener around the caller's ListerBack and starts the environment check.
 * SMITokenListener, SMICloseClickListener and this class share the static helper and write IsSIM
 * and token back here. showView then asks the helper for a login token, with results arriving
 * through the same listener.
 */
package com.evratro.garlarel.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Surface;
import android.widget.TextView;

import com.garlarel.lib.utils.UIUtils;
import com.evratro.mvpbase.ActivityManager;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

public class SMIDialog {
    /**
     * Created on the first getInstance call; the null check is repeated inside the class lock so
     * concurrent first calls build one object.
     */
    private static SMIDialog Instance;
    private static final int SERVICE_TYPE_AUTH = 1;
    private static final int SERVICE_TYPE_LOGIN = 2;
    static String Tag = "SMIDialog";
    private int mScreenHeightDp;
    private int mScreenWidthDp;
    private TextView mRetTV;
    private Activity mActivity;
    /**
     * Static so the listener classes in this package can close the login page; it is null until
     * toInit runs.
     */
    static PhoneNumberAuthHelper mAlicomAuthHelper;
    private TextView switchTV;
    /**
     * Set to true by SMITokenListener when the environment check succeeds.
     */
    Boolean IsSIM = false;
    private Context mContext;
    String token;
    TokenResultListener mTokenListener;

    public static SMIDialog getInstance() {
        if (Instance == null) {
            synchronized (SMIDialog.class) {
                if (Instance == null) {
                    Instance = new SMIDialog();
                }
            }
        }
        return Instance;
    }

    /**
     * SCREEN_ORIENTATION_BEHIND is swapped for the activity's requested orientation, and any
     * portrait orientation forces rotation to ROTATION_180. Only when rotation ends up
     * ROTATION_180 are the dp sizes stored; otherwise the fields keep their previous values.
     */
    private void updateScreenSize(int currentOrientation) {
        int screenHeightDp = UIUtils.px2dp(mContext, UIUtils.getPhoneHeightPixels(mContext));
        int screenWidthDp = UIUtils.px2dp(mContext, UIUtils.getPhoneWidthPixels(mContext));
        int rotation = mActivity.getDisplay().getRotation();
        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            currentOrientation = mActivity.getRequestedOrientation();
        }
        // portrait orientations are treated as ROTATION_180
        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                currentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT ||
                currentOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotation = Surface.ROTATION_180;
        }
        if (rotation == Surface.ROTATION_180) {
            mScreenWidthDp = screenWidthDp;
            mScreenHeightDp = screenHeightDp;
        }
    }

    public void initSMI(ListerBack listerBack) {
        toInit(listerBack);
    }

    public void LoginIN(String token, ListerBack listerBack) {
    }

    public void configLoginTokenPortDialog() {
    }

    public void showView() {
        configLoginTokenPortDialog();
        // Needs initSMI first, since mAlicomAuthHelper and mContext are set only in toInit.
        mAlicomAuthHelper.getLoginToken(mContext, 5000);
    }

    /**
     * Checks the one-key login environment; SMITokenListener reports the result to listerBack.
     */
    private void toInit(ListerBack listerBack) {
        // The context is the activity current at init time, and the helper is bound to it together
        // with the new token listener.
        mActivity = ActivityManager.getInstance().currentActivity();
        mContext = mActivity;
        mTokenListener = new SMITokenListener(this, listerBack);
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mTokenListener);
        mAlicomAuthHelper.checkEnvAvailable(SERVICE_TYPE_LOGIN);
    }

    public interface ListerBack {
        void opneLoginActivity();

        void hideProgres();

        void showToast(String mes);

        void backSMIState(SMIDialog mSMIDialog, Boolean state);
    }

}
