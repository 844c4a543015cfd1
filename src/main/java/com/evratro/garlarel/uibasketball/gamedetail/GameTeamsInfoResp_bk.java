/*
 * Holds the data for one basketball match's detail header: status, clock values, scores, support
 * counts, team ids and ranks, a list of live entries and an optional animation. Most getters
 * return their own field. League name, team names and team images are instead looked up on each
 * call from DB helpers by tournament id or team id, so the matching setters store values those
 * getters never read. getLive creates an empty list on first use, and the animation getters return
 * 0 or an empty string when no animation is held.
 */
package com.evratro.garlarel.uibasketball.gamedetail;

import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameTeamsInfoResp_bk implements Serializable {

    private String stream_name;
    public String getStream_name() {
        return stream_name;
    }
    public void setStream_name(String stream_name) {
        this.stream_name = stream_name;
    }

    private int red_dot;

    private boolean is_collect;
    private int elapsed;
    private String league_name;

    public int getRed_dot() {
        return red_dot;
    }

    public void setRed_dot(int red_dot) {
        this.red_dot = red_dot;
    }

    public int getElapsed() {
        return elapsed;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }
    public String getLeague_name() {
        // Reads the tournament record for the current tournament_id on every call, and the
        // league_name field set by setLeague_name plays no part, so changing tournament_id changes
        // the returned name.
        return DBTournamentTools.getTournaments(getTournament_id()).getTournament_name();
    }
    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    private boolean lineup_red_dot;

    public boolean isLineup_red_dot() {
        return lineup_red_dot;
    }

    public void setLineup_red_dot(boolean lineup_red_dot) {
        this.lineup_red_dot = lineup_red_dot;
    }

    private int tournament_id;

    public int getTournament_id() {
        return tournament_id;
    }

    public void setTournament_id(int tournament_id) {
        this.tournament_id = tournament_id;
    }

    /**
     * Entries reuse the LiveBean type nested in GameTeamsInfoResp, so both response classes share
     * one shape for live items.
     */
    private List<GameTeamsInfoResp.LiveBean> live;

    public List<GameTeamsInfoResp.LiveBean> getLive() {
        // Creating and storing the list here lets callers iterate or add without a null check, and
        // items added to the returned list stay in this object; setLive(null) simply brings back
        // this lazy path.
        if (live == null) {
            live = new ArrayList<>();
        }
        return live;
    }

    public void setLive(List<GameTeamsInfoResp.LiveBean> live) {
        this.live = live;

    }

    /**
     * No setter for animation exists in this class; while it is null the two getters below report
     * no animation.
     */
    private Animation animation;

    /**
     * Returns 0 with no animation, otherwise the animation's stored height; the width is not
     * exposed from this class.
     */
    public float getAnimationHeight() {
        if (animation == null) {
            return 0;
        }
        return animation.getHeight();
    }

    public String getAnimationUrl() {
        if (animation == null) {
            return "";
        }
        return animation.getUrl();
    }


    /**
     * Display strings for the ranks, kept apart from the int main_team_rank and cust_team_rank
     * fields below; nothing here derives one from the other.
     */
    private String main_team_rank_str;
    private String cust_team_rank_str;
    public String getMain_team_rank_str() {
        return main_team_rank_str;
    }

    public void setMain_team_rank_str(String main_team_rank_str) {
        this.main_team_rank_str = main_team_rank_str;
    }

    public String getCust_team_rank_str() {
        return cust_team_rank_str;
    }

    public void setCust_team_rank_str(String cust_team_rank_str) {
        this.cust_team_rank_str = cust_team_rank_str;
    }

    private String match_status;
    private int time_remaining;
    private int time_running;
    private int home_support;
    private int cust_support;
    private int match_status_id;
    private long current_time;
    private int team_main_score;
    private int team_cust_score;
    private int id;
    private String match_name;
    private String round;
    private long start_time;
    private int main_team_id;
    private int cust_team_id;
    private int main_team_rank;
    private int cust_team_rank;
    private int match_status_result;

    public String getMatch_status() {
        return match_status;
    }

    public void setMatch_status(String match_status) {
        this.match_status = match_status;
    }

    public int getTime_remaining() {
        return time_remaining;
    }

    public void setTime_remaining(int time_remaining) {
        this.time_remaining = time_remaining;
    }

    public int getTime_running() {
        return time_running;
    }

    public void setTime_running(int time_running) {
        this.time_running = time_running;
    }

    public int getHome_support() {
        return home_support;
    }

    public void setHome_support(int home_support) {
        this.home_support = home_support;
    }

    public int getCust_support() {
        return cust_support;
    }

    public void setCust_support(int cust_support) {
        this.cust_support = cust_support;
    }

    public int getMatch_status_id() {
        return match_status_id;
    }

    public void setMatch_status_id(int match_status_id) {
        this.match_status_id = match_status_id;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(long current_time) {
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMatch_name() {
        return match_name;
    }

    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }


    public int getMain_team_id() {
        return main_team_id;
    }

    public void setMain_team_id(int main_team_id) {
        this.main_team_id = main_team_id;
    }

    /**
     * Looks up the team by main_team_id on each call, so the name always follows the id and
     * ignores setMain_team_name.
     */
    public String getMain_team_name() {
        return DBTeamTools.getTeam(getMain_team_id()).getTeam_name();
    }

    /**
     * Written by setMain_team_name but read by no getter, since getMain_team_name goes to the
     * database instead.
     */
    private String main_team_name;
    public void setMain_team_name(String main_team_name) {
        this.main_team_name = main_team_name;
    }

    /**
     * The image path comes from DBImageTools for the current main_team_id, not from
     * main_team_images.
     */
    public String getMain_team_images() {
        return DBImageTools.getTeamImage(getMain_team_id());
    }

    private String main_team_images;
    public void setMain_team_images(String main_team_images) {
        this.main_team_images = main_team_images;
    }

    public int getCust_team_id() {
        return cust_team_id;
    }

    public void setCust_team_id(int cust_team_id) {
        this.cust_team_id = cust_team_id;
    }

    /**
     * Same lookup as the home side, keyed by cust_team_id.
     */
    public String getCust_team_name() {
        return DBTeamTools.getTeam(getCust_team_id()).getTeam_name();
    }

    private String cust_team_name;
    public void setCust_team_name(String cust_team_name) {
        this.cust_team_name = cust_team_name;
    }

    public String getCust_team_images() {
        return DBImageTools.getTeamImage(getCust_team_id());
    }

    private String cust_team_images;
    public void setCust_team_images(String cust_team_images) {
        this.cust_team_images = cust_team_images;
    }

    public int getMain_team_rank() {
        return main_team_rank;
    }

    public void setMain_team_rank(int main_team_rank) {
        this.main_team_rank = main_team_rank;
    }

    public int getCust_team_rank() {
        return cust_team_rank;
    }

    public void setCust_team_rank(int cust_team_rank) {
        this.cust_team_rank = cust_team_rank;
    }

    public int getMatch_status_result() {
        return match_status_result;
    }

    public void setMatch_status_result(int match_status_result) {
        this.match_status_result = match_status_result;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }



    /**
     * This is a non-static inner class, so each Animation keeps a reference to its enclosing
     * response object, and serializing one also serializes that object.
     */
    public class Animation implements Serializable {

        private String url;
        private float width;
        private float height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public float getWidth() {
            return width;
        }

        /**
         * Takes an int and widens it into the float field, for example setWidth(320) stores
         * 320.0f, so fractional widths cannot be set through here.
         */
        public void setWidth(int width) {
            this.width = width;
        }

        public float getHeight() {
            return height;
        }

        /**
         * Same int-to-float widening as setWidth; getAnimationHeight returns this value.
         */
        public void setHeight(int height) {
            this.height = height;
        }
    }

}
