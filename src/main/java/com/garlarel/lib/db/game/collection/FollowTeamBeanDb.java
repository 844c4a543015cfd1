/*
 * Holds one followed-team entry with a nullable Long dbId kept apart from the int team id, plus a
 * follow flag, images, name, sport and match count. It can also test the team name against a
 * regular expression.
 */
package com.garlarel.lib.db.game.collection;

import java.util.regex.Pattern;

/**
 * 关注球队实体
 *
 */
public class FollowTeamBeanDb {
    public Long dbId;
    public int id;//队id
    public int is_follow;//是否关注
    public String team_images;//队图标
    public String team_name;//队名称
    public int sport_id;//运动类型
    public int match_count;//比赛条数

    /**
     * Fills only team id, follow flag and match count, so dbId, images and name stay null and
     * sport_id stays 0.
     */
    public FollowTeamBeanDb(int id, int is_follow, int match_count) {
        this.id = id;
        this.is_follow = is_follow;
        this.match_count = match_count;
    }

    public FollowTeamBeanDb() {

    }

    public FollowTeamBeanDb(Long dbId, int id, int is_follow, String team_images, String team_name, int sport_id, int match_count) {
        this.dbId = dbId;
        this.id = id;
        this.is_follow = is_follow;
        this.team_images = team_images;
        this.team_name = team_name;
        this.sport_id = sport_id;
        this.match_count = match_count;
    }

    /**
     * Uses find, so the pattern only has to occur somewhere in team_name. For example, the pattern
     * "Real" matches both "Real Madrid" and "Madrid Real". The result is boxed as a Boolean.
     */
    public Boolean match(Pattern pattern) {
        return pattern.matcher(team_name).find();
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getTeam_images() {
        return team_images;
    }

    public void setTeam_images(String team_images) {
        this.team_images = team_images;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public int getMatch_count() {
        return match_count;
    }

    public void setMatch_count(int match_count) {
        this.match_count = match_count;
    }

    public int getSport_id() {
        return sport_id;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }
}
