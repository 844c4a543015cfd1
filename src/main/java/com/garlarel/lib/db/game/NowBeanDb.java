/*
 * Stores a flattened snapshot of one live football or basketball match so it can be kept as a
 * single row, tagged by sport_type. setDataFt fills it from a NowBean and setDataBk fills it from
 * a NowBeanBk. Each copies the shared ids, status, scores and times, sets sport_type to 1 or 2,
 * and derives start_time_str from start_time through TimeUtils. Neither fill method writes the
 * team icons or team names. Only setDataFt writes the first-half scores and only setDataBk writes
 * time_remaining, so an instance reused across calls keeps whatever those fields held before.
 */
package com.garlarel.lib.db.game;

import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.bean.home.NowBeanBk;
import com.garlarel.lib.utils.TimeUtils;

public class NowBeanDb {
    /**
     * Kept separate from mcid: the fill methods write mcid but never id, so calling them does not
     * change the row's identity.
     */
    public Long id = null;
    public int mcid = 0;                 //event id
    public int sport_type;               //Sports types, football: 1, basketball: 2
    public int tournament_stage_id;      //tournament id
    public String tournament_name;       //Tournament Name
    public long start_time = 0;          //Game Start Timestamp (Seconds)
    public String start_time_str;        //Match start time as text
    /**
     * Both fill methods copy this from the source bean unchanged; no unit or conversion is applied
     * here, unlike start_time.
     */
    public long current_time = 0;
    public boolean is_collect = false;   //Whether collected (true)
    public int event_status_result = 0;  //Match result
    public int event_status_id;          //Match status id
    /**
     * Scores are kept as text. The basketball fill converts its source values to text, while the
     * football fill copies them directly; under the no-argument constructor both start as "0".
     */
    public String team_main_score = "0"; //Home Team Score
    public String team_cust_score = "0"; //Away Team Score
    public String team_main_icon;        //Home team icon
    public String team_main_name;        //Home team name
    public String team_cust_icon;        //Away team icon
    public String team_cust_name;        //Away team name
    public int half_team_main;           //Home Team's score in the first half
    public int half_team_cust;           //Away Team's score in the first half
    public int team_main_id;
    public int team_cust_id;
    /**
     * Both fill methods write elapsed, but only setDataBk writes time_remaining, so a football
     * fill leaves time_remaining at its earlier value.
     */
    public int elapsed;                  // Elapsed match time
    public int time_remaining;           // Remaining match time
    public String reason = "";           // status reason

    public NowBeanDb() {
    }

    /**
     * Arguments must follow field declaration order; the many adjacent String and int parameters
     * still compile when two are swapped, which stores values in the wrong fields without error.
     */
    public NowBeanDb(Long id, int mcid, int sport_type, int tournament_stage_id, String tournament_name, long start_time, String start_time_str, long current_time, boolean is_collect, int event_status_result, int event_status_id, String team_main_score, String team_cust_score, String team_main_icon, String team_main_name, String team_cust_icon, String team_cust_name, int half_team_main, int half_team_cust, int team_main_id, int team_cust_id, int elapsed, int time_remaining, String reason) {
        this.id = id;
        this.mcid = mcid;
        this.sport_type = sport_type;
        this.tournament_stage_id = tournament_stage_id;
        this.tournament_name = tournament_name;
        this.start_time = start_time;
        this.start_time_str = start_time_str;
        this.current_time = current_time;
        this.is_collect = is_collect;
        this.event_status_result = event_status_result;
        this.event_status_id = event_status_id;
        this.team_main_score = team_main_score;
        this.team_cust_score = team_cust_score;
        this.team_main_icon = team_main_icon;
        this.team_main_name = team_main_name;
        this.team_cust_icon = team_cust_icon;
        this.team_cust_name = team_cust_name;
        this.half_team_main = half_team_main;
        this.half_team_cust = half_team_cust;
        this.team_main_id = team_main_id;
        this.team_cust_id = team_cust_id;
        this.elapsed = elapsed;
        this.time_remaining = time_remaining;
        this.reason = reason;
    }

