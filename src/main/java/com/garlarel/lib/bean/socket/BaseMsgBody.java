/*
 * Carries one socket message record with sender, target, command, media and timing fields, plus a
 * JSON text body in message_content. toPushMsgEventBean parses that JSON into a PushMsgEvent with
 * Gson and posts it as a sticky EventBus event. A subscriber that registers later can therefore
 * still get the last such event. Only a fixed set of type values is posted; any other type is
 * parsed and then dropped.
 */
package com.garlarel.lib.bean.socket;

import com.google.gson.Gson;
import com.garlarel.lib.event.PushMsgEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing MessageImpl gives this class its command constants unqualified.
 */
public class BaseMsgBody implements MessageImpl{
    private int id;
    private String user_type;
    private int user_id;
    private int dst_id;  //目标id
    private int cmd;
    private int media;
    private String message_content;
    private int send_time;
    private int received_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getDst_id() {
        return dst_id;
    }

    public void setDst_id(int dst_id) {
        this.dst_id = dst_id;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getMedia() {
        return media;
    }

    public void setMedia(int media) {
        this.media = media;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public int getSend_time() {
        return send_time;
    }

    public void setSend_time(int send_time) {
        this.send_time = send_time;
    }

    public int getReceived_time() {
        return received_time;
    }

    public void setReceived_time(int received_time) {
        this.received_time = received_time;
    }

    /**
     * The event is chosen by the type parsed from the JSON, not by cmd. For example, content whose
     * type is 5 is posted, while content whose type is 6 produces no event at all.
     */
    public void toPushMsgEventBean() {
        String data = getMessage_content();
        PushMsgEvent pushMsgEvent = new Gson().fromJson(data, PushMsgEvent.class);
        int type = pushMsgEvent.getType();
        if(type == 4 ||type == 5 ||type == 7 ||type == 8){
            // A sticky post keeps this event as the latest PushMsgEvent on the default bus,
            // replacing any earlier sticky one of that class.
            EventBus.getDefault().postSticky(pushMsgEvent);
        }
    }
}
