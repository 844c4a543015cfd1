/*
 * Models one team incident push for a match. parse copies the fields from a Cmd1003TeamIncident
 * protobuf message, narrowing ids to int. Both team names are looked up by id through DBTeamTools
 * rather than read from the message. Two instances are equal when event id, match id and type
 * match, so a repeated push of the same incident collapses in hashed sets. isValiShow limits
 * display to a 30-second window measured from the send time, which is stored in seconds but read
 * back in milliseconds.
 */
package com.garlarel.lib.bean.socket.push;

import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.eldebex.protos.Cmd1003TeamIncident;

import java.io.Serializable;
import java.util.Objects;

public class Push1003 implements Serializable {
    private int team_main_id;//主队ID
    private int team_cust_id;//客队ID
    private long current_time;//发送时间（秒）
    private int id;//事件ID
    private int match_id;//赛事ID
    private int type;
    private String time;//事件时间
    private String team_main;//主队名称
    private String team_cust;//客队名称
    private String main_scale;//主队比分
    private String guest_scale;//客队比分
    private int team_event;//球队事件
    private String user_event;//用户事件

    /**
     * Two pushes with the same id, match_id and type are equal even if their scores, times or
     * names differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        Push1003 p1003 = (Push1003) obj;
        if (this.id != p1003.id || this.match_id != p1003.match_id || this.type != p1003.type)
            return false;
        return true;

    }
    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal instances always land in the same hash
        // bucket.
        return Objects.hash(this.id, this.match_id,this.type);
    }

    /**
     * Team names come from the local team table via DBTeamTools, keyed by the narrowed ids. The
     * result of each lookup is dereferenced directly for team_name.
     */
    public void parse(Cmd1003TeamIncident cmd1003) {
        setTeam_main_id((int) cmd1003.getTeamMainId());
        setTeam_cust_id((int) cmd1003.getTeamCustId());
        setTeam_main(DBTeamTools.getTeam((int)cmd1003.getTeamMainId()).team_name);
        setTeam_cust(DBTeamTools.getTeam((int)cmd1003.getTeamCustId()).team_name);
        // The send time is stored in seconds, exactly as received.
        setCurrent_time(cmd1003.getCurrentTime());
        setId((int) cmd1003.getId());
        setMatch_id((int) cmd1003.getMatchId());
        setType(cmd1003.getType());
        setTime(cmd1003.getTime());
        setMain_scale(cmd1003.getMainScale());
        setGuest_scale(cmd1003.getGuestScale());
        setTeam_event((int) cmd1003.getTeamEvent());
        setUser_event(cmd1003.getUserEvent());
    }

    // 事件发送后30秒内才显示
    public boolean isValiShow() {
        // Compares the current time in milliseconds with the send time converted to milliseconds.
        // For example, a push sent at 1000 s reads as 1,000,000 ms and stays showable until the
        // clock reaches 1,030,000 ms. A send time in the future gives a negative difference, so it
        // also passes.
        return System.currentTimeMillis() - getCurrent_time() < 30 * 1000;
    }

    public int getTeam_main_id() {
        return team_main_id;
    }

    public void setTeam_main_id(int team_main_id) {
        this.team_main_id = team_main_id;
    }

    public int getTeam_cust_id() {
        return team_cust_id;
    }

    public void setTeam_cust_id(int team_cust_id) {
        this.team_cust_id = team_cust_id;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }
    /**
     * Converts the stored seconds to milliseconds, so the getter and setter use different units.
     * Setting 1700 reads back as 1,700,000; passing that value back into the setter would scale it
     * again.
     */
    public long getCurrent_time() {
        return  current_time * 1000;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMatch_id() {
        return match_id;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTeam_main() {
        return team_main;
    }

    public void setTeam_main(String team_main) {
        this.team_main = team_main;
    }

    public String getTeam_cust() {
        return team_cust;
    }

    public void setTeam_cust(String team_cust) {
        this.team_cust = team_cust;
    }

    public String getMain_scale() {
        return main_scale;
    }

    public void setMain_scale(String main_scale) {
        this.main_scale = main_scale;
    }

    public String getGuest_scale() {
        return guest_scale;
    }

    public void setGuest_scale(String guest_scale) {
        this.guest_scale = guest_scale;
    }

    public int getTeam_event() {
        return team_event;
    }

    public void setTeam_event(int team_event) {
        this.team_event = team_event;
    }

    public String getUser_event() {
        return user_event;
    }

    public void setUser_event(String user_event) {
        this.user_event = user_event;
    }
}
