/*
 * Carries one match's live state: scores, half-time scores, corner and card counts, status, timing
 * and two rows of odds. change copies a Push1007 push into it. It overwrites most fields but
 * leaves main_cust_score, match_status, reason, the half-time lengths and any odds type other than
 * 1 or 3 as they were, so one instance can be updated in place across successive pushes. The odds
 * object is created on first access through getOdds, and change uses that method for every odds
 * write.
 */
package com.garlarel.lib.bean.game.football;

import android.util.Log;

import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.bean.socket.push.Push1007;

import java.io.Serializable;

public class GamePushEventBean implements Serializable {
    private int id;
    /**
     * Defaults to 1 until change copies the push's sport id.
     */
    public int sportId = 1;


    /**
     * Whole minutes; change derives it from getTime_played divided by 60 with integer division, so
     * 125 becomes 2.
     */
    public int elapsed;
    public int event_status_id;


    private String main_cust_score;
    private int event_status_result;
    public int is_show;
    private NowBean.Odds odds;
    public int match_status;
    private String reason;


    public int time_remaining;
    /**
     * Held as a long, but setCurrent_time takes an int, so only change can store a value outside
     * the int range.
     */
    private long current_time;
    private int team_main_score;
    private int team_cust_score;
    private int half_court_main;
    private int half_court_cust;

    //角球
    private int corner_kick_main;
    private int corner_kick_cust;
    //黄牌
    private int team_main_yellow_card;
    private int team_cust_yellow_card;
    //红牌
    private int team_main_red_card;
    private int team_cust_red_card;
    private int first_half_time;
    private int second_half_time;
    public int is_visible;
    public long atm;
    public int del;

    public long start_time;

    public GamePushEventBean() {
    }

    /**
     * Creates an empty odds object on first call, so callers and change never see null here;
     * setOdds(null) is undone by the next call.
     */
    public NowBean.Odds getOdds() {
        if (odds == null) odds = new NowBean.Odds();
        return odds;
    }

    public void setOdds(NowBean.Odds odds) {
        this.odds = odds;
    }

    public int getEvent_status_id() {
        return event_status_id;
    }

    public int getElapsed() {
        return elapsed;
    }

