/*
 * Unchecked error the converter throws when a response body is empty or only whitespace.
 */
package com.garlarel.lib.net.interceptor.exception;

/**
 * 服务器没有返回内容，按成功处理（结果为 null）
 */
public class NoDataExceptionException extends RuntimeException {
    public NoDataExceptionException() {
        super("服务器没有返回数据");
    }
}
