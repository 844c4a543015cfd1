/*
 * Tournament filter entry for a list adapter, made of plain fields with getters and setters.
 * getItemType lets a multi-item adapter pick the row layout from type. Apart from the icon getter,
 * which turns null into an empty string, the accessors only read or write fields. The class is
 * Serializable, so every non-static field is part of its serialized form.
 */
package com.garlarel.lib.bean.database;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * @Description 赛事过滤实体类
 */
public class FilteringBean implements Serializable, MultiItemEntity {
    /**
     * Type value 0. Since type also defaults to 0, a new bean reports ITEM_FOOTER from getItemType
     * until setType changes it.
     */
    public static final int ITEM_FOOTER = 0;
    public int ID;

    public boolean isExpand;//是否展开二级内容
    public int position;//所在Item的位置

    public int type;

    public String com_name;

    public int tournament_stage_id;
    public String tournament_icon;
    public boolean is_hot;
    public int sort;
    public int is_special;

    public boolean is_checked;
    public int area_id;
    public int area_pid;
    /**
     * Starts true, unlike the other boolean fields, which default to false.
     */
    public boolean btnStatus = true;
    /**
     * country_name and country_images start as empty strings, so they are non-null unless a setter
     * passes null.
     */
    public String country_name = "";
    public String country_images = "";
    public int match_count = 0;
    public int league_type;

    public int getMatch_count() {
        return match_count;
    }

    public void setMatch_count(int match_count) {
        this.match_count = match_count;
    }

    public int getLeague_type() {
        return league_type;
    }

    public void setLeague_type(int league_type) {
        this.league_type = league_type;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCountry_images() {
        return country_images;
    }

    public void setCountry_images(String country_images) {
        this.country_images = country_images;
    }

    public boolean isBtnStatus() {
        return btnStatus;
    }

    public void setBtnStatus(boolean btnStatus) {
        this.btnStatus = btnStatus;
    }


    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getArea_pid() {
        return area_pid;
    }

    public void setArea_pid(int area_pid) {
        this.area_pid = area_pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * Returns the same value as getType; a multi-item adapter from the chad library uses it as the
     * view type, so changing type changes which layout the row gets.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public int getTournament_stage_id() {
        return tournament_stage_id;
    }

    public void setTournament_stage_id(int tournament_stage_id) {
        this.tournament_stage_id = tournament_stage_id;
    }

    /**
     * Returns an empty string in place of null, so callers can use the result without a null
     * check; the field itself may still hold null.
     */
    public String getTournament_icon() {
        return tournament_icon == null ? "" : tournament_icon;
    }

    public void setTournament_icon(String tournament_icon) {
        this.tournament_icon = tournament_icon;
    }

    public boolean isIs_hot() {
        return is_hot;
    }

    public void setIs_hot(boolean is_hot) {
        this.is_hot = is_hot;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIs_special() {
        return is_special;
    }

    public void setIs_special(int is_special) {
        this.is_special = is_special;
    }


    public boolean isIs_checked() {
        return is_checked;
    }

    public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
    }

    /**
     * Prints the identity, layout and tournament fields; btnStatus, country_name, country_images,
     * match_count and league_type are not part of the output.
     */
    @Override
    public String toString() {
        return "FilteringBean{" +
                "ID=" + ID +
                ", position=" + position +
                ", isExpand=" + isExpand +
                ", type=" + type +
                ", com_name='" + com_name + '\'' +
                ", tournament_stage_id=" + tournament_stage_id +
                ", tournament_icon='" + tournament_icon + '\'' +
                ", is_hot=" + is_hot +
                ", sort=" + sort +
                ", is_special=" + is_special +
                ", is_checked=" + is_checked +
                ", area_id=" + area_id +
                ", area_pid=" + area_pid +
                '}';
    }
}