    public void setEvent_status_id(int event_status_id) {
        this.event_status_id = event_status_id;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFirst_half_time() {
        return first_half_time;
    }

    public void setFirst_half_time(int first_half_time) {
        this.first_half_time = first_half_time;
    }

    public int getSecond_half_time() {
        return second_half_time;
    }

    public void setSecond_half_time(int second_half_time) {
        this.second_half_time = second_half_time;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(int current_time) {
        this.current_time = current_time;
    }

    public int getTeam_main_score() {
        return team_main_score;
    }

    public void setTeam_main_score(int team_main_score) {
        this.team_main_score = team_main_score;
    }

    public int getTeam_cust_score() {
        return team_cust_score;
    }

    public void setTeam_cust_score(int team_cust_score) {
        this.team_cust_score = team_cust_score;
    }

    public String getMain_cust_score() {
        return main_cust_score;
    }

    public void setMain_cust_score(String main_cust_score) {
        this.main_cust_score = main_cust_score;
    }

    public int getHalf_court_main() {
        return half_court_main;
    }

    public void setHalf_court_main(int half_court_main) {
        this.half_court_main = half_court_main;
    }

    public int getHalf_court_cust() {
        return half_court_cust;
    }

    public void setHalf_court_cust(int half_court_cust) {
        this.half_court_cust = half_court_cust;
    }

    public int getCorner_kick_main() {
        return corner_kick_main;
    }

    public void setCorner_kick_main(int corner_kick_main) {
        this.corner_kick_main = corner_kick_main;
    }

    public int getCorner_kick_cust() {
        return corner_kick_cust;
    }

    public void setCorner_kick_cust(int corner_kick_cust) {
        this.corner_kick_cust = corner_kick_cust;
    }

    public int getTeam_main_yellow_card() {
        return team_main_yellow_card;
    }

    public void setTeam_main_yellow_card(int team_main_yellow_card) {
        this.team_main_yellow_card = team_main_yellow_card;
    }

    public int getTeam_main_red_card() {
        return team_main_red_card;
    }

    public void setTeam_main_red_card(int team_main_red_card) {
        this.team_main_red_card = team_main_red_card;
    }

    public int getTeam_cust_yellow_card() {
        return team_cust_yellow_card;
    }

    public void setTeam_cust_yellow_card(int team_cust_yellow_card) {
        this.team_cust_yellow_card = team_cust_yellow_card;
    }

    public int getTeam_cust_red_card() {
        return team_cust_red_card;
    }

    public void setTeam_cust_red_card(int team_cust_red_card) {
        this.team_cust_red_card = team_cust_red_card;
    }

    public int getEvent_status_result() {
        return event_status_result;
    }

    public void setEvent_status_result(int event_status_result) {
        this.event_status_result = event_status_result;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    /**
     * Copies push fields in order; each of the three score-pair parses has its own try, so a
     * malformed corner string does not stop the card counts or later fields from updating.
     */
    public void change(Push1007 push) {
        id = push.getId();
        sportId = push.getSport_id();
        elapsed = push.getTime_played() / 60;
        event_status_id = push.getEvent_status_id();
        event_status_result = push.getEvent_status_result();
        time_remaining = push.getTime_remaining();
        is_show = push.is_show();
        is_visible = push.is_visible();
        atm = push.getAtm();
        del = push.getDel();
        try {
            // Expects "main-cust" text with optional spaces, so "3 - 2" becomes "3-2" and gives 3
            // and 2. A null, empty or non-numeric string keeps both old values. A string without a
            // dash sets only the main count, because reading the second part throws after the
            // first assignment.
            String[] cornerArr = push.getCorner().replace(" ", "").split("-");
            corner_kick_main = Integer.parseInt(cornerArr[0]);
            corner_kick_cust = Integer.parseInt(cornerArr[1]);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Same parsing and failure rules as the corner counts above.
            String[] ellowArr = push.getYellow().replace(" ", "").split("-");
            team_main_yellow_card = Integer.parseInt(ellowArr[0]);
            team_cust_yellow_card = Integer.parseInt(ellowArr[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            String[] redArr = push.getRed().replace(" ", "").split("-");
            team_main_red_card = Integer.parseInt(redArr[0]);
            team_cust_red_card = Integer.parseInt(redArr[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (push.getId() == 1054748) {
            Log.d("TAG", "pushMessage: ");
        }

        half_court_main = push.getTeam_main_half_score();
        half_court_cust = push.getTeam_cust_half_score();


        team_main_score = push.getTeam_main_score();
        team_cust_score = push.getTeam_cust_score();

        // Both times are copied as given, with no unit conversion, unlike elapsed.
        current_time = push.getCurrent_time();
        start_time = push.getStart_time();
        // Type 1 fills the up row and type 3 the down row with the main, title and cust values;
        // other types are skipped, and a later entry of the same type overwrites an earlier one.
        // This loop has no try, so an exception here leaves the fields assigned above already
        // updated.
        for (Push1007.Odds odds1 : push.getOdds()) {
            if (odds1.getOdds_type() == 1) {
                getOdds().setOdds_up_left(odds1.getOdds_main());
                getOdds().setOdds_up_middle(odds1.getOdds_title());
                getOdds().setOdds_up_right(odds1.getOdds_cust());
                continue;
            }
            if (odds1.getOdds_type() == 3) {
                getOdds().setOdds_down_left(odds1.getOdds_main());
                getOdds().setOdds_down_middle(odds1.getOdds_title());
                getOdds().setOdds_down_right(odds1.getOdds_cust());
            }
        }
    }


}
