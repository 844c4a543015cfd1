/*
 * Wraps a pair of GameDataRecentBean values (tm and tc), two bar-chart series and the filter state
 * for one row of a multi-type list. The filter state combines the game-all and place-all flags
 * with the recent-match count. When no label has been stored, getFilterText builds one from that
 * state. Like the beans it contains, the row is Parcelable: it writes the two beans as nested
 * parcelables and the chart lists as typed lists.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lamfire.utils.StringUtils;
import com.evratro.garlarel.ui.ballgame.gameinfo.HistoryFightDialog;

import java.util.List;

public class GameDataRecentItem implements MultiItemEntity, Parcelable {

    private GameDataRecentBean tm;
    private GameDataRecentBean tc;

    private List<ChartBarBean> bar_chart_main;
    private List<ChartBarBean> bar_chart_cust;


    private String filterText;

    /**
     * Both flags start true, matching the default filter text, which uses the all-games and
     * all-places labels.
     */
    private boolean isCheckGameAll = true;
    private boolean isCheckPlaceAll = true;
    private int checkNearNum = 10;//[最近n场] 筛选条件


    public List<ChartBarBean> getBar_chart_main() {
        return bar_chart_main;
    }

    public void setBar_chart_main(List<ChartBarBean> bar_chart_main) {
        this.bar_chart_main = bar_chart_main;
    }

    public List<ChartBarBean> getBar_chart_cust() {
        return bar_chart_cust;
    }

    public void setBar_chart_cust(List<ChartBarBean> bar_chart_cust) {
        this.bar_chart_cust = bar_chart_cust;
    }

    public GameDataRecentBean getTm() {
        return tm;
    }

    public void setTm(GameDataRecentBean tm) {
        this.tm = tm;
    }

    public GameDataRecentBean getTc() {
        return tc;
    }

    public void setTc(GameDataRecentBean tc) {
        this.tc = tc;
    }

    

    /**
     * Builds and caches the label on first use. It takes the FILTER_TAG text with "[n]" replaced
     * by checkNearNum, then joins it with the game-all and place-all labels using "|". With
     * checkNearNum 10, a tag containing "[n]" yields its text with 10 in place of the marker. Once
     * stored, the label no longer follows changes to checkNearNum or the flags until setFilterText
     * clears it.
     */
    public String getFilterText() {
        if (StringUtils.isEmpty(filterText)) {
            filterText = HistoryFightDialog.getFILTER_TAG().replace("[n]", String.valueOf(checkNearNum)) + "|" + HistoryFightDialog.getFILTER_GAME_ALL() + "|" + HistoryFightDialog.getFILTER_PLACE_ALL();
        }
        return filterText;
    }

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

    public GameDataRecentItem() {
    }


    /**
     * Returns the fixed view type 3, which the multi-item adapter uses to pick this row's layout.
     */
    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each bean is written with its class name so that the constructor can rebuild it with the
        // GameDataRecentBean class loader; the field order must match the constructor below.
        dest.writeParcelable(this.tm, flags);
        dest.writeParcelable(this.tc, flags);
        dest.writeTypedList(this.bar_chart_main);
        dest.writeTypedList(this.bar_chart_cust);
        // filterText is written as stored, possibly null, so a label never built before parceling
        // is built lazily after unparceling.
        dest.writeString(this.filterText);
        dest.writeByte(this.isCheckGameAll ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheckPlaceAll ? (byte) 1 : (byte) 0);
        dest.writeInt(this.checkNearNum);
    }

    protected GameDataRecentItem(Parcel in) {
        this.tm = in.readParcelable(GameDataRecentBean.class.getClassLoader());
        this.tc = in.readParcelable(GameDataRecentBean.class.getClassLoader());
        this.bar_chart_main = in.createTypedArrayList(ChartBarBean.CREATOR);
        this.bar_chart_cust = in.createTypedArrayList(ChartBarBean.CREATOR);
        this.filterText = in.readString();
        this.isCheckGameAll = in.readByte() != 0;
        this.isCheckPlaceAll = in.readByte() != 0;
        this.checkNearNum = in.readInt();
    }

    public static final Parcelable.Creator<GameDataRecentItem> CREATOR = new Parcelable.Creator<GameDataRecentItem>() {
        @Override
        public GameDataRecentItem createFromParcel(Parcel source) {
            return new GameDataRecentItem(source);
        }

        @Override
        public GameDataRecentItem[] newArray(int size) {
            return new GameDataRecentItem[size];
        }
    };



}
