/*
 * Holds one circle search result: its id, icon address, sort id, name, post count, follower count
 * and follow flag, each behind a plain getter and setter. The field names match the keys listed in
 * the comment below. The search adapter reads these fields to fill a row. After a successful
 * follow or unfollow it flips the flag and changes the follower count on the same object.
 */
package com.evratro.garlarel.ui.search.fragment.circle;

public class CircleBean {

    /**
     * "circle_icon":云图片地址,
     * "circle_sort":分组id序列号1,
     * "circle_name":圈名称,
     * "circle_post_num":圈帖子数量,
     * "circle_follower_num":圈粉丝数量
     */

    private int id;
    private String circle_icon;
    private int circle_sort;
    private String circle_name;
    private int circle_post_num;
    private int circle_follower_num;
    /**
     * This is a boxed Boolean, so it can hold null as well as true or false. The adapter unboxes
     * it directly when it binds a row and when it toggles the follow state.
     */
    private Boolean is_follow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCircle_icon() {
        return circle_icon;
    }

    public void setCircle_icon(String circle_icon) {
        this.circle_icon = circle_icon;
    }

    public int getCircle_sort() {
        return circle_sort;
    }

    public void setCircle_sort(int circle_sort) {
        this.circle_sort = circle_sort;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public int getCircle_post_num() {
        return circle_post_num;
    }

    public void setCircle_post_num(int circle_post_num) {
        this.circle_post_num = circle_post_num;
    }

    public int getCircle_follower_num() {
        return circle_follower_num;
    }

    public void setCircle_follower_num(int circle_follower_num) {
        this.circle_follower_num = circle_follower_num;
    }

    public Boolean getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(Boolean is_follow) {
        this.is_follow = is_follow;
    }
}
