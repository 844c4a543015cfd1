/*
 * Holds one category entry, a display title and its mark. The getters and setters do no checks, so
 * either value may be null.
 */
package com.evratro.garlarel.ui.course.rank.bean;

/**
 * des:资料库球员榜/球队榜左侧的分类（如进球、助攻），mark 作为请求榜单时的参数
 */
public class CourseLeftBean {

    private String title;
    private String mark;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getTitle() {
        return title;
    }

    public String getMark() {
        return mark;
    }
}
