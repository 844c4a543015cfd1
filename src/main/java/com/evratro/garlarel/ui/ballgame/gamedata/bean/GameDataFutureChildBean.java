/*
 * Holds one entry of a team's match list: an event id, a team id, a long time value, home and away
 * team names, images and ids, a match name, an achievement string, and the ds and trend values.
 * Besides plain accessors it only supports Parcelable, writing and reading its thirteen fields in
 * one fixed order.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameDataFutureChildBean implements Parcelable {

    private int eid;
    private int tid;

    /**
     * 时间戳
     */
    private long td;

    /**
     * 主队名
     */
    private String main_team_name;

    private String main_team_image;

    /**
     * 主队id
     */
    private int tmid;

    /**
     * 战绩
     */
    private String achievement;

    /**
     * 比赛名
     */
    private String match_name;

    /**
     * 客队名
     */
    private String cust_team_name;

    private String cust_team_image;

    /**
     * 客队id
     */
    private int tcid;

    private int ds;

    private String trend;

    public String getMain_team_image() {
        return main_team_image;
    }

    public void setMain_team_image(String main_team_image) {
        this.main_team_image = main_team_image;
    }

    public String getCust_team_image() {
        return cust_team_image;
    }

    public void setCust_team_image(String cust_team_image) {
        this.cust_team_image = cust_team_image;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getTmid() {
        return tmid;
    }

    public void setTmid(int tmid) {
        this.tmid = tmid;
    }

    public int getTcid() {
        return tcid;
    }

    public void setTcid(int tcid) {
        this.tcid = tcid;
    }

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public long getTd() {
        return td;
    }

    public void setTd(long td) {
        this.td = td;
    }

    public String getMatch_name() {
        return match_name;
    }

    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }

    public String getMain_team_name() {
        return main_team_name;
    }

    public void setMain_team_name(String main_team_name) {
        this.main_team_name = main_team_name;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getCust_team_name() {
        return cust_team_name;
    }

    public void setCust_team_name(String cust_team_name) {
        this.cust_team_name = cust_team_name;
    }

    public int getDs() {
        return ds;
    }

    public void setDs(int ds) {
        this.ds = ds;
    }

    public GameDataFutureChildBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The thirteen values are written in the order eid, tid, td, match_name, main_team_name,
        // main_team_image, tmid, achievement, cust_team_name, cust_team_image, tcid, ds, trend. A
        // Parcel stores no field names, so both readers below must follow this order exactly; any
        // shift would put values into the wrong fields or read an int where a long or string was
        // written.
        dest.writeInt(this.eid);
        dest.writeInt(this.tid);
        dest.writeLong(this.td);
        dest.writeString(this.match_name);
        dest.writeString(this.main_team_name);
        dest.writeString(this.main_team_image);
        dest.writeInt(this.tmid);
        dest.writeString(this.achievement);
        dest.writeString(this.cust_team_name);
        dest.writeString(this.cust_team_image);
        dest.writeInt(this.tcid);
        dest.writeInt(this.ds);
        dest.writeString(this.trend);
    }

    /**
     * Fills an existing instance in place, in the same order, overwriting all thirteen fields.
     */
    public void readFromParcel(Parcel source) {
        this.eid = source.readInt();
        this.tid = source.readInt();
        this.td = source.readLong();
        this.match_name = source.readString();
        this.main_team_name = source.readString();
        this.main_team_image = source.readString();
        this.tmid = source.readInt();
        this.achievement = source.readString();
        this.cust_team_name = source.readString();
        this.cust_team_image = source.readString();
        this.tcid = source.readInt();
        this.ds = source.readInt();
        this.trend = source.readString();
    }

    /**
     * Called by CREATOR. It repeats readFromParcel's sequence, so a change to the write order has
     * to be made here as well.
     */
    protected GameDataFutureChildBean(Parcel in) {
        this.eid = in.readInt();
        this.tid = in.readInt();
        this.td = in.readLong();
        this.match_name = in.readString();
        this.main_team_name = in.readString();
        this.main_team_image = in.readString();
        this.tmid = in.readInt();
        this.achievement = in.readString();
        this.cust_team_name = in.readString();
        this.cust_team_image = in.readString();
        this.tcid = in.readInt();
        this.ds = in.readInt();
        this.trend = in.readString();
    }

    /**
     * GameDataFutureBean's createTypedArrayList uses this to rebuild its l list, and the runtime
     * uses it to recreate single instances and arrays of this class.
     */
    public static final Parcelable.Creator<GameDataFutureChildBean> CREATOR = new Parcelable.Creator<GameDataFutureChildBean>() {
        @Override
        public GameDataFutureChildBean createFromParcel(Parcel source) {
            return new GameDataFutureChildBean(source);
        }

        @Override
        public GameDataFutureChildBean[] newArray(int size) {
            return new GameDataFutureChildBean[size];
        }
    };
}
