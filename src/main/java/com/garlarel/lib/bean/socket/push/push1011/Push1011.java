package com.garlarel.lib.bean.socket.push.push1011;

import com.eldebex.protos.Cmd1011IncidentTeamResult;
import com.eldebex.protos.incidentTeam;

import java.util.ArrayList;
import java.util.List;

/**
 * Match incidents pushed under command 1011: new incidents of one match, whether it has ended and
 * its result.
 */
public class Push1011 {
    public int match_id = 0;//赛事id
    private boolean is_end;//是否结束
    private String result = "";//比赛结果
    private List<TimeIncident> incident = new ArrayList<>();//详细

    /**
     * Incidents are appended in message order.
     */
    public void parse(Cmd1011IncidentTeamResult cmd1011) {
        match_id = (int) cmd1011.getMatchId();
        is_end = cmd1011.getIsEnd();
        result = cmd1011.getResult();
        for (incidentTeam item : cmd1011.getIncidentList()) {
            TimeIncident timeIncident = new TimeIncident();
            timeIncident.parse(item);
            incident.add(timeIncident);
        }
    }

    public boolean isIs_end() {
        return is_end;
    }

    public String getResult() {
        return result;
    }

    public List<TimeIncident> getIncident() {
        return incident;
    }
}
