/*
 * Unchecked error carrying a failed envelope's ret, msg and detail, thrown by the converter so
 * that callers can read the code and both texts.
 */
package com.garlarel.lib.net.interceptor.exception;

/**
 * 接口返回的业务错误：errorCode 为返回的 ret，message 为 msg，detailMsg 为 detail
 */
public class ApiException extends RuntimeException {
    private int errorCode;
    private String detailMsg;

    public ApiException(int errorCode, String message, String detailMsg) {
        super(message);
        this.errorCode = errorCode;
        this.detailMsg = detailMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDetailMsg() {
        return detailMsg;
    }
}
