/*
 * Describes a single circle or topic entry, including its type, numeric id, icon, name, counts,
 * owning community id and several 0/1 status flags. It can be filled by Gson from two alternative
 * key sets and travels as a Parcelable. equals identifies an entry by id and type together, and
 * match filters entries by a regular expression over the name. The Parcel write and read methods
 * list all thirteen fields in the same order.
 */
package com.evratro.garlarel.ui.circles.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Pattern;

public class CommunityCirBean implements Parcelable {

    /**
     * 话题
     */
    public static final String TOPIC = "topic";
    /**
     * 圈子
     */
    public static final String CIRCLE = "circle";

    /**
     * equals compares this string together with id. For example, id 5 with type "topic" and id 5
     * with type "circle" are two unequal beans.
     */
    private String type;
    private int id;

    /**
     * Gson reads this field from the JSON key "icon" or, if that is absent, "circle_icon", so both
     * payload shapes fill the same field. On output Gson writes "icon".
     */
    @SerializedName(value = "icon", alternate = "circle_icon")
    private String circle_icon;

    private int circle_sort;

    @SerializedName(value = "name", alternate = "circle_name")
    private String circle_name;

    /**
     * The same fallback rule applies to the counts: post_num and follower_num are the primary
     * keys, and the circle_-prefixed keys are also accepted.
     */
    @SerializedName(value = "post_num", alternate = "circle_post_num")
    private int circle_post_num;
    @SerializedName(value = "follower_num", alternate = "circle_follower_num")
    private int circle_follower_num;
    private String community_id;

    private String circle_brief;

    /**
     * The flags use 1 for "set". Is_like, is_follow and is_collect compare with 1, so 0, 2 or any
     * other value reads as false. is_subscribe has no boolean helper.
     */
    private int is_like;

    private int is_subscribe;

    private int is_follow;

    private int is_collect;

    public CommunityCirBean() {
    }

    /**
     * Checks instanceof first, so unrelated objects and null return false. A null type matches
     * only another null type.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CommunityCirBean){
            CommunityCirBean bean = (CommunityCirBean)obj;
            return bean.getId() == id && (type == null ? bean.getType() == null : type.equals(bean.getType()));
        }else {
            return false;
        }
    }

    /**
     * Uses find, so the pattern may match anywhere inside circle_name; for example, "ball" matches
     * "football club". circle_name must be non-null, because Pattern.matcher rejects null input.
     */
    public boolean match(Pattern pattern){
        return pattern.matcher(circle_name).find();
    }

    public int getCircle_sort() {
        return circle_sort;
    }

    public void setCircle_sort(int circle_sort) {
        this.circle_sort = circle_sort;
    }

    public int getIs_like() {
        return is_like;
    }

    public boolean Is_like() {
        return is_like == 1;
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

    public boolean is_follow() {
        return is_follow == 1;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public boolean is_collect() {
        return is_collect == 1;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCircle_icon() {
        return circle_icon;
    }

    public void setCircle_icon(String circle_icon) {
        this.circle_icon = circle_icon;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public int getCircle_post_num() {
        return circle_post_num;
    }

    public void setCircle_post_num(int circle_post_num) {
        this.circle_post_num = circle_post_num;
    }

    public int getCircle_follower_num() {
        return circle_follower_num;
    }

    public void setCircle_follower_num(int circle_follower_num) {
        this.circle_follower_num = circle_follower_num;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getCircle_brief() {
        return circle_brief;
    }

    public void setCircle_brief(String circle_brief) {
        this.circle_brief = circle_brief;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Interleaves strings and ints in a fixed sequence that the Parcel constructor below repeats
     * field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeInt(this.id);
        dest.writeString(this.circle_icon);
        dest.writeInt(this.circle_sort);
        dest.writeString(this.circle_name);
        dest.writeInt(this.circle_post_num);
        dest.writeInt(this.circle_follower_num);
        dest.writeString(this.community_id);
        dest.writeString(this.circle_brief);
        dest.writeInt(this.is_like);
        dest.writeInt(this.is_subscribe);
        dest.writeInt(this.is_follow);
        dest.writeInt(this.is_collect);
    }

    /**
     * Restores all thirteen fields in writeToParcel order. Adding a field means inserting it at
     * the same position on both sides.
     */
    protected CommunityCirBean(Parcel in) {
        this.type = in.readString();
        this.id = in.readInt();
        this.circle_icon = in.readString();
        this.circle_sort = in.readInt();
        this.circle_name = in.readString();
        this.circle_post_num = in.readInt();
        this.circle_follower_num = in.readInt();
        this.community_id = in.readString();
        this.circle_brief = in.readString();
        this.is_like = in.readInt();
        this.is_subscribe = in.readInt();
        this.is_follow = in.readInt();
        this.is_collect = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, including the typed child list
     * read by CommunityBean.
     */
    public static final Creator<CommunityCirBean> CREATOR = new Creator<CommunityCirBean>() {
        @Override
        public CommunityCirBean createFromParcel(Parcel source) {
            return new CommunityCirBean(source);
        }

        @Override
        public CommunityCirBean[] newArray(int size) {
            return new CommunityCirBean[size];
        }
    };
}
