/*
 * Carries the state of one match chat room as plain fields, each read and written through its own
 * accessor pair. The boolean accessors keep the field's own prefix, as is_login() and set_login(),
 * except can_forecast, which uses getCan_forecast and setCan_forecast. Being Serializable, a whole
 * instance can be put into a Bundle or an Intent extra, so each field type, including the list
 * element type, has to stay serializable.
 */
package com.evratro.garlarel.ui.ballgame.chatball;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：聊球房间信息 (event/comments/ball-chat)
 */
public class GetBallChatInfoResp implements Serializable {

    /**
     * Both ids are int and read 0 until set, so 0 is what a reader sees before a room is loaded.
     */
    private int room_id;
    private int event_id;
    private boolean is_login;
    private boolean is_homeowner;
    private boolean is_close_room;
    private boolean is_talk;
    private boolean is_no_speaking;
    /**
     * release_time is kept as a long and passed through unchanged; no unit or conversion is
     * applied here.
     */
    private long release_time;
    private boolean is_forecast;
    private boolean can_forecast;
    private int total;
    /**
     * forecast_num and forecast_num_surplus are separate counts; nothing in this class keeps them
     * consistent with each other or with total.
     */
    private int forecast_num;
    private int forecast_num_surplus;
    /**
     * Both lists start null, not empty, so a caller must check for null before iterating; they
     * share the element type BallChatBroadcastBean.
     */
    private List<BallChatBroadcastBean> broadcast_list;
    private List<BallChatBroadcastBean> question_template;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public boolean is_login() {
        return is_login;
    }

    public void set_login(boolean is_login) {
        this.is_login = is_login;
    }

    public boolean is_homeowner() {
        return is_homeowner;
    }

    public void set_homeowner(boolean is_homeowner) {
        this.is_homeowner = is_homeowner;
    }

    public boolean is_close_room() {
        return is_close_room;
    }

    public void set_close_room(boolean is_close_room) {
        this.is_close_room = is_close_room;
    }

    public boolean is_talk() {
        return is_talk;
    }

    public void set_talk(boolean is_talk) {
        this.is_talk = is_talk;
    }

    public boolean is_no_speaking() {
        return is_no_speaking;
    }

    public void set_no_speaking(boolean is_no_speaking) {
        this.is_no_speaking = is_no_speaking;
    }

    public long getRelease_time() {
        return release_time;
    }

    public void setRelease_time(long release_time) {
        this.release_time = release_time;
    }

    public boolean is_forecast() {
        return is_forecast;
    }

    public void set_forecast(boolean is_forecast) {
        this.is_forecast = is_forecast;
    }

    public boolean getCan_forecast() {
        return can_forecast;
    }

    public void setCan_forecast(boolean can_forecast) {
        this.can_forecast = can_forecast;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getForecast_num() {
        return forecast_num;
    }

    public void setForecast_num(int forecast_num) {
        this.forecast_num = forecast_num;
    }

    public int getForecast_num_surplus() {
        return forecast_num_surplus;
    }

    public void setForecast_num_surplus(int forecast_num_surplus) {
        this.forecast_num_surplus = forecast_num_surplus;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this object.
     */
    public List<BallChatBroadcastBean> getBroadcast_list() {
        return broadcast_list;
    }

    public void setBroadcast_list(List<BallChatBroadcastBean> broadcast_list) {
        this.broadcast_list = broadcast_list;
    }

    public List<BallChatBroadcastBean> getQuestion_template() {
        return question_template;
    }

    public void setQuestion_template(List<BallChatBroadcastBean> question_template) {
        this.question_template = question_template;
    }
}
