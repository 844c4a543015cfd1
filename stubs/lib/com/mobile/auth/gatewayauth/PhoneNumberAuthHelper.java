/* Stand-in for com.mobile.auth.gatewayauth.PhoneNumberAuthHelper of the Aliyun phone-number one-key login SDK, not served by any registry here. */
package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * There is no carrier gateway here, so this helper never grants a token: every check or token
 * request answers onTokenFailed with code "600007" (no SIM card), and the app falls back to its
 * own code login. Besides quitLoginPage (which the app calls), it has the SDK's entry points
 * getInstance, checkEnvAvailable and getLoginToken, so SMIDialog's flow can be filled in against it.
 */
public class PhoneNumberAuthHelper {
    private static final String FAILED = "{\"code\":\"600007\",\"msg\":\"no SIM card\"}";

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** Answers onTokenFailed: no environment for one-key login. */
    public void checkEnvAvailable(int serviceType) {
        fail();
    }

    /** Answers onTokenFailed: no token without a carrier gateway. */
    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    /** No login page is ever shown, so there is nothing to close. */
    public void quitLoginPage() {
    }

    private void fail() {
        if (listener != null) {
            listener.onTokenFailed(FAILED);
        }
    }
}
