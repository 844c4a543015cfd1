/*
 * Stores one set of push options: an id, four boolean switches and an open_number count. Each
 * boolean starts false until its setter runs.
 */
package com.evratro.garlarel.ui.personal.bean;

public class PushSettingBean {
    private String id;
    /**
     * push_all sits beside push_news, push_comments and push_plan with no logic here tying them
     * together. Turning push_all off does not clear the others.
     */
    private boolean push_all;
    private boolean push_news;
    private boolean push_comments;
    private int open_number;
    private boolean push_plan;

    public boolean isPush_plan() {
        return push_plan;
    }

    public void setPush_plan(boolean push_plan) {
        this.push_plan = push_plan;
    }

    public int getOpen_numbe() {
        return open_number;
    }

    public void setOpen_numbe() {
        this.open_number = open_number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPush_all() {
        return push_all;
    }

    public void setPush_all(boolean push_all) {
        this.push_all = push_all;
    }

    public boolean isPush_news() {
        return push_news;
    }

    public void setPush_news(boolean push_news) {
        this.push_news = push_news;
    }

    public boolean isPush_comments() {
        return push_comments;
    }

    public void setPush_comments(boolean push_comments) {
        this.push_comments = push_comments;
    }
}
