/*
 * Groups a list of GameDataHistoryBean rows under one header item that holds team names, image
 * links, three counters and filter settings, and exposes it to a multi-type RecyclerView adapter
 * through MultiItemEntity. The filter fields start with isCheckGameAll and isCheckPlaceAll true
 * and checkNearNum at 10. getFilterText builds a display string from labels held by
 * HistoryFightDialog once and then caches it. The whole item, child list included, is parceled
 * with writeTypedList and rebuilt through GameDataHistoryBean.CREATOR, in one order shared by
 * writeToParcel, readFromParcel and the Parcel constructor.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lamfire.utils.StringUtils;
import com.evratro.garlarel.ui.ballgame.gameinfo.HistoryFightDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史战绩的一级item
 */

public class GameDataHistoryItem implements MultiItemEntity, Parcelable {

    private int count;
    private String team_main_name, team_main_images,team_cust_name,team_cust_images;
    private int win_number, minus_number, flat_number;

    //筛选变量参数
    private int tmid, tcid;
    /**
     * Starts false and is parceled as a byte directly after the child list.
     */
    private boolean isOpen = false;
    private boolean isCheckGameAll = true, isCheckPlaceAll = true;
    /**
     * The default 10 is what replaces "[n]" in the text built by getFilterText until a caller sets
     * another value.
     */
    private int checkNearNum = 10;
    private List<GameDataHistoryBean> l;
    private String filterText;

    /**
     * Builds the text lazily. When filterText is empty it takes the tag string from
     * HistoryFightDialog, replaces "[n]" with checkNearNum (10 by default, giving "10"), appends
     * the two labels with "|" between the three parts, and stores the result. Once stored, later
     * changes to checkNearNum or to the two check flags leave the text unchanged, and it always
     * contains the two ALL labels. To change it, a caller goes through setFilterText.
     */
    public String getFilterText() {
        if (StringUtils.isEmpty(filterText)){
            filterText = HistoryFightDialog.getFILTER_TAG().replace("[n]",String.valueOf(checkNearNum)) + "|" +
                    HistoryFightDialog.getFILTER_GAME_ALL() + "|"
                    + HistoryFightDialog.getFILTER_PLACE_ALL();
        }
        return filterText;
    }

    public String getTeam_cust_name() {
        return team_cust_name;
    }

    public void setTeam_cust_name(String team_cust_name) {
        this.team_cust_name = team_cust_name;
    }

    public String getTeam_cust_images() {
        return team_cust_images;
    }

    public void setTeam_cust_images(String team_cust_images) {
        this.team_cust_images = team_cust_images;
    }

    public int getTcid() {
        return tcid;
    }

    public void setTcid(int tcid) {
        this.tcid = tcid;
    }

    public int getTmid() {
        return tmid;
    }

    public void setTmid(int tmid) {
        this.tmid = tmid;
    }

    public String getTeam_main_images() {
        return team_main_images;
    }

    public void setTeam_main_images(String team_main_images) {
        this.team_main_images = team_main_images;
    }

    /**
     * Replaces the cached text. Passing null or an empty string makes the next getFilterText
     * rebuild it from the current checkNearNum.
     */
    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public boolean isCheckGameAll() {
        return isCheckGameAll;
    }

    public void setCheckGameAll(boolean checkGameAll) {
        isCheckGameAll = checkGameAll;
    }

    public boolean isCheckPlaceAll() {
        return isCheckPlaceAll;
    }

    public void setCheckPlaceAll(boolean checkPlaceAll) {
        isCheckPlaceAll = checkPlaceAll;
    }

    public int getCheckNearNum() {
        return checkNearNum;
    }

    public void setCheckNearNum(int checkNearNum) {
        this.checkNearNum = checkNearNum;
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

    public String getTeam_main_name() {
        return team_main_name;
    }

    public void setTeam_main_name(String team_main_name) {
        this.team_main_name = team_main_name;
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
     * Never returns null. On the first call with no list, it creates an empty ArrayList and keeps
     * it in l, so beans added to the returned list belong to this item.
     */
    public List<GameDataHistoryBean> getL() {
        if (l == null){
            l = new ArrayList<>();
        }
        return l;
    }

    public void setL(List<GameDataHistoryBean> l) {
        this.l = l;
    }

    public GameDataHistoryItem() {
    }

    /**
     * Type code 2 lets the multi-type adapter tell these headers apart from GameDataRankItem rows,
     * which return 1.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.tmid);
        dest.writeInt(this.tcid);
        dest.writeString(this.team_main_name);
        dest.writeString(this.team_main_images);
        dest.writeString(this.team_cust_name);
        dest.writeString(this.team_cust_images);
        dest.writeInt(this.win_number);
        dest.writeInt(this.minus_number);
        dest.writeInt(this.flat_number);
        // Each bean is written through its own writeToParcel. A null list is written as a marker
        // that createTypedArrayList turns back into null, which getL later replaces with an empty
        // list.
        dest.writeTypedList(this.l);
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheckGameAll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheckPlaceAll ? (byte) 1 : (byte) 0);
        dest.writeInt(this.checkNearNum);
        dest.writeString(this.filterText);
    }

    /**
     * Mirrors the Parcel constructor and must keep writeToParcel's order. It replaces l with a
     * newly built list, so references to the old list are no longer the item's.
     */
    public void readFromParcel(Parcel source) {
        this.count = source.readInt();
        this.tmid = source.readInt();
        this.tcid = source.readInt();
        this.team_main_name = source.readString();
        this.team_main_images = source.readString();
        this.team_cust_name = source.readString();
        this.team_cust_images = source.readString();
        this.win_number = source.readInt();
        this.minus_number = source.readInt();
        this.flat_number = source.readInt();
        // Rebuilds each child through GameDataHistoryBean.CREATOR, so the child's read order must
        // also match its writer.
        this.l = source.createTypedArrayList(GameDataHistoryBean.CREATOR);
        this.isOpen = source.readByte() != 0;
        this.isCheckGameAll = source.readByte() != 0;
        this.isCheckPlaceAll = source.readByte() != 0;
        this.checkNearNum = source.readInt();
        this.filterText = source.readString();
    }

    /**
     * Called by CREATOR; same sequence as readFromParcel.
     */
    protected GameDataHistoryItem(Parcel in) {
        this.count = in.readInt();
        this.tmid = in.readInt();
        this.tcid = in.readInt();
        this.team_main_name = in.readString();
        this.team_main_images = in.readString();
        this.team_cust_name = in.readString();
        this.team_cust_images = in.readString();
        this.win_number = in.readInt();
        this.minus_number = in.readInt();
        this.flat_number = in.readInt();
        this.l = in.createTypedArrayList(GameDataHistoryBean.CREATOR);
        this.isOpen = in.readByte() != 0;
        this.isCheckGameAll = in.readByte() != 0;
        this.isCheckPlaceAll = in.readByte() != 0;
        this.checkNearNum = in.readInt();
        this.filterText = in.readString();
    }

    /**
     * Public static field that Android looks up by the name CREATOR; newArray returns an array of
     * nulls.
     */
    public static final Creator<GameDataHistoryItem> CREATOR = new Creator<GameDataHistoryItem>() {
        @Override
        public GameDataHistoryItem createFromParcel(Parcel source) {
            return new GameDataHistoryItem(source);
        }

        @Override
        public GameDataHistoryItem[] newArray(int size) {
            return new GameDataHistoryItem[size];
        }
    };
}
