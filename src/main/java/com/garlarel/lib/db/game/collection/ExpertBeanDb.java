/*
 * Holds one expert row as public fields with getters and setters. The field initialisers give a
 * no-argument instance a null id, zero counts and empty strings rather than null ones.
 */
package com.garlarel.lib.db.game.collection;

/**
 * 专家实体
 */
public class ExpertBeanDb {
    /**
     * Boxed so it can stay null, unlike the primitive counts below.
     */
    public Long id = null;
    public int user_id = 0;
    public String username = "";
    public String user_avatar = "";//头像
    public int sale_plan_num = 0;//方案
    public int fans = 0;//粉丝

    /**
     * Relies on the field initialisers, so no string starts as null.
     */
    public ExpertBeanDb() {
    }

    /**
     * Assigns every argument as given, so a null username or user_avatar replaces the empty
     * default.
     */
    public ExpertBeanDb(Long id, int user_id, String username, String user_avatar, int sale_plan_num, int fans) {
        this.id = id;
        this.user_id = user_id;
        this.username = username;
        this.user_avatar = user_avatar;
        this.sale_plan_num = sale_plan_num;
        this.fans = fans;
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

    public int getSale_plan_num() {
        return sale_plan_num;
    }

    public void setSale_plan_num(int sale_plan_num) {
        this.sale_plan_num = sale_plan_num;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }
}
