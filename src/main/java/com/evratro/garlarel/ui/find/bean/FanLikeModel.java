package com.evratro.garlarel.ui.find.bean;

import java.io.Serializable;

/**
 * One user who liked a fan-circle news item. Equal when the user id is the same, so the logged-in
 * user's entry can be removed again after an unlike.
 */
public class FanLikeModel implements Serializable {

    private String user_id;
    private String nickname;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FanLikeModel)) return false;
        String other = ((FanLikeModel) o).user_id;
        return user_id == null ? other == null : user_id.equals(other);
    }

    @Override
    public int hashCode() {
        return user_id == null ? 0 : user_id.hashCode();
    }
}
