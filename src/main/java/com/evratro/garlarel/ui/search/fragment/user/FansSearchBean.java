/*
 * Holds one user found by search. nickname and introduction read as empty strings when absent,
 * while user_avatar is returned as stored and may be null.
 */
package com.evratro.garlarel.ui.search.fragment.user;

/**
 * One user of the user search: id, name, avatar, introduction and whether it is followed.
 */
public class FansSearchBean {
    private int user_id;
    private String nickname;
    private String user_avatar;
    private String brief_introduction;
    private boolean is_follow;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getBrief_introduction() {
        return brief_introduction == null ? "" : brief_introduction;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    /**
     * The follow flag is the only field with a setter, so it is the only one that can change on
     * the object after parsing.
     */
    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }
}
