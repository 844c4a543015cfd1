/*
 * Carries one past match as a flat set of ints, strings, a long and three booleans, and moves it
 * between Android components through Parcel. writeToParcel writes every field in one fixed order,
 * and both the Parcel constructor (reached through CREATOR) and readFromParcel read them back in
 * that same order, so the three must always change together. GameDataHistoryItem keeps these beans
 * in a typed list and parcels them along with itself. Only the two image getters change a value,
 * turning null into an empty string; every other getter returns the stored field as is.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No setter validates input and no getter derives a value beyond the null-to-empty image rule, so
 * the UI reads exactly what the parser or the setters stored.
 */
public class GameDataHistoryBean implements Parcelable {
    /*
    eid	int	赛事id
td	long	比赛日期
match_name	string	赛事名称
main_team_name	string	主队名称
cust_team_name	string	客队名称
    tms:int 主队的比赛时间
    tmhs:int 主队半场比分

    tcs:int 客队的比赛时间
    tchs:int 客队半场比分

    sz:int 胜平负是否判断黑红 0表示未判断红黑，1表示判断
    lb:int 让球盘是否判断黑红 0表示未判断红黑，1表示判断

    trend:string展示趋势
    goal:string 进球总数
    ck:int 角球数
     */
    private int eid;
    private int tid;
    private int tmid;
    private int tcid;
    private long td;
    private String match_name;
    private String main_team_name;
    private String cust_team_name;
    private String main_team_image;
    private String cust_team_image;
    private String achievement;
    private String half_court_score;
    /**
     * se, shc and is_main_team are the only booleans here; each crosses the Parcel as a single
     * byte, 1 for true and 0 for false.
     */
    private boolean se;

    private String trend;
    private String goal;
    private int ck;
    private int mt;
    //tms:int 主队的比赛时间,tmhs:int 主队半场比分
    //tcs:int 客队的比赛时间,tchs:int 客队半场比分
    private int tms,tmhs,tcs,tchs;
    //判断黑红
    private int sz,lb;
    // 胜平负，让球
    private String szs,lbs;

    /**
     * trend_str and trend_num are parceled right after trend, in that order.
     */
    private String trend_str;
    private int trend_num;
    //判定是否是相同的主队
    private boolean is_main_team;

    /**
     * The accessors come before the cks field they serve, which is declared further down; in the
     * Parcel its slot sits between ck and ck_odds.
     */
    public int getCks() {
        return cks;
    }

    public void setCks(int cks) {
        this.cks = cks;
    }

    private int cks;
    //角球
    private String ck_odds;

    public String getCk_odds() {
        return ck_odds;
    }

    public void setCk_odds(String ck_odds) {
        this.ck_odds = ck_odds;
    }

    /**
     * Returns "" instead of null, so callers never get null for this link, while the field itself
     * stays null and is still parceled as null.
     */
    public String getMain_team_image() {
        return main_team_image == null? "":main_team_image;
    }

    public void setMain_team_image(String main_team_image) {
        this.main_team_image = main_team_image;
    }

    /**
     * Same null-to-empty rule as getMain_team_image, applied to cust_team_image.
     */
    public String getCust_team_image() {
        return cust_team_image == null? "":cust_team_image;
    }

    public void setCust_team_image(String cust_team_image) {
        this.cust_team_image = cust_team_image;
    }

    public int getTms() {
        return tms;
    }

    public void setTms(int tms) {
        this.tms = tms;
    }

    public int getTmhs() {
        return tmhs;
    }

    public void setTmhs(int tmhs) {
        this.tmhs = tmhs;
    }

    public int getTcs() {
        return tcs;
    }

    public void setTcs(int tcs) {
        this.tcs = tcs;
    }

    public int getTchs() {
        return tchs;
    }

    public void setTchs(int tchs) {
        this.tchs = tchs;
    }

    public int getLb() {
        return lb;
    }

    public void setLb(int lb) {
        this.lb = lb;
    }

    public String getLbs() {
        return lbs;
    }

    public void setLbs(String lbs) {
        this.lbs = lbs;
    }

    public int getSz() {
        return sz;
    }

    public void setSz(int sz) {
        this.sz = sz;
    }

    public String getSzs() {
        return szs;
    }

