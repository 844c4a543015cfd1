package com.evratro.garlarel.ui.msg.bean;

/**
 * Posted on EventBus when ChatActivity closes: the chat's id and the text of its newest message.
 */
public class NewMessageEvent {
    private int id;
    private String lastMessage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }
}
