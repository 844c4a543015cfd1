/*
 * Holds one match's response data for a ball game screen: scores, half-time scores, status and
 * timing values, team ids and ranks, winner flags, per-side card and corner counts, a list of live
 * stream sources and an optional animation. Most getters return the stored value. The tournament
 * name, team names and team images are instead looked up from DBTournamentTools, DBTeamTools and
 * DBImageTools using the stored tournament and team ids, so those ids must be set before these
 * getters are called. The getters for statistics, the live list and the animation substitute
 * defaults when the value is null, so callers get a usable value without checking. The two nested
 * beans are inner classes, so each instance belongs to an enclosing response object.
 */
package com.evratro.garlarel.ui.ballgame;

import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.evratro.garlarel.uibasketball.gamedetail.GameTeamsInfoResp_bk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：比赛队伍信息
 */
public class GameTeamsInfoResp implements Serializable {

    private String main_team_images;
    /**
     * Kept apart from team_main_score and main_ht_score; each of the three is set through its own
     * setter, and none is computed from another here.
     */
    private int main_score;
    private int cust_score;
    private boolean is_extra_time;
    private int event_status_id;
    private int elapsed;
    private long upper_time;
    private long lower_time;
    private int main_team_id;
    private String main_team_name;
    private int main_point_sphere;
    private int cust_team_id;
    private String cust_team_name;
    private String cust_team_images;
    private int cust_point_sphere;
    private long current_time;
    private int team_main_score;
    private int team_cust_score;
    private int id;
    private String ch_name;
    private long start_time;
    private int main_team_rank;
    private int cust_team_rank;
    public int event_status_result;
    private boolean is_penalty_kick;
    private int tournament_id;
    private String round;
    private String stream_name;
    private boolean is_collect;
    /**
     * Null until setLive is called or until getLive first creates an empty list, which getLive
     * then keeps.
     */
    private List<LiveBean> live;
    private int main_ht_score;
    private int cust_ht_score;
    /**
     * May be null; getMain_statistics and getCust_statistics then hand out an empty bean instead.
     */
    private StatisticsBean main_statistics;
    private StatisticsBean cust_statistics;
    /**
     * Optional; it is read only through getAnimationHeight and getAnimationUrl, which both handle
     * it being absent.
     */
    private GameTeamsInfoResp_bk.Animation animation;

    private int red_dot; //1表示直播
    private int playback_type;//1表示回放
    private int main_winner;    //值是0表示没有 1表示有
    private int cust_winner; //值是0表示没有 1表示有
    private int draw_winner;  //值是0表示没有 1表示有
    private int is_show_percent;

    public int getMain_ht_score() {
        return main_ht_score;
    }

    public void setMain_ht_score(int main_ht_score) {
        this.main_ht_score = main_ht_score;
    }

    public int getCust_ht_score() {
        return cust_ht_score;
    }

    public void setCust_ht_score(int cust_ht_score) {
        this.cust_ht_score = cust_ht_score;
    }

    /**
     * When no statistics were set, returns a new empty bean on every call without storing it, so
     * its counts read 0 and any changes made to it are not kept.
     */
    public StatisticsBean getMain_statistics() {
        return main_statistics == null ? new StatisticsBean() : main_statistics;
    }

    public void setMain_statistics(StatisticsBean main_statistics) {
        this.main_statistics = main_statistics;
    }

    /**
     * Same null fallback as getMain_statistics, for the cust side.
     */
    public StatisticsBean getCust_statistics() {
        return cust_statistics == null ? new StatisticsBean() : cust_statistics;
    }

    public void setCust_statistics(StatisticsBean cust_statistics) {
        this.cust_statistics = cust_statistics;
    }

    public String getStream_name() {
        return stream_name;
    }

    public void setStream_name(String stream_name) {
        this.stream_name = stream_name;
    }

    public int getTournament_id() {
        return tournament_id;
    }

    public void setTournament_id(int tournament_id) {
        this.tournament_id = tournament_id;
    }

    public int getRed_dot() {
        return red_dot;
    }

    public void setRed_dot(int red_dot) {
        this.red_dot = red_dot;
    }

    public int getMain_winner() {
        return main_winner;
    }

    public void setMain_winner(int main_winner) {
        this.main_winner = main_winner;
    }

    public int getCust_winner() {
        return cust_winner;
    }

    public void setCust_winner(int cust_winner) {
        this.cust_winner = cust_winner;
    }

    public int getDraw_winner() {
        return draw_winner;
    }

    public void setDraw_winner(int draw_winner) {
        this.draw_winner = draw_winner;
    }


    public int getPlayback_type() {
        return playback_type;
    }

    public void setPlayback_type(int playback_type) {
        this.playback_type = playback_type;
    }


    public int getIs_show_percent() {
        return 1; // 始终显示，忽略服务端的值
    }

    public void setIs_show_percent(int is_show_percent) {
        this.is_show_percent = is_show_percent;
    }

    /**
     * Creates and stores an empty list the first time the field is null, so later calls and any
     * additions through the returned list share one instance; a list passed to setLive is returned
     * as given.
     */
    public List<LiveBean> getLive() {
        if (live == null) {
            live = new ArrayList<>();
        }
        return live;
    }

