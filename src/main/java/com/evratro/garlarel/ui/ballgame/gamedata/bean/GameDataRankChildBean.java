/*
 * Holds one team's row of a ranking table, made of int counters, a few strings and two boolean
 * flags, and passes it through Parcel field by field. writeToParcel, readFromParcel and the Parcel
 * constructor share one order that differs from the declaration order: event_id, st, mc and ic
 * come first, and team_name sits after dw. Any new field must take the same slot in all three. No
 * method computes or checks anything: each value is stored exactly as the setter or the Parcel
 * supplies it.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameDataRankChildBean implements Parcelable {

    private int event_id;
    private String team_name;
    private String st;

    public boolean isIc() {
        return ic;
    }

    public void setIc(boolean ic) {
        this.ic = ic;
    }

    /**
     * ic and isMain are the only booleans, each sent as one byte, 1 or 0, and read back true for
     * any nonzero byte.
     */
    private boolean ic;
    private int rk; //排名
    private int gl; //进球
    private int il; //失球
    private int cd; //净球
    private int wn; // 胜
    private int le; // 输
    private int dw; // 平
    private int gf; // 积分
    private int mc;// 主客

    public int getMc() {
        return mc;
    }

    public void setMc(int mc) {
        this.mc = mc;
    }

    public int getGf() {
        return gf;
    }

    public void setGf(int gf) {
        this.gf = gf;
    }

    public String getWr() {
        return wr;
    }

    public void setWr(String wr) {
        this.wr = wr;
    }

    /**
     * wr is a String, so it travels through writeString and can come back null; its getter does no
     * null-to-empty conversion.
     */
    private String wr; // 胜率
    private boolean isMain;

    public boolean isMain() {
        return isMain;
    }

    public void setMain(boolean main) {
        isMain = main;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public int getGl() {
        return gl;
    }

    public void setGl(int gl) {
        this.gl = gl;
    }

    public int getIl() {
        return il;
    }

    public void setIl(int il) {
        this.il = il;
    }

    public int getCd() {
        return cd;
    }

    public void setCd(int cd) {
        this.cd = cd;
    }

    public int getWn() {
        return wn;
    }

    public void setWn(int wn) {
        this.wn = wn;
    }

    public int getLe() {
        return le;
    }

    public void setLe(int le) {
        this.le = le;
    }

    public int getDw() {
        return dw;
    }

    public void setDw(int dw) {
        this.dw = dw;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public int getRk() {
        return rk;
    }

    public void setRk(int rk) {
        this.rk = rk;
    }

    /**
     * Leaves every int at 0, both flags false and all strings null until setters fill them.
     */
    public GameDataRankChildBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 15 values in a fixed sequence; gf and rk follow team_name, and wr and isMain close
     * the layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.event_id);
        dest.writeString(this.st);
        dest.writeInt(this.mc);
        dest.writeByte(this.ic ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gl);
        dest.writeInt(this.il);
        dest.writeInt(this.cd);
        dest.writeInt(this.wn);
        dest.writeInt(this.le);
        dest.writeInt(this.dw);
        dest.writeString(this.team_name);
        dest.writeInt(this.gf);
        dest.writeInt(this.rk);
        dest.writeString(this.wr);
        dest.writeByte(this.isMain ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites every field of an existing instance using the writer's exact order.
     */
    public void readFromParcel(Parcel source) {
        this.event_id = source.readInt();
        this.st = source.readString();
        this.mc = source.readInt();
        this.ic = source.readByte() != 0;
        this.gl = source.readInt();
        this.il = source.readInt();
        this.cd = source.readInt();
        this.wn = source.readInt();
        this.le = source.readInt();
        this.dw = source.readInt();
        this.team_name = source.readString();
        this.gf = source.readInt();
        this.rk = source.readInt();
        this.wr = source.readString();
        this.isMain = source.readByte() != 0;
    }

    /**
     * Called by CREATOR; must read in the same order as writeToParcel and readFromParcel.
     */
    protected GameDataRankChildBean(Parcel in) {
        this.event_id = in.readInt();
        this.st = in.readString();
        this.mc = in.readInt();
        this.ic = in.readByte() != 0;
        this.gl = in.readInt();
        this.il = in.readInt();
        this.cd = in.readInt();
        this.wn = in.readInt();
        this.le = in.readInt();
        this.dw = in.readInt();
        this.team_name = in.readString();
        this.gf = in.readInt();
        this.rk = in.readInt();
        this.wr = in.readString();
        this.isMain = in.readByte() != 0;
    }

    /**
     * Android locates this field by the name CREATOR; createFromParcel uses the protected
     * constructor.
     */
    public static final Creator<GameDataRankChildBean> CREATOR = new Creator<GameDataRankChildBean>() {
        @Override
        public GameDataRankChildBean createFromParcel(Parcel source) {
            return new GameDataRankChildBean(source);
        }

        @Override
        public GameDataRankChildBean[] newArray(int size) {
            return new GameDataRankChildBean[size];
        }
    };
}
