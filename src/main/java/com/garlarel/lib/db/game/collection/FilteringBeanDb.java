/*
 * Holds one row of a filter list: a tournament stage id, icon, name, match count, row type and
 * checked flag, plus a nullable row id. The two setData overloads refresh only stage id, match
 * count, type and checked state, either from a FilteringBean or from plain values. They leave id,
 * name and icon as they were.
 */
package com.garlarel.lib.db.game.collection;

import com.garlarel.lib.bean.database.FilteringBean;

/**
 * 筛选控件
 */

public class FilteringBeanDb {
    /**
     * Default row type, so every new instance has type 0 unless the full constructor or setData
     * sets another.
     */
    public static final int ITEM_FOOTER = 0;
    private Long id = null;
    private int tournament_stage_id;//比赛ID
    private String tournament_icon;//比赛图标
    private String com_name;//联赛国家
    /**
     * match_count starts at 0 and type at ITEM_FOOTER, while tournament_icon and com_name start
     * null.
     */
    private int match_count = 0;//比赛场数
    private int type = ITEM_FOOTER;//区分为 条目or内容
    private boolean checke;//是否被选择

    public FilteringBeanDb() {
    }

    public FilteringBeanDb(Long id, String com_name, int tournament_stage_id, String tournament_icon, int match_count, int type, boolean checke) {
        this.id = id;
        this.com_name = com_name;
        this.tournament_stage_id = tournament_stage_id;
        this.tournament_icon = tournament_icon;
        this.match_count = match_count;
        this.type = type;
        this.checke = checke;
    }

    /**
     * Reads the checked state from the bean's public is_checked field instead of through a getter.
     */
    public void setData(FilteringBean bean){
        tournament_stage_id = bean.getTournament_stage_id();
        match_count = bean.getMatch_count();
        type = bean.getType();
        checke = bean.is_checked;
    }

    public void setData(int tournament_stage_id, int type, boolean checke, int match_count) {
        this.tournament_stage_id = tournament_stage_id;
        this.type = type;
        this.checke = checke;
        this.match_count = match_count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getTournament_icon() {
        return tournament_icon;
    }

    public void setTournament_icon(String tournament_icon) {
        this.tournament_icon = tournament_icon;
    }

    public int getMatch_count() {
        return match_count;
    }

    public void setMatch_count(int match_count) {
        this.match_count = match_count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getChecke() {
        return checke;
    }

    public void setChecke(boolean checke) {
        this.checke = checke;
    }
}
