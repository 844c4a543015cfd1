/*
 * Serializable holder for one team's profile: ids and names, order_id, three count fields, country
 * and ground details, up_time, description, honor, match_count and a follow flag. Every field is
 * private with a get/set pair except match_count, which is public and has no accessors.
 */
package com.garlarel.lib.bean.gamedetail;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization writes the whole object without
 * custom handling.
 */
public class GetTeamInfoBean implements Serializable {
    /**
     * Numeric fields default to 0 and String fields to null until they are set, so callers reading
     * names or text must allow for null.
     */
    private int team_id;

    private String team_english_name;
    private String com_name;
    private int order_id;
    private int win_count;
    private int bal_count;
    private int lose_count;
    private String contry_name;
    private String contry_city;
    private String ground_name;
    /**
     * The capacity is kept as text and is never parsed here, so whatever string was set comes back
     * unchanged.
     */
    private String ground_capacity;
    private String up_time;
    private String description;
    private String honor;
    /**
     * match_count is read and written directly as a field, unlike its neighbours.
     */
    public int match_count;
    /**
     * The follow state is an int, not a boolean; the class gives no meaning to particular values
     * and stores whatever the setter receives.
     */
    private int is_follow;


    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }




    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public String getTeam_english_name() {
        return team_english_name;
    }

    public void setTeam_english_name(String team_english_name) {
        this.team_english_name = team_english_name;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getWin_count() {
        return win_count;
    }

    public void setWin_count(int win_count) {
        this.win_count = win_count;
    }

    public int getBal_count() {
        return bal_count;
    }

    public void setBal_count(int bal_count) {
        this.bal_count = bal_count;
    }

    public int getLose_count() {
        return lose_count;
    }

    public void setLose_count(int lose_count) {
        this.lose_count = lose_count;
    }

    public String getContry_name() {
        return contry_name;
    }

    public void setContry_name(String contry_name) {
        this.contry_name = contry_name;
    }

    public String getContry_city() {
        return contry_city;
    }

    public void setContry_city(String contry_city) {
        this.contry_city = contry_city;
    }

    public String getGround_name() {
        return ground_name;
    }

    public void setGround_name(String ground_name) {
        this.ground_name = ground_name;
    }

    public String getGround_capacity() {
        return ground_capacity;
    }

    public void setGround_capacity(String ground_capacity) {
        this.ground_capacity = ground_capacity;
    }

    public String getUp_time() {
        return up_time;
    }

    public void setUp_time(String up_time) {
        this.up_time = up_time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

}
