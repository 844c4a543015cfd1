/*
 * Event object holding a code, a message and an untyped payload, all set once in the constructor;
 * only the code and payload have getters.
 */
package com.garlarel.lib.event;

/**
 * 通用 EventBus 事件：code 表示事件类型（100 退出登录、101 登录成功 等），express 携带数据
 */
public class EventEntity {
    private int code;
    private String msg;
    private Object express;

    public EventEntity(int code, String msg, Object express) {
        this.code = code;
        this.msg = msg;
        this.express = express;
    }

    public int getCode() {
        return code;
    }

    public Object getExpress() {
        return express;
    }
}
