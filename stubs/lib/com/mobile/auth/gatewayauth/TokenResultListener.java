/* Stand-in for com.mobile.auth.gatewayauth.TokenResultListener of the Aliyun phone-number one-key login SDK, not served by any registry here. */
package com.mobile.auth.gatewayauth;

/**
 * Receives the SDK's answers as JSON strings (see model.TokenRet).
 */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
