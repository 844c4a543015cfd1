/*
 * Holds one search hit parsed from the server. The string getters turn a missing or null value
 * into an empty string, so rows can set text without null checks. id, add_time and the view,
 * comment and like counters read 0 when the server leaves them out.
 */
package com.evratro.garlarel.ui.search.bean;

/**
 * One article of a search result: its circle (relation), title, counts and author avatar.
 */
public class SearchResultBean {
    private int id;
    private String title;
    private String relation_name;
    private long add_time;
    private int view_num;
    private int comment_num;
    private int like_num;
    private String user_avatar;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getRelation_name() {
        return relation_name == null ? "" : relation_name;
    }

    public long getAdd_time() {
        return add_time;
    }

    public int getView_num() {
        return view_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getUser_avatar() {
        return user_avatar == null ? "" : user_avatar;
    }
}
