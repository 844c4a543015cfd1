/*
 * Holds one plan entry that ties an expert (user id, name, avatar) to an event through its event
 * id, main and cust team ids and match time. It also carries the play type, gold price, plan id,
 * cmp id and the time the plan was added, each with a getter and setter.
 */
package com.garlarel.lib.db.game.collection;

/**
 * 暗盘推荐实体
 *
 */
public class PlansDb {
    /**
     * The row id is a Long left null by the no-argument constructor, while every other id here is
     * an int.
     */
    public Long id;//自定义
    public int user_id;//专家ID
    public String username;//专家昵称
    public String user_avatar;//专家头像
    public int play_type;//玩法类型
    /**
     * plan_add_time is the only long among the numeric fields and match_time is an int, so the two
     * cannot be assumed to share a unit or scale.
     */
    public long plan_add_time;//方案添加时间
    public int event_id;//赛事ID
    public int gold_price;//付费阀值
    public int plan_id;//方案ID
    public int cmp_id;//暗盘ID
    public int team_main_id;//主队ID
    public int team_cust_id;//客队ID
    public int match_time;//比赛日期

    /**
     * Takes all thirteen values in field order, so argument positions must follow the
     * declarations. Several neighbours share the int type, so swapping plan_id and cmp_id, for
     * example, would still compile.
     */
    public PlansDb(Long id, int user_id, String username, String user_avatar,
                   int play_type, long plan_add_time, int event_id, int gold_price,
                   int plan_id, int cmp_id, int team_main_id, int team_cust_id, int match_time) {
        this.id = id;
        this.user_id = user_id;
        this.username = username;
        this.user_avatar = user_avatar;
        this.play_type = play_type;
        this.plan_add_time = plan_add_time;
        this.event_id = event_id;
        this.gold_price = gold_price;
        this.plan_id = plan_id;
        this.cmp_id = cmp_id;
        this.team_main_id = team_main_id;
        this.team_cust_id = team_cust_id;
        this.match_time = match_time;
    }

    /**
     * Leaves every reference field null and every number 0.
     */
    public PlansDb() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public int getPlay_type() {
        return play_type;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public long getPlan_add_time() {
        return plan_add_time;
    }

    public void setPlan_add_time(long plan_add_time) {
        this.plan_add_time = plan_add_time;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public int getGold_price() {
        return gold_price;
    }

    public void setGold_price(int gold_price) {
        this.gold_price = gold_price;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public int getCmp_id() {
        return cmp_id;
    }

    public void setCmp_id(int cmp_id) {
        this.cmp_id = cmp_id;
    }

    public int getTeam_main_id() {
        return team_main_id;
    }

    public void setTeam_main_id(int team_main_id) {
        this.team_main_id = team_main_id;
    }

    public int getTeam_cust_id() {
        return team_cust_id;
    }

    public void setTeam_cust_id(int team_cust_id) {
        this.team_cust_id = team_cust_id;
    }

    public int getMatch_time() {
        return match_time;
    }

    public void setMatch_time(int match_time) {
        this.match_time = match_time;
    }
}
