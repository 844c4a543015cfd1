package com.evratro.garlarel.ui.personal.bean;

/**
 * The user's profile as the profile screen shows it (user/my-information, and the reply of the
 * profile edits). sex is "1" for male and "2" for female.
 */
public class UserSettingBean {
    private String nickname;
    private String brief_introduction;
    private String sex;
    private String user_avatar;

    public String getNickname() {
        return nickname;
    }

    public String getBrief_introduction() {
        return brief_introduction;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_avatar() {
        return user_avatar;
    }
}
