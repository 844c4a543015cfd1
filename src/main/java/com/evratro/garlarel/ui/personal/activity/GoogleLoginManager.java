/*
 * Wraps Google Sign-In behind one lazily created instance. It builds sign-in options that request
 * an ID token and the email address, launches the sign-in intent with a request code the caller
 * chooses, and turns the returned intent into a success or error callback. Callers must pass their
 * onActivityResult data to the onActivityResult here with the same request code. The client and
 * the intent are built on first use and reused afterwards. Sign-out reports success at once when
 * the Play Store app is not detected.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;

public class GoogleLoginManager {
    private static final String TAG = GoogleLoginManager.class.getSimpleName();

    private static GoogleLoginManager googleLoginManager;
    /**
     * Client ID passed to requestIdToken. The ID token in the returned account is requested for
     * this ID.
     */
    private String clientID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
    private GoogleSignInOptions gso;
    private GoogleSignInClient mGoogleSignInClient;
    private Intent signInIntent;

    /**
     * Created on first call and shared by every later caller.
     */
    public static GoogleLoginManager getInstance() {
        if (googleLoginManager == null) {
            googleLoginManager = new GoogleLoginManager();
        }
        return googleLoginManager;
    }

    /**
     * 初始化google回调参数
     */
    public void initGoogle(Activity activity) {
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientID)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        signInIntent = mGoogleSignInClient.getSignInIntent();
    }


    /**
     * google登录
     */
    public void login(Activity activity, int requestCode) {

        // Both branches launch the same sign-in intent. When the Play Store is not detected, the
        // only difference is the warning toast first.
        if (!isGooglePlayInstalled(activity)) {
            ToastUtil.show(LgTools.getString("Alert_NotInstalledGooglePlay", "您未安装google\u00a0play"), 0);
            if (mGoogleSignInClient == null || signInIntent == null) {
                initGoogle(activity);
            }
            activity.startActivityForResult(signInIntent, requestCode);
            return;
        }

        // The client and intent are built only when missing, so the ones created with the first
        // activity are reused for later logins.
        if (mGoogleSignInClient == null || signInIntent == null) {
            initGoogle(activity);
        }
        activity.startActivityForResult(signInIntent, requestCode);
    }

    /**
     * 判断是否安装Google Play
     */
    public static boolean isGooglePlayInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean isInstalled = false;
        try {
            // Looks up the Play Store package. A missing package returns false, and so does an
            // installed one whose label is exactly "Market".
            PackageInfo packageInfo = pm.getPackageInfo("com.android.vending",
                    PackageManager.GET_ACTIVITIES);
            String label = (String) packageInfo.applicationInfo.loadLabel(pm);
            isInstalled = label != null && !label.equals("Market");
            return isInstalled;
        } catch (PackageManager.NameNotFoundException e) {
            return isInstalled;
        }
    }

    /**
     * Acts only when the incoming request code matches the expected one. Otherwise the listener is
     * not called at all.
     */
    public void onActivityResult(int requestCode, Intent data, int requestCode_, OnLoginSuccessListener listener) {
        if (requestCode == requestCode_) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task, listener);
        }
    }

    /**
     * 登录成功回调
     */
    public interface OnLoginSuccessListener {
        public void onSuccessResult(GoogleSignInAccount account);

        public void onError();
    }

    private static void handleSignInResult(Task<GoogleSignInAccount> completedTask, OnLoginSuccessListener listener) {
        try {
            // getResult rethrows any sign-in failure as ApiException. Every failure reaches
            // onError without its status code.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Log.e(TAG, "google sign-in succeeded");
            listener.onSuccessResult(account);

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.

            e.printStackTrace();
            listener.onError();
        }
    }

    /**
     * 注销登录回调
     */
    public interface OnGoogleSignOutListener {
        public void onSignOutSuccess();
    }


    public void GoogleSingOut(Activity activity, OnGoogleSignOutListener mListener) {
        // Without the Play Store, sign-out is reported as done without contacting Google.
        if (!isGooglePlayInstalled(activity)) {
            mListener.onSignOutSuccess();
            return;
        }
        if (mGoogleSignInClient == null) {
            initGoogle(activity);
        }
        // gso is already set here, because initGoogle sets it together with the client. The client
        // is rebuilt for the activity passed in.
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        // The completion listener is tied to the activity, so Tasks drops the callback if that
        // activity stops before sign-out finishes.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // 注销完成后的UI更新
                        mListener.onSignOutSuccess();
                    }
                });
    }


}
