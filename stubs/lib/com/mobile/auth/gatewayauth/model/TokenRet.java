/* Stand-in for com.mobile.auth.gatewayauth.model.TokenRet of the Aliyun phone-number one-key login SDK, not served by any registry here. */
package com.mobile.auth.gatewayauth.model;

/**
 * The JSON answer handed to TokenResultListener, read with fastjson: a result code (for example
 * "600000" token granted, "600024" environment usable, "600007" no SIM card) and the token.
 */
public class TokenRet {
    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
