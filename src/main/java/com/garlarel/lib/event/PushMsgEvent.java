/*
 * Event object whose type and message come from the constructor; msg has no getter here.
 */
package com.garlarel.lib.event;

/**
 * 消息推送事件：type 表示消息类型，msg 为附带的值（如未读数）
 */
public class PushMsgEvent {
    private int type;
    private String msg;
    /**
     * The constructor does not set these three fields, so a constructed event reports 0, null and
     * 0 for them.
     */
    private int user_id;
    private String user_avatar;
    private int id;

    public PushMsgEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getId() {
        return id;
    }
}
