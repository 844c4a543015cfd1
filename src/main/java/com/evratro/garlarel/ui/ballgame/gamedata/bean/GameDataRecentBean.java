/*
 * Holds one team's recent-match summary: the team's tid, name and image, a list of
 * GameDataHistoryBean records, and the win_number, minus_number and flat_number tallies with their
 * total count. Setting the list through setL recomputes those tallies from each record's mt value.
 * Gson fills fields directly by reflection, so tallies loaded from JSON come from the payload
 * itself. The object also carries UI state (isOpen, isMain, checkNearNum). It travels between
 * components as a Parcelable, and its write and read order must match field for field.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GameDataRecentBean implements Parcelable {

    private int count;
    private int win_number;
    private int minus_number;
    private int flat_number;

    private int tid;
    /**
     * Gson accepts either "team_images" or "team_image" as the JSON key for this field.
     */
    @SerializedName(value = "team_images", alternate = {"team_image"})
    private String team_image;
    private String team_name;

    private boolean isOpen = false;
    private List<GameDataHistoryBean> l;

    private boolean isMain;

    /**
     * Defaults to 5 here, unlike the default of 10 in GameDataRecentItem.
     */
    private int checkNearNum = 5;

    public GameDataRecentBean() {
    }


    public int getCheckNearNum() {
        return checkNearNum;
    }

    public void setCheckNearNum(int checkNearNum) {
        this.checkNearNum = checkNearNum;
    }

    public boolean isMain() {
        return isMain;
    }

    /**
     * Returns this so the call can be chained onto construction or a lookup.
     */
    public GameDataRecentBean setMain(boolean main) {
        isMain = main;
        return this;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTeam_image() {
        return team_image;
    }

    public void setTeam_image(String team_image) {
        this.team_image = team_image;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public int getWin_number() {
        return win_number;
    }

    public void setWin_number(int win_number) {
        this.win_number = win_number;
    }

    public int getMinus_number() {
        return minus_number;
    }

    public void setMinus_number(int minus_number) {
        this.minus_number = minus_number;
    }

    public int getFlat_number() {
        return flat_number;
    }

    public void setFlat_number(int flat_number) {
        this.flat_number = flat_number;
    }

    /**
     * Never returns null: a missing list is replaced by a new empty list and stored, so items
     * added to the returned list stay in this bean.
     */
    public List<GameDataHistoryBean> getL() {
        if (l == null) l = new ArrayList<>();
        return l;
    }

    /**
     * Recounts the tallies on every call. An mt of 1 counts toward win_number, an mt of 3 toward
     * minus_number, and any other value toward flat_number. For mt values 1,3,2,1 this gives count
     * 4, win 2, minus 1 and flat 1. Passing null stores null but keeps the old tallies.
     */
    public void setL(List<GameDataHistoryBean> l) {
        this.l = l;

        if (l != null) {
            int win = 0, minus = 0, flat = 0;
            for (GameDataHistoryBean _data : l) {
                if (_data.getMt()==1){
                    win++;
                }else if (_data.getMt()==3){
                    minus++;
                }else {
                    flat++;
                }
            }
            setCount(l.size());
            setWin_number(win);
            setMinus_number(minus);
            setFlat_number(flat);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readFromParcel and the Parcel constructor must mirror this write order exactly; a field
        // added in only one place shifts every later read.
        dest.writeInt(this.count);
        dest.writeInt(this.tid);
        dest.writeString(this.team_image);
        dest.writeString(this.team_name);
        dest.writeInt(this.win_number);
        dest.writeInt(this.minus_number);
        dest.writeInt(this.flat_number);
        // Each boolean goes through as one byte and is read back as true for any nonzero value.
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.l);
        dest.writeByte(this.isMain ? (byte) 1 : (byte) 0);
        dest.writeInt(this.checkNearNum);
    }

    /**
     * Refills an existing instance in the same order as the constructor below. It does not call
     * setL, so the tallies are taken as written rather than recomputed from the list.
     */
    public void readFromParcel(Parcel source) {
        this.count = source.readInt();
        this.tid = source.readInt();
        this.team_image = source.readString();
        this.team_name = source.readString();
        this.win_number = source.readInt();
        this.minus_number = source.readInt();
        this.flat_number = source.readInt();
        this.isOpen = source.readByte() != 0;
        this.l = source.createTypedArrayList(GameDataHistoryBean.CREATOR);
        this.isMain = source.readByte() != 0;
        this.checkNearNum = source.readInt();
    }

    protected GameDataRecentBean(Parcel in) {
        this.count = in.readInt();
        this.tid = in.readInt();
        this.team_image = in.readString();
        this.team_name = in.readString();
        this.win_number = in.readInt();
        this.minus_number = in.readInt();
        this.flat_number = in.readInt();
        this.isOpen = in.readByte() != 0;
        this.l = in.createTypedArrayList(GameDataHistoryBean.CREATOR);
        this.isMain = in.readByte() != 0;
        this.checkNearNum = in.readInt();
    }

    public static final Parcelable.Creator<GameDataRecentBean> CREATOR = new Parcelable.Creator<GameDataRecentBean>() {
        @Override
        public GameDataRecentBean createFromParcel(Parcel source) {
            return new GameDataRecentBean(source);
        }

        @Override
        public GameDataRecentBean[] newArray(int size) {
            return new GameDataRecentBean[size];
        }
    };

}