    /**
     * Fills the row from a basketball bean: sport_type becomes 2, the tournament id comes from
     * com_id and the tournament name from com_name. Half-time scores, team icons and team names
     * are not written, so they keep the values this object already holds.
     */
    public void setDataBk(NowBeanBk bk) {
        mcid = bk.id;
        sport_type = 2;
        tournament_stage_id = bk.com_id;
        start_time = bk.start_time;
        is_collect = bk.is_collect;
        event_status_result = bk.event_status_result;
        event_status_id = bk.event_status_id;
        // Concatenating with an empty string stores the text form of the source value, so a score
        // of 87 is stored as "87".
        team_main_score = bk.team_main_score + "";
        team_cust_score = bk.team_cust_score + "";
        team_main_id = bk.team_main_id;
        team_cust_id = bk.team_cust_id;
        current_time = bk.current_time;
        elapsed = bk.elapsed;
        time_remaining = bk.time_remaining;
        // Must run after start_time is assigned, because it reads that field. start_time holds
        // seconds and TimeUtils is given milliseconds, so 1700000000 becomes 1700000000000;
        // start_time is long, so the product is computed in long and does not overflow int.
        start_time_str = TimeUtils.getyyyy_MM_dd3(start_time * 1000);
        tournament_name = bk.com_name;
        reason = bk.reason;
    }

    /**
     * Fills the row from a football bean: sport_type becomes 1 and the tournament name comes from
     * ch_name. time_remaining, team icons and team names are not written, so they keep the values
     * this object already holds.
     */
    public void setDataFt(NowBean bean) {
        mcid = bean.id;
        sport_type = 1;
        tournament_stage_id = bean.tournament_stage_id;
        start_time = bean.start_time;
        is_collect = bean.is_collect;
        event_status_result = bean.event_status_result;
        event_status_id = bean.event_status_id;
        // Copied as they are, with no conversion, unlike in setDataBk.
        team_main_score = bean.team_main_score;
        team_cust_score = bean.team_cust_score;
        team_main_id = bean.team_main_id;
        team_cust_id = bean.team_cust_id;
        // bean.half_court must be non-null here, or this line throws NullPointerException partway
        // through the copy, leaving the fields assigned above already changed.
        half_team_main = bean.half_court.getTeam_main();
        half_team_cust = bean.half_court.getTeam_cust();
        current_time = bean.current_time;
        elapsed = bean.elapsed;
        // The same seconds-to-milliseconds conversion as in setDataBk, and likewise placed after
        // start_time is set.
        start_time_str = TimeUtils.getyyyy_MM_dd3(start_time * 1000);
        tournament_name = bean.ch_name;
        reason = bean.reason;
    }

    public int getMcid() {
        return mcid;
    }

    public void setMcid(int mcid) {
        this.mcid = mcid;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public int getTournament_stage_id() {
        return tournament_stage_id;
    }

    public void setTournament_stage_id(int tournament_stage_id) {
        this.tournament_stage_id = tournament_stage_id;
    }

    public String getTournament_name() {
        return tournament_name;
    }

    public void setTournament_name(String tournament_name) {
        this.tournament_name = tournament_name;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getStart_time_str() {
        return start_time_str;
    }

    public void setStart_time_str(String start_time_str) {
        this.start_time_str = start_time_str;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public boolean getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public int getEvent_status_result() {
        return event_status_result;
    }

    public void setEvent_status_result(int event_status_result) {
        this.event_status_result = event_status_result;
    }

    public int getEvent_status_id() {
        return event_status_id;
    }

    public void setEvent_status_id(int event_status_id) {
        this.event_status_id = event_status_id;
    }

    public String getTeam_main_score() {
        return team_main_score;
    }

    public void setTeam_main_score(String team_main_score) {
        this.team_main_score = team_main_score;
    }

    public String getTeam_cust_score() {
        return team_cust_score;
    }

    public void setTeam_cust_score(String team_cust_score) {
        this.team_cust_score = team_cust_score;
    }

    public String getTeam_main_icon() {
        return team_main_icon;
    }

    public void setTeam_main_icon(String team_main_icon) {
        this.team_main_icon = team_main_icon;
    }

    public String getTeam_main_name() {
        return team_main_name;
    }

    public void setTeam_main_name(String team_main_name) {
        this.team_main_name = team_main_name;
    }

    public String getTeam_cust_icon() {
        return team_cust_icon;
    }

    public void setTeam_cust_icon(String team_cust_icon) {
        this.team_cust_icon = team_cust_icon;
    }

    public String getTeam_cust_name() {
        return team_cust_name;
    }

    public void setTeam_cust_name(String team_cust_name) {
        this.team_cust_name = team_cust_name;
    }

    public int getHalf_team_main() {
        return half_team_main;
    }

    public void setHalf_team_main(int half_team_main) {
        this.half_team_main = half_team_main;
    }

    public int getHalf_team_cust() {
        return half_team_cust;
    }

    public void setHalf_team_cust(int half_team_cust) {
        this.half_team_cust = half_team_cust;
    }

    public int getElapsed() {
        return elapsed;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public int getTime_remaining() {
        return time_remaining;
    }

    public void setTime_remaining(int time_remaining) {
        this.time_remaining = time_remaining;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
