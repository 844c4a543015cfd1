package com.evratro.garlarel.ui.ballgame.chatball;

/**
 * 描述：聊球新消息数 (红点), posted by the match detail screen to itself
 */
public class ChatNewMsgEvent {

    private int msgNum;

    public ChatNewMsgEvent(int msgNum) {
        this.msgNum = msgNum;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }
}
