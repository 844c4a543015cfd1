/*
 * Holds reminder and display settings as plain values with no logic: setters only store, getters
 * only return, and nothing is validated or derived. Some fields are public with only a setter, so
 * they are read directly; the rest are private behind is/get accessors. Goal and bookings alerts
 * each split into voice, pop and shake flags. goal_tips_type and bookings_tips are free strings,
 * so any text, including null, is kept as given.
 */
package com.garlarel.lib.bean.game;

public class RemindSettingsBean {

    private boolean goal_voice; //进球提示音
    private boolean goal_pop;  //进球提示弹框
    private boolean goal_shake; //进球震动
    private boolean all_tips;  //所有

    /**
     * A String, unlike the boolean bookings flags below; this class defines no accepted values for
     * it.
     */
    private String bookings_tips;
    private boolean bookings_voice; //红黄牌提示音
    private boolean bookings_pop;  //红黄牌提示弹框
    private boolean bookings_shake; //红黄牌震动


    /**
     * Plain int with no range check; it is zero until set.
     */
    private int add_time;
    /**
     * These four settings are public and have setters but no getters, so readers use the fields
     * directly.
     */
    public boolean handicap_index_immediate;
    public boolean handicap_index_rolling_disc;
    public boolean live_content;
    public boolean team_ranking_bask;
    /**
     * Private, unlike the two public handicap_index fields above, and read through
     * isHandicap_index_display.
     */
    private boolean handicap_index_display;
    public void setTeam_ranking_bask(boolean team_ranking_bask) {
        this.team_ranking_bask = team_ranking_bask;
    }

    public void setHandicap_index_immediate(boolean handicap_index_immediate) {
        this.handicap_index_immediate = handicap_index_immediate;
    }

    public void setHandicap_index_rolling_disc(boolean handicap_index_rolling_disc) {
        this.handicap_index_rolling_disc = handicap_index_rolling_disc;
    }

    public void setLive_content(boolean live_content) {
        this.live_content = live_content;
    }

    private boolean team_ranking_display; //球队排名

    //角球是否显示
    private boolean corner_kick_display;

    //红黄牌是否显示
    private boolean bookings_display;

    /**
     * Stored on its own: setting all_tips does not change any goal or bookings flag.
     */
    public boolean isAll_tips() {
        return all_tips;
    }

    public void setAll_tips(boolean all_tips) {
        this.all_tips = all_tips;
    }

    /**
     * Reads focus_on_events, which is declared after these accessors; Java allows fields to be
     * declared anywhere in the class body.
     */
    public boolean isFocus_on_events() {
        return focus_on_events;
    }

    public void setFocus_on_events(boolean focus_on_events) {
        this.focus_on_events = focus_on_events;
    }

    private boolean focus_on_events; //提示焦点球

    public String getGoal_tips_type() {
        return goal_tips_type;
    }

    /**
     * Stores the string as given; values other than those listed on the field are accepted too.
     */
    public void setGoal_tips_type(String goal_tips_type) {
        this.goal_tips_type = goal_tips_type;
    }

    /**
     * 进球类型
     * score_all:全部比赛
     * score_team：关注球队比赛
     * score_match：关注比赛
     */
    private String goal_tips_type;

    public String getBookings_tips() {
        return bookings_tips;
    }

    public void setBookings_tips(String bookings_tips) {
        this.bookings_tips = bookings_tips;
    }

    public boolean isTeam_ranking_display() {
        return team_ranking_display;
    }

    public void setTeam_ranking_display(boolean team_ranking_display) {
        this.team_ranking_display = team_ranking_display;
    }

    public boolean isHandicap_index_display() {
        return handicap_index_display;
    }

    public void setHandicap_index_display(boolean handicap_index_display) {
        this.handicap_index_display = handicap_index_display;
    }

    public boolean isCorner_kick_display() {
        return corner_kick_display;
    }

    public void setCorner_kick_display(boolean corner_kick_display) {
        this.corner_kick_display = corner_kick_display;
    }

    public boolean isBookings_display() {
        return bookings_display;
    }

    public void setBookings_display(boolean bookings_display) {
        this.bookings_display = bookings_display;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public boolean isGoal_voice() {
        return goal_voice;
    }

    public void setGoal_voice(boolean goal_voice) {
        this.goal_voice = goal_voice;
    }

    public boolean isGoal_pop() {
        return goal_pop;
    }

    public void setGoal_pop(boolean goal_pop) {
        this.goal_pop = goal_pop;
    }

    public boolean isGoal_shake() {
        return goal_shake;
    }

    public void setGoal_shake(boolean goal_shake) {
        this.goal_shake = goal_shake;
    }

    public boolean isBookings_voice() {
        return bookings_voice;
    }

    public void setBookings_voice(boolean bookings_voice) {
        this.bookings_voice = bookings_voice;
    }

    public boolean isBookings_pop() {
        return bookings_pop;
    }

    public void setBookings_pop(boolean bookings_pop) {
        this.bookings_pop = bookings_pop;
    }

    public boolean isBookings_shake() {
        return bookings_shake;
    }

    public void setBookings_shake(boolean bookings_shake) {
        this.bookings_shake = bookings_shake;
    }
}
