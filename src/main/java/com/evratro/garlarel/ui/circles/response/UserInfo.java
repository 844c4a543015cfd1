/*
 * Holds a user's profile: display strings, an id, follower and like counts, per-type content
 * counts, and two flags that describe the viewer's relation to this user. The object can be
 * written into a Parcel and rebuilt from one. writeToParcel and the Parcel constructor must walk
 * the same fixed sequence of fields.
 */
package com.evratro.garlarel.ui.circles.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *     desc   : 用户信息
 * </pre>
 */
public class UserInfo implements Parcelable {

    /**
     * String fields start as "" so a freshly constructed instance returns empty text, not null. A
     * setter or a parcel read can still put null in.
     */
    private String nickname = "";
    private String user_avatar = "";
    private String background_img = "";
    private String brief_introduction = "";
    /**
     * All int counters default to 0 until set or read from a parcel.
     */
    private int user_id;
    private int fans;
    private int follower;
    private int like;
    private int article_count;//文章
    private int post_count;//帖子
    private int comments_count;//评论
    private int fan_circle_count;//粉圈

    public UserInfo() {
    }

    /**
     * Reads in exactly the sequence writeToParcel writes. A field added to one method must be
     * added at the same position in the other, or every later value shifts.
     */
    protected UserInfo(Parcel in) {
        user_id = in.readInt();
        nickname = in.readString();
        user_avatar = in.readString();
        background_img = in.readString();
        fans = in.readInt();
        follower = in.readInt();
        like = in.readInt();
        brief_introduction = in.readString();
        // Each flag travels as a single byte; any non-zero byte reads as true.
        is_self = in.readByte() != 0;
        is_follower = in.readByte() != 0;
        article_count = in.readInt();
        post_count = in.readInt();
        comments_count = in.readInt();
        fan_circle_count = in.readInt();
    }

    private boolean is_self;//本人查看本人
    private boolean is_follower;//本人查看他人时是否已关注

    public int getArticle_count() {
        return article_count;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public int getPost_count() {
        return post_count;
    }

    public void setPost_count(int post_count) {
        this.post_count = post_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public int getFan_circle_count() {
        return fan_circle_count;
    }

    public void setFan_circle_count(int fan_circle_count) {
        this.fan_circle_count = fan_circle_count;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public void setBrief_introduction(String brief_introduction) {
        this.brief_introduction = brief_introduction;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollower() {
        return follower;
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getBrief_introduction() {
        return brief_introduction;
    }

    public boolean isIs_self() {
        return is_self;
    }

    public void setIs_self(boolean is_self) {
        this.is_self = is_self;
    }

    public boolean isIs_follower() {
        return is_follower;
    }

    public void setIs_follower(boolean is_follower) {
        this.is_follower = is_follower;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: user_id, nickname, user_avatar, background_img, fans, follower, like,
        // brief_introduction, the two flags, then article_count, post_count, comments_count and
        // fan_circle_count. The Parcel constructor must read the same
        // sequence.
        dest.writeInt(user_id);
        dest.writeString(nickname);
        dest.writeString(user_avatar);
        dest.writeString(background_img);
        dest.writeInt(fans);
        dest.writeInt(follower);
        dest.writeInt(like);
        dest.writeString(brief_introduction);
        // Writes true as 1 and false as 0, which the Parcel constructor turns back into booleans
        // with a != 0 test.
        dest.writeByte((byte) (is_self ? 1 : 0));
        dest.writeByte((byte) (is_follower ? 1 : 0));
        dest.writeInt(article_count);
        dest.writeInt(post_count);
        dest.writeInt(comments_count);
        dest.writeInt(fan_circle_count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a UserInfo through the Parcel constructor; newArray supplies typed arrays for
     * callers that read arrays of users.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
