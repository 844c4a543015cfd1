/*
 * Holds a topic's summary for lists and profile lookups: an int id, name, images, follower and
 * participant counts, a status and four 0/1 flags. It travels between Android components as a
 * Parcelable, with writeToParcel and the Parcel constructor using the same eleven-field order.
 * equals identifies a topic purely by its id.
 */
package com.evratro.garlarel.ui.circles.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ConversationBean implements Parcelable {
    private int id;
    private String topic_name;  //话题名字
    private String topic_bgimg; //话题背景
    private String topic_icon;  //图标
    private int topic_follower_num;  //关注数
    private int topic_participant_num;  // 参与人数
    private int topic_status;
    private int is_like;  //是否点赞
    private int is_subscribe;
    private int is_follow; //  是否已经关注过
    private int is_collect;


    /**
     * A bean equals another ConversationBean with the same int id, and names, counts and flags are
     * ignored. A refreshed copy of a topic with changed counts therefore still equals the old one,
     * which lets List.indexOf or contains locate it.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ConversationBean && ((ConversationBean) obj).getId() == id;
    }


    /**
     * Only the value 1 counts as followed, so 0 or any other number returns false. The raw int is
     * still available through getIs_follow.
     */
    public boolean is_follow() {
        return is_follow==1;
    }

    public int getTopic_status() {
        return topic_status;
    }

    public void setTopic_status(int topic_status) {
        this.topic_status = topic_status;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    /**
     * The no-argument constructor keeps the class buildable when empty, for example by Gson or by
     * callers that fill it through setters, alongside the Parcel constructor.
     */
    public ConversationBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eleven fields, mixing ints and strings. The Parcel constructor must read them in
     * this exact sequence, because a Parcel stores only values, not field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.topic_name);
        dest.writeString(this.topic_bgimg);
        dest.writeString(this.topic_icon);
        dest.writeInt(this.topic_follower_num);
        dest.writeInt(this.topic_participant_num);
        dest.writeInt(this.topic_status);
        dest.writeInt(this.is_like);
        dest.writeInt(this.is_subscribe);
        dest.writeInt(this.is_follow);
        dest.writeInt(this.is_collect);
    }

    /**
     * Restores the fields in writeToParcel order and is invoked through CREATOR.createFromParcel.
     */
    protected ConversationBean(Parcel in) {
        this.id = in.readInt();
        this.topic_name = in.readString();
        this.topic_bgimg = in.readString();
        this.topic_icon = in.readString();
        this.topic_follower_num = in.readInt();
        this.topic_participant_num = in.readInt();
        this.topic_status = in.readInt();
        this.is_like = in.readInt();
        this.is_subscribe = in.readInt();
        this.is_follow = in.readInt();
        this.is_collect = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel, for example when a
     * topic or a list of topics is passed in an Intent. newArray supplies typed arrays of the
     * requested size.
     */
    public static final Creator<ConversationBean> CREATOR = new Creator<ConversationBean>() {
        @Override
        public ConversationBean createFromParcel(Parcel source) {
            return new ConversationBean(source);
        }

        @Override
        public ConversationBean[] newArray(int size) {
            return new ConversationBean[size];
        }
    };
}
