/*
 * Read-only data for a circle post row: convertPost reads its nickname, avatar, content, counts,
 * time and first image. The string getters return "" instead of null, and getImgs returns an empty
 * list instead of null, so callers can use the results without null checks. is_follow is the only
 * field with a setter.
 */
package com.evratro.garlarel.ui.home.newlist.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A circle post row of the channel feed (ItemBean type 1).
 */
public class PostBean {
    private int id;
    private int user_id;
    private String nickname;
    private String user_avatar;
    private String title;
    private String content;
    private String keyword;
    private int post_type;
    private int comment_num;
    private int like_num;
    private long add_time;
    /**
     * 0 means not followed; setFollow shows the follow box only then.
     */
    private int is_follow;
    private List<Img> imgs;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public int getPost_type() {
        return post_type;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public long getAdd_time() {
        return add_time;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public List<Img> getImgs() {
        // When imgs is null, a new empty list is returned on each call, so adding to the result
        // does not change this bean.
        return imgs == null ? new ArrayList<Img>() : imgs;
    }

    public static class Img {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
