/*
 * Holds a team's short and full names for one team_id and language, with a nullable Long id; the
 * getter for team_names falls back to team_name when the full name is missing.
 */
package com.garlarel.lib.db.game;

public class TeamDb {
    public Long id = null;
    public int team_id;
    /**
     * The string fields start as empty strings rather than null, so getTeam_names returns
     * team_name until team_names is set.
     */
    public String language = "";
    public String team_name = "";
    public String team_names = "";//Full team name

    public TeamDb() {
    }

    public TeamDb(Long id, int team_id, String language, String team_name, String team_names) {
        this.id = id;
        this.team_id = team_id;
        this.language = language;
        this.team_name = team_name;
        this.team_names = team_names;
    }

    /**
     * Copies every value except id from another row, so this row keeps its identity; db must be
     * non-null.
     */
    public void setData(TeamDb db) {
        this.team_id = db.team_id;
        this.language = db.language;
        this.team_name = db.team_name;
        this.team_names = db.team_names;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    /**
     * Returns team_name when team_names is null or empty, so team_names null with team_name
     * "Lions" gives "Lions"; the stored field itself is not changed.
     */
    public String getTeam_names() {
        if (null == team_names || team_names.length() == 0) {
            return team_name;
        } else {
            return team_names;
        }
    }

    public void setTeam_names(String team_names) {
        this.team_names = team_names;
    }
}