    public void setLive(List<LiveBean> live) {
        this.live = live;
    }

    public int getElapsed() {
        return elapsed;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public boolean isIs_penalty_kick() {
        return is_penalty_kick;
    }

    public void setIs_penalty_kick(boolean is_penalty_kick) {
        this.is_penalty_kick = is_penalty_kick;
    }

    public int getMain_score() {
        return main_score;
    }

    public void setMain_score(int main_score) {
        this.main_score = main_score;
    }

    public int getCust_score() {
        return cust_score;
    }

    public void setCust_score(int cust_score) {
        this.cust_score = cust_score;
    }

    public boolean isIs_extra_time() {
        return is_extra_time;
    }

    public void setIs_extra_time(boolean is_extra_time) {
        this.is_extra_time = is_extra_time;
    }

    public int getEvent_status_id() {
        return event_status_id;
    }

    public void setEvent_status_id(int event_status_id) {
        this.event_status_id = event_status_id;
    }

    public long getUpper_time() {
        return upper_time;
    }

    public void setUpper_time(long upper_time) {
        this.upper_time = upper_time;
    }

    public long getLower_time() {
        return lower_time;
    }

    public void setLower_time(long lower_time) {
        this.lower_time = lower_time;
    }

    public int getMain_point_sphere() {
        return main_point_sphere;
    }

    public void setMain_point_sphere(int main_point_sphere) {
        this.main_point_sphere = main_point_sphere;
    }

    public int getCust_point_sphere() {
        return cust_point_sphere;
    }

    public void setCust_point_sphere(int cust_point_sphere) {
        this.cust_point_sphere = cust_point_sphere;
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

    /**
     * Returns the name of the tournament that DBTournamentTools gives for tournament_id, not the
     * ch_name stored by the setter, so setTournament_id must run first; while tournament_id is
     * still the default 0, the lookup uses id 0.
     */
    public String getCh_name() {
        return DBTournamentTools.getTournaments(getTournament_id()).getTournament_name();
    }

    public void setCh_name(String ch_name) {
        this.ch_name = ch_name;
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
     * Looks the name up by main_team_id through DBTeamTools rather than returning the value stored
     * by setMain_team_name.
     */
    public String getMain_team_name() {
        return DBTeamTools.getTeam(getMain_team_id()).getTeam_name();
    }

    public void setMain_team_name(String main_team_name) {
        this.main_team_name = main_team_name;
    }

    /**
     * Returns the image DBImageTools gives for main_team_id rather than the value stored by
     * setMain_team_images.
     */
    public String getMain_team_images() {
        return DBImageTools.getTeamImage(getMain_team_id());
    }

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
     * Looks the name up by cust_team_id through DBTeamTools, ignoring setCust_team_name.
     */
    public String getCust_team_name() {
        return DBTeamTools.getTeam(getCust_team_id()).getTeam_name();

    }

    public void setCust_team_name(String cust_team_name) {
        this.cust_team_name = cust_team_name;
    }

    /**
     * Returns the image DBImageTools gives for cust_team_id, ignoring setCust_team_images.
     */
    public String getCust_team_images() {
        return DBImageTools.getTeamImage(getCust_team_id());
    }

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

    public int getEvent_status_result() {
        return event_status_result;
    }

    public void setEvent_status_result(int event_status_result) {
        this.event_status_result = event_status_result;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Returns 0 when no animation was received; otherwise returns the animation's height widened
     * to float.
     */
    public float getAnimationHeight() {
        return animation == null ? 0 : animation.getHeight();
    }

    /**
     * Gives an empty string rather than null when there is no animation; otherwise returns the
     * animation's URL unchanged.
     */
    public String getAnimationUrl() {
        return animation == null ? "" : animation.getUrl();
    }

    /**
     * Per-side counts of yellow cards, red cards and corner kicks. Because this is a non-static
     * inner class, an instance needs an enclosing GameTeamsInfoResp, which getMain_statistics and
     * getCust_statistics supply as this.
     */
    public class StatisticsBean implements Serializable {
        private int yellow_card;
        private int red_card;
        private int corner_kick;

        public int getYellow_card() {
            return yellow_card;
        }

        public void setYellow_card(int yellow_card) {
            this.yellow_card = yellow_card;
        }

        public int getRed_card() {
            return red_card;
        }

        public void setRed_card(int red_card) {
            this.red_card = red_card;
        }

        public int getCorner_kick() {
            return corner_kick;
        }

        public void setCorner_kick(int corner_kick) {
            this.corner_kick = corner_kick;
        }
    }

    /**
     * One live stream source with its size, resolution, stream URL and name; title is the only
     * part LiveListAdapter shows in each row.
     */
    public class LiveBean implements Serializable {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        private String resolving_power;   // 4k，1080p，720p，480p
        private String url;             //直播流url
        private String title;//直播源名称

        public String getResolving_power() {
            return resolving_power;
        }

        public void setResolving_power(String resolving_power) {
            this.resolving_power = resolving_power;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
