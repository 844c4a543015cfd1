/*
 * Serializable, mutable snapshot of one live match, held as private fields with plain getters and
 * setters and no logic of its own. It holds the match header, both teams' IDs, names, logo URLs,
 * ranks and scores, status fields, extra-time and penalty flags with their times and counts, and a
 * server refresh time. It also holds two nested payloads: a team event response and a list of live
 * detail items. Nothing here checks or derives values, so every field reads back exactly what was
 * last set, or the Java default.
 */
package com.evratro.garlarel.ui.ballgame.msg;

import com.evratro.garlarel.ui.ballgame.gameinfo.GetGameEventResp;
import com.evratro.garlarel.ui.ballgame.livevideo.BallGameLiveBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding,
 * removing or retyping a field breaks reading copies serialized before. Serialization also fails
 * at runtime unless GetGameEventResp and BallGameLiveBean are serializable.
 */
public class LiveMsgBean implements Serializable {

    /**
     * Stays 0 until setId is called; no other member of this class reads it.
     */
    private int id;
    private int elapsed;//比赛进行时间
    private String ch_name;//赛事名称
    private String round;//轮次
    /**
     * Held as a bare long with no unit or time zone applied here, so readers must interpret it the
     * same way the sender did.
     */
    private long start_time;//比赛开始时间

    private int main_team_id;//主队ID
    private String main_team_name;//主队名称
    private String main_team_images;//主队LOGO URL

    /**
     * Score pair kept apart from team_main_score and team_cust_score below; the class never syncs
     * the two pairs, so each must be set on its own.
     */
    private int main_score;
    private int cust_score;

    private int cust_team_id;//客队ID
    private String cust_team_name;//客队名称
    private String cust_team_images;//客队LOGO URL

    /**
     * Ranks default to 0 when never set, which a reader cannot tell apart from a real value of 0.
     */
    private int main_team_rank;
    private int cust_team_rank;

    /**
     * Separate from event_status_id below; both are bare ints whose meaning comes from whoever
     * sets them.
     */
    private int event_status_result;//赛事状态类型

    private boolean is_collect;//是否收藏赛事
    private int team_main_score;//团队主队比分
    private int team_cust_score;//团队客队比分
    /**
     * Null until setTeam_event_list is called, so readers must check before reaching into it.
     */
    private GetGameEventResp team_event_list;//团队比赛事件

    /**
     * The explicit false equals the Java default, so both flags start off on a freshly built bean.
     */
    private boolean is_extra_time = false;//是否开启加时操作
    private boolean is_penalty_kick = false;//是否开启点球操作
    private int event_status_id;//赛事状态id

    /**
     * None of these four is checked against the flags above, so they can be non-zero while the
     * flags are false.
     */
    private long upper_time;//上半场加时
    private long lower_time;//下半场加时
    private int main_point_sphere;//主队点球
    private int cust_point_sphere;//客队点球

    private long current_time;//服务器刷新时间
    /**
     * The setter stores the passed list reference itself, so later changes to that list show
     * through this bean; null until set.
     */
    private List<BallGameLiveBean> event_incident_list;//详情列表

    public int getElapsed() {
        return elapsed;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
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

    /**
     * Boolean accessors are named is plus the field name, giving isIs_extra_time; renaming a field
     * means renaming its accessors to keep the pattern.
     */
    public boolean isIs_extra_time() {
        return is_extra_time;
    }

    public void setIs_extra_time(boolean is_extra_time) {
        this.is_extra_time = is_extra_time;
    }

    public boolean isIs_penalty_kick() {
        return is_penalty_kick;
    }

    public void setIs_penalty_kick(boolean is_penalty_kick) {
        this.is_penalty_kick = is_penalty_kick;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCh_name() {
        return ch_name;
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

    public String getMain_team_name() {
        return main_team_name;
    }

    public void setMain_team_name(String main_team_name) {
        this.main_team_name = main_team_name;
    }

    public String getMain_team_images() {
        return main_team_images;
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

    public String getCust_team_name() {
        return cust_team_name;
    }

    public void setCust_team_name(String cust_team_name) {
        this.cust_team_name = cust_team_name;
    }

    public String getCust_team_images() {
        return cust_team_images;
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

    public List<BallGameLiveBean> getEvent_incident_list() {
        return event_incident_list;
    }

    public void setEvent_incident_list(List<BallGameLiveBean> event_incident_list) {
        this.event_incident_list = event_incident_list;
    }

    public GetGameEventResp getTeam_event_list() {
        return team_event_list;
    }

    public void setTeam_event_list(GetGameEventResp team_event_list) {
        this.team_event_list = team_event_list;
    }
}
