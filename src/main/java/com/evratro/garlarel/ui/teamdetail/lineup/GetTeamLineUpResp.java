/*
 * Carries a team's lineup grouped by role: one coach plus separate player lists for the back,
 * goalkeeper, midfield and vanguard positions. It is a plain holder with getters and setters, and
 * the lineup presenter hands it to the view as it was received.
 */
package com.evratro.garlarel.ui.teamdetail.lineup;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if TeamMemberBean and the list implementations
 * are serializable too.
 */
public class GetTeamLineUpResp  implements Serializable {

    private TeamMemberBean coach;
    private List<TeamMemberBean> back;
    private List<TeamMemberBean> goalkeeper;
    private List<TeamMemberBean> midfield;
    private List<TeamMemberBean> vanguard;

    public TeamMemberBean getCoach() {
        return coach;
    }

    public void setCoach(TeamMemberBean coach) {
        this.coach = coach;
    }

    public List<TeamMemberBean> getBack() {
        return back;
    }

    public void setBack(List<TeamMemberBean> back) {
        this.back = back;
    }

    public List<TeamMemberBean> getGoalkeeper() {
        return goalkeeper;
    }

    public void setGoalkeeper(List<TeamMemberBean> goalkeeper) {
        this.goalkeeper = goalkeeper;
    }

    public List<TeamMemberBean> getMidfield() {
        return midfield;
    }

    public void setMidfield(List<TeamMemberBean> midfield) {
        this.midfield = midfield;
    }

    public List<TeamMemberBean> getVanguard() {
        return vanguard;
    }

    public void setVanguard(List<TeamMemberBean> vanguard) {
        this.vanguard = vanguard;
    }

}
