/*
 * Incident at one match time, filled by parse from an incidentTeam message. parse copies the id,
 * the match-time text and the score string, then turns each main and cust detail into an
 * EventContentBean. Each bean is added to the matching TeamEvents list.
 */
package com.garlarel.lib.bean.socket.push.push1011;

import com.eldebex.protos.incidentTeam;
import com.eldebex.protos.pushIncidentDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One incident of a match at a point in time, with the home (main) and away (cust) team events.
 * Serializable because GetLiveStatisticsResp writes it with writeSerializable.
 */
public class TimeIncident implements Serializable {
    private int id;//事件Id
    private String interval_time = "";//事件发生的比赛时间
    private String fraction = "";//当前比分
    /**
     * Both containers exist from construction, so getMain and getCust return non-null lists even
     * before parse.
     */
    private TeamEvents main = new TeamEvents();//主队
    private TeamEvents cust = new TeamEvents();//客队

    public void parse(incidentTeam incident) {
        id = (int) incident.getId();
        interval_time = incident.getIntervalTime();
        fraction = incident.getFraction();
        // Events are appended, in message order, to whatever the list already holds.
        for (pushIncidentDetail detail : incident.getMainList()) {
            EventContentBean bean = new EventContentBean();
            bean.parse(detail);
            main.team.add(bean);
        }
        for (pushIncidentDetail detail : incident.getCustList()) {
            EventContentBean bean = new EventContentBean();
            bean.parse(detail);
            cust.team.add(bean);
        }
    }

    public int getId() {
        return id;
    }

    public String getInterval_time() {
        return interval_time;
    }

    public String getFraction() {
        return fraction;
    }

    public TeamEvents getMain() {
        return main;
    }

    public TeamEvents getCust() {
        return cust;
    }

    /**
     * Must be Serializable because it is a field of a Serializable class; its EventContentBean
     * elements are Serializable too.
     */
    public static class TeamEvents implements Serializable {
        private List<EventContentBean> team = new ArrayList<>();

        public List<EventContentBean> getTeam() {
            return team;
        }
    }
}
