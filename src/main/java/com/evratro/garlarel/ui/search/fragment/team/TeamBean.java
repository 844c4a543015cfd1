package com.evratro.garlarel.ui.search.fragment.team;

/**
 * One team of the team search (database/search/team): id, name and logo.
 */
public class TeamBean {
    private int id;
    private String team_name;
    private String team_image_leyu;

    public int getId() {
        return id;
    }

    public String getTeam_name() {
        return team_name == null ? "" : team_name;
    }

    public String getTeam_image_leyu() {
        return team_image_leyu;
    }
}
