/*
 * Plain Serializable holder for a topic's profile, with a type, id, name, brief, background image,
 * icon, follower and participant counts and a subscribe flag, each with a getter and a setter. It
 * contains no logic. Because it is Serializable, it can be put into a Bundle or Intent as a whole
 * object.
 */
package com.evratro.garlarel.ui.circles.response;

import java.io.Serializable;

public class ConversationProResp implements Serializable {

    private String type;
    /**
     * Stored as a String, unlike the int id in ConversationBean, so values from the two classes
     * must be converted before they are compared.
     */
    private String id;
    private String topic_name;
    private String topic_brief;
    private String topic_bgimg;
    private String topic_icon;
    private int topic_follower_num;
    private int topic_participant_num;
    /**
     * A true boolean here, whereas ConversationBean stores is_subscribe as an int. Code that
     * copies between the two must map 1 to true.
     */
    private boolean is_subscribe;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public String getTopic_brief() {
        return topic_brief;
    }

    public void setTopic_brief(String topic_brief) {
        this.topic_brief = topic_brief;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_bgimg() {
        return topic_bgimg;
    }

    public void setTopic_bgimg(String topic_bgimg) {
        this.topic_bgimg = topic_bgimg;
    }

    public String getTopic_icon() {
        return topic_icon;
    }

    public void setTopic_icon(String topic_icon) {
        this.topic_icon = topic_icon;
    }

    public int getTopic_follower_num() {
        return topic_follower_num;
    }

    public void setTopic_follower_num(int topic_follower_num) {
        this.topic_follower_num = topic_follower_num;
    }

    public int getTopic_participant_num() {
        return topic_participant_num;
    }

    public void setTopic_participant_num(int topic_participant_num) {
        this.topic_participant_num = topic_participant_num;
    }
}
