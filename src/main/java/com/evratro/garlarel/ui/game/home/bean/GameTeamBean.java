/*
 * Holds a match's id, start time, home and away team info, and both teams' player lists, with
 * nested types for per-language team names. None of the getters for the info, player and language
 * fields return null: if a field was set to null, the getter hands back a fresh empty object or
 * list. That fresh object is never stored, so anything added to it is lost. Setters store whatever
 * they are given, null included, so the null checks in the getters are what keep callers safe.
 */
package com.evratro.garlarel.ui.game.home.bean;

import java.util.ArrayList;
import java.util.List;

public class GameTeamBean {
    /**
     * GameBean 主键Id
     */
    public int id;
    /**
     * 比赛开始时间
     */
    public long match_time;
    private LangInfoBean home_info=new LangInfoBean();
    private LangInfoBean away_info=new LangInfoBean();
    private List<LangInfoBean> home_player=new ArrayList<>();
    private List<LangInfoBean> away_player=new ArrayList<>();

    /**
     * Returns a new empty LangInfoBean while home_info is null; edits made to that substitute do
     * not reach this object.
     */
    public LangInfoBean getHome_info() {
        if(home_info==null){
            return new LangInfoBean();
        }
        return home_info;
    }

    public void setHome_info(LangInfoBean home_info) {
        this.home_info = home_info;
    }

    public LangInfoBean getAway_info() {
        if(away_info==null){
            return new LangInfoBean();
        }
        return away_info;
    }

    public void setAway_info(LangInfoBean away_info) {
        this.away_info = away_info;
    }

    /**
     * Returns a new empty list while home_player is null; items added to it are not kept, so call
     * setHome_player to attach a list.
     */
    public List<LangInfoBean> getHome_player() {
        if(home_player==null){
            return new ArrayList<>();
        }
        return home_player;
    }

    public List<LangInfoBean> getAway_player() {
        if(away_player==null){
            return new ArrayList<>();
        }
        return away_player;
    }

    public void setHome_player(List<LangInfoBean> home_player) {
        this.home_player = home_player;
    }

    public void setAway_player(List<LangInfoBean> away_player) {
        this.away_player = away_player;
    }

    /**
     * One team entry: its id, logo and a list of lang/value name pairs. getTeam_logo returns the
     * raw field, so unlike getLanguage it can return null.
     */
    public static class LangInfoBean {
        /**
         * team_id : 34149
         * team_logo : 球队logo
         * language : [{"lang":"zh_CN","value":"简体中文"},{"lang":"zh_TW","value":"繁体体中文"},{"lang":"en_US","value":"英文"},{"lang":"la_LA","value":"老挝文"},{"lang":"my_MM","value":"缅甸文"},{"lang":"th_TH","value":"泰文"}]
         */
        public int team_id;
        /**
         * 球队logo
         */
        private String team_logo;
        private List<LangInfo> language=new ArrayList<>();

        public String getTeam_logo() {
            return team_logo;
        }

        public void setTeam_logo(String team_logo) {
            this.team_logo = team_logo;
        }

        public List<LangInfo> getLanguage() {
            if(language==null){
                return new ArrayList<>();
            }
            return language;
        }

        public void setLanguage(List<LangInfo> language) {
            this.language = language;
        }

    }

    /**
     * One language entry pairing a lang code with its text. It also carries a team id, match time
     * and logo of its own. getLang and getValue turn null into an empty string, so string calls on
     * their results are safe from null.
     */
    public static class LangInfo {
        /**
         * Team_id
         */
        public int teamId;
        public long match_time;


        /**
         * lang : zh_CN
         * value : 简体中文
         */
        private String lang;
        private String value;

        /**
         * 球队图标
         */
        private String team_logo;

        public String getTeam_logo() {
            return team_logo;
        }

        public void setTeam_logo(String team_logo) {
            this.team_logo = team_logo;
        }

        public String getLang() {
            if(lang==null){
                return "";
            }
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getValue() {
            if(value==null){
                return "";
            }
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
