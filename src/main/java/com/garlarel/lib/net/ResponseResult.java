package com.garlarel.lib.net;

/**
 * 接口返回的统一结构：ret 为返回码，msg 为提示，data 为数据
 */
public class ResponseResult<T> {
    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * ret 0 is success (the converter already turns any other ret into an ApiException).
     */
    public boolean isSuccess() {
        return ret == 0;
    }
}
