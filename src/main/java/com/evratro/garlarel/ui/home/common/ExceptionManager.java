/*
 * Turns the two local error codes into fixed Chinese messages, and passes any other code's msg
 * through unchanged, null included.
 */
package com.evratro.garlarel.ui.home.common;

public class ExceptionManager {

    /**
     * 返回数据为空
     */
    public static final int CODE_RESULT_NULL = -500;

    /**
     * 解析数据异常
     */
    public static final int CODE_DATA_ERROR = -501;


    /**
     * 已知错误码换成对应提示，其余原样返回 msg
     */
    public static String handlerException(int code,String msg){
        switch (code)  {
            case CODE_RESULT_NULL:
                msg = "返回数据为空";
                break;

            case CODE_DATA_ERROR:
                msg = "解析数据异常";
                break;

            // For code 404, for example, the caller's msg comes back as is.
            default:
                break;
        }

        return msg;
    }
}
