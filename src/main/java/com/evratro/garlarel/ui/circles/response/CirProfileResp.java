/*
 * Response model for a circle or topic page header. Only type, follower_num and is_follow have
 * setters, so the other fields keep whatever values the object was created or parsed with.
 */
package com.evratro.garlarel.ui.circles.response;

/**
 * Header of a circle or topic page (content/profile). is_follow is 1 when the user follows it.
 */
public class CirProfileResp {

    private String type;
    private String name;
    private String icon;
    private String bgimg;
    private String brief;
    /**
     * These int counters start at 0 until they are set or parsed.
     */
    private int post_num;
    private int follower_num;
    private int is_follow;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBgimg() {
        return bgimg;
    }

    public String getBrief() {
        return brief;
    }

    public int getPost_num() {
        return post_num;
    }

    public int getFollower_num() {
        return follower_num;
    }

    public void setFollower_num(int follower_num) {
        this.follower_num = follower_num;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
