package com.evratro.garlarel.ui.personal.bean;

/**
 * One user on the privacy (blacklist) list: who they are and whether they are still blocked.
 */
public class PrivacyListBean {
    private int user_id;
    private String nickname = "";
    private String brief_introduction = "";
    private String user_avatar = "";
    private boolean is_blacklist;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBrief_introduction() {
        return brief_introduction;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public boolean isIs_blacklist() {
        return is_blacklist;
    }
}
