/*
 * Holds one followed plan as a row for the plan list. Its numeric ids, prices and times are public
 * fields copied directly from the stored plan record. The user, tournament and team display
 * strings sit behind accessors, because they are filled in later from local team and tournament
 * lookups.
 */
package com.evratro.modulecollection.planfragment;

public class CPlanBean {
    public int user_id;
    public int plan_id;
    public int cmp_id;
    public long plan_add_time;
    public int play_type;
    public int event_id;
    public double gold_price;
    public long match_time;

    /**
     * These two ids are the keys for the team name and image lookups. An id with no local match
     * leaves that team's name unset.
     */
    public int team_cust_id;
    public int team_main_id;

    private String username;
    private String user_avatar;

    private String cmp_name;
    private String team_main_name;
    private String team_main_image;
    private String team_cust_name;
    private String team_cust_image;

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

    public String getCmp_name() {
        return cmp_name;
    }

    public void setCmp_name(String cmp_name) {
        this.cmp_name = cmp_name;
    }

    /**
     * Returns an empty string instead of null, because the name is set only when a matching team
     * is found locally. The image, avatar and tournament getters do not do this and can return
     * null.
     */
    public String getTeam_main_name() {
        return team_main_name == null ? "" : team_main_name;
    }

    public void setTeam_main_name(String team_main_name) {
        this.team_main_name = team_main_name;
    }

    public String getTeam_main_image() {
        return team_main_image;
    }

    public void setTeam_main_image(String team_main_image) {
        this.team_main_image = team_main_image;
    }

    public String getTeam_cust_name() {
        return team_cust_name == null ? "" : team_cust_name;
    }

    public void setTeam_cust_name(String team_cust_name) {
        this.team_cust_name = team_cust_name;
    }

    public String getTeam_cust_image() {
        return team_cust_image;
    }

    public void setTeam_cust_image(String team_cust_image) {
        this.team_cust_image = team_cust_image;
    }
}
