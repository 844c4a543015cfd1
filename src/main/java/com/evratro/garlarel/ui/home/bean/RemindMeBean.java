package com.evratro.garlarel.ui.home.bean;

/**
 * 提醒我 setting of a conversation: whether reminding is on and the message_tips value.
 */
public class RemindMeBean {
    private boolean status;
    private int message_tips;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getMessage_tips() {
        return message_tips;
    }

    public void setMessage_tips(int message_tips) {
        this.message_tips = message_tips;
    }
}