    public void setSzs(String szs) {
        this.szs = szs;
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

    public String getTrend_str() {
        return trend_str;
    }

    public void setTrend_str(String trend_str) {
        this.trend_str = trend_str;
    }

    public int getTrend_num() {
        return trend_num;
    }

    public void setTrend_num(int trend_num) {
        this.trend_num = trend_num;
    }

    public boolean isIs_main_team() {
        return is_main_team;
    }

    public void setIs_main_team(boolean is_main_team) {
        this.is_main_team = is_main_team;
    }

    public String getHalf_court_score() {
        return half_court_score;
    }

    public void setHalf_court_score(String half_court_score) {
        this.half_court_score = half_court_score;
    }

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public int getCk() {
        return ck;
    }

    public void setCk(int ck) {
        this.ck = ck;
    }

    public int getMt() {
        return mt;
    }

    public void setMt(int mt) {
        this.mt = mt;
    }

    public boolean isSe() {
        return se;
    }

    public void setSe(boolean se) {
        this.se = se;
    }

    public boolean isShc() {
        return shc;
    }

    public void setShc(boolean shc) {
        this.shc = shc;
    }

    /**
     * Declared after its accessors; it is written as a byte right after se and read back in the
     * same position.
     */
    private boolean shc;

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

    /**
     * Android finds this public static field by the exact name CREATOR when unparceling;
     * createFromParcel hands off to the protected Parcel constructor, and newArray returns an
     * array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<GameDataHistoryBean> CREATOR = new Parcelable.Creator<GameDataHistoryBean>() {
        @Override
        public GameDataHistoryBean createFromParcel(Parcel source) {
            return new GameDataHistoryBean(source);
        }

        @Override
        public GameDataHistoryBean[] newArray(int size) {
            return new GameDataHistoryBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence defines the Parcel layout, and it is not the declaration order: for example
     * tmid follows main_team_image, and the cust fields come after achievement. A new field must
     * go into the same slot here, in readFromParcel and in the Parcel constructor. Otherwise every
     * later read picks up another field's bytes, and the long td read as an int would misalign
     * everything after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eid);
        dest.writeInt(tid);
        dest.writeLong(td);
        dest.writeString(match_name);
        dest.writeString(main_team_name);
        dest.writeString(main_team_image);
        dest.writeInt(tmid);
        dest.writeInt(tms);
        dest.writeInt(tmhs);
        dest.writeString(achievement);
        dest.writeString(cust_team_name);
        dest.writeString(cust_team_image);
        dest.writeInt(tcid);
        dest.writeInt(tcs);
        dest.writeInt(tchs);
        dest.writeString(half_court_score);
        // Booleans are encoded as 1 or 0 because the code writes a byte rather than using a
        // boolean write.
        dest.writeByte(se ? (byte) 1 : (byte) 0);
        dest.writeByte(shc ? (byte) 1 : (byte) 0);
        dest.writeInt(lb);
        dest.writeString(lbs);
        dest.writeInt(sz);
        dest.writeString(szs);
        dest.writeString(trend);
        dest.writeString(trend_str);
        dest.writeInt(trend_num);
        dest.writeString(goal);
        dest.writeInt(ck);
        dest.writeInt(cks);
        dest.writeString(ck_odds);
        dest.writeInt(mt);
        dest.writeByte(is_main_team ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance with the same sequence as the Parcel constructor, overwriting
     * all 31 fields, so nothing from the earlier state survives a call.
     */
    public void readFromParcel(Parcel source) {
        this.eid = source.readInt();
        this.tid = source.readInt();
        this.td = source.readLong();
        this.match_name = source.readString();
        this.main_team_name = source.readString();
        this.main_team_image = source.readString();
        this.tmid = source.readInt();
        this.tms = source.readInt();
        this.tmhs = source.readInt();
        this.achievement = source.readString();
        this.cust_team_name = source.readString();
        this.cust_team_image = source.readString();
        this.tcid = source.readInt();
        this.tcs = source.readInt();
        this.tchs = source.readInt();
        this.half_court_score = source.readString();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.se = source.readByte() != 0;
        this.shc = source.readByte() != 0;
        this.lb = source.readInt();
        this.lbs = source.readString();
        this.sz = source.readInt();
        this.szs = source.readString();
        this.trend = source.readString();
        this.trend_str = source.readString();
        this.trend_num = source.readInt();
        this.goal = source.readString();
        this.ck = source.readInt();
        this.cks = source.readInt();
        this.ck_odds = source.readString();
        this.mt = source.readInt();
        this.is_main_team = source.readByte() != 0;
    }

    /**
     * Leaves ints and the long at 0, booleans false and strings null until setters fill them.
     */
    public GameDataHistoryBean() {
    }

    /**
     * Used by CREATOR; its read order must match writeToParcel step for step, exactly as
     * readFromParcel does.
     */
    protected GameDataHistoryBean(Parcel in) {
        this.eid = in.readInt();
        this.tid = in.readInt();
        this.td = in.readLong();
        this.match_name = in.readString();
        this.main_team_name = in.readString();
        this.main_team_image = in.readString();
        this.tmid = in.readInt();
        this.tms = in.readInt();
        this.tmhs = in.readInt();
        this.achievement = in.readString();
        this.cust_team_name = in.readString();
        this.cust_team_image = in.readString();
        this.tcid = in.readInt();
        this.tcs = in.readInt();
        this.tchs = in.readInt();
        this.half_court_score = in.readString();
        this.se = in.readByte() != 0;
        this.shc = in.readByte() != 0;
        this.lb = in.readInt();
        this.lbs = in.readString();
        this.sz = in.readInt();
        this.szs = in.readString();
        this.trend = in.readString();
        this.trend_str = in.readString();
        this.trend_num = in.readInt();
        this.goal = in.readString();
        this.ck = in.readInt();
        this.cks = in.readInt();
        this.ck_odds = in.readString();
        this.mt = in.readInt();
        this.is_main_team = in.readByte() != 0;
    }


}
