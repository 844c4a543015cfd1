/*
 * Unchecked error holding a code and the raw body text when a response is not the expected
 * envelope.
 */
package com.garlarel.lib.net.interceptor.exception;

/**
 * 服务器返回的内容不是约定的结构
 */
public class ServerResponseException extends RuntimeException {
    public int mErrorCode;

    public ServerResponseException(int errorCode, String message) {
        super(message);
        this.mErrorCode = errorCode;
    }
}
