/*
 * Groups one team's match records for a multi-type list: team id, name and image, total, win and
 * lose counters, and a list of GameDataHistoryBean_bk rows. It also holds view state for an
 * expandable filter block: an open flag, all-events and all-places switches, and a recent-games
 * count that defaults to 10. getFilterText builds a label from HistoryFightDialog's filter strings
 * on first use and caches it. getList creates an empty list on demand so callers can add rows
 * without a null check. Every field, including the view state and the cached label, is written to
 * the parcel and read back.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lamfire.utils.StringUtils;
import com.evratro.garlarel.ui.ballgame.gameinfo.HistoryFightDialog;

import java.util.ArrayList;
import java.util.List;

public class GameDataHistoryItem_bk implements MultiItemEntity , Parcelable {

    /**总记录数 */
    private int total;
    /**总胜*/
    private int win;
    /**总负*/
    private int lose;
    private int team_id;

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }



    /**
     * When StringUtils.isEmpty reports filterText empty, joins three HistoryFightDialog values
     * with '|', replacing "[n]" in the tag with checkNearNum; with the default of 10, "[n]"
     * becomes "10". The built text always uses the all-games and all-places labels, whatever
     * isCheckGameAll and isCheckPlaceAll hold. Because the result is stored, later changes to
     * checkNearNum leave it as it is until setFilterText empties it.
     */
    public String getFilterText() {
        if(StringUtils.isEmpty(filterText)){
            filterText= HistoryFightDialog.getFILTER_TAG().replace("[n]",checkNearNum+"") +"|"+HistoryFightDialog.getFILTER_GAME_ALL()+"|"+HistoryFightDialog.getFILTER_PLACE_ALL();
        }
        return filterText;
    }

    /**
     * Cached label: null until getFilterText first runs or setFilterText is called, and written
     * last in the parcel.
     */
    private String filterText;

    public String getTeam_images() {
        return team_images;
    }

    public void setTeam_images(String team_images) {
        this.team_images = team_images;
    }

    /**球队名称 */
    private String team_name;
    /***球队 图片*/
    private String team_images;
    /**对战记录*/
    private List<GameDataHistoryBean_bk> list;

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    /**
     * These view-state fields are parcelled as well, so the open state and the filter choices are
     * restored along with the data.
     */
    private boolean isOpen=false;
    /**是否 是全部赛事*/
    private boolean isCheckGameAll=true;
    /**是否 是全部地点*/
    private boolean isCheckPlaceAll=true;
    /**最近多少场次*/
    private int checkNearNum=10;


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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public int getLose() {
        return lose;
    }

    public void setLose(int lose) {
        this.lose = lose;
    }

    /**
     * Never returns null. A missing list is replaced by a new ArrayList kept in the field, so rows
     * added through the returned list persist. writeToParcel reads the field directly, so a list
     * never fetched here is still written as null.
     */
    public List<GameDataHistoryBean_bk> getList() {
        if(list==null){
            list=new ArrayList<>();
        }
        return list;
    }

    /**
     * Accepts null; the next getList call then installs a fresh empty list.
     */
    public void setList(List<GameDataHistoryBean_bk> list) {
        this.list = list;
    }

    public GameDataHistoryItem_bk() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: total, team_id, name, image, win and lose, then the typed list, the three flag bytes,
     * checkNearNum, and filterText. Each row of the list is written by
     * GameDataHistoryBean_bk.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.team_id);
        dest.writeString(this.team_name);
        dest.writeString(this.team_images);
        dest.writeInt(this.win);
        dest.writeInt(this.lose);
        dest.writeTypedList(this.list);
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheckGameAll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheckPlaceAll ? (byte) 1 : (byte) 0);
        dest.writeInt(this.checkNearNum);
        dest.writeString(this.filterText);
    }

    public void readFromParcel(Parcel in) {
        this.total = in.readInt();
        this.team_id = in.readInt();
        this.team_name = in.readString();
        this.team_images = in.readString();
        this.win = in.readInt();
        this.lose = in.readInt();
        // Rebuilds each row through GameDataHistoryBean_bk.CREATOR; a list written as null comes
        // back null, and getList then swaps in an empty one.
        this.list = in.createTypedArrayList(GameDataHistoryBean_bk.CREATOR);
        this.isOpen = in.readByte() != 0;
        this.isCheckGameAll = in.readByte() != 0;
        this.isCheckPlaceAll = in.readByte() != 0;
        this.checkNearNum = in.readInt();
        this.filterText = in.readString();
    }

    /**
     * The field initialisers run first, but the defaults isCheckGameAll=true and checkNearNum=10
     * are then overwritten by whatever was written to the parcel.
     */
    protected GameDataHistoryItem_bk(Parcel in) {
        this.total = in.readInt();
        this.team_id = in.readInt();
        this.team_name = in.readString();
        this.team_images = in.readString();
        this.win = in.readInt();
        this.lose = in.readInt();
        this.list = in.createTypedArrayList(GameDataHistoryBean_bk.CREATOR);
        this.isOpen = in.readByte() != 0;
        this.isCheckGameAll = in.readByte() != 0;
        this.isCheckPlaceAll = in.readByte() != 0;
        this.checkNearNum = in.readInt();
        this.filterText = in.readString();
    }

    public static final Creator<GameDataHistoryItem_bk> CREATOR = new Creator<GameDataHistoryItem_bk>() {
        @Override
        public GameDataHistoryItem_bk createFromParcel(Parcel source) {
            return new GameDataHistoryItem_bk(source);
        }

        @Override
        public GameDataHistoryItem_bk[] newArray(int size) {
            return new GameDataHistoryItem_bk[size];
        }
    };

    /**
     * View-type key 2 for the adapter, distinct from GameDataFutureItem_bk's 4.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
