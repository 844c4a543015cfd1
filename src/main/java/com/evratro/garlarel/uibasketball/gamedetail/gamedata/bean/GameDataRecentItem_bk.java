/*
 * Wraps the main and cust recent-results beans, their bar-chart lists and the user's filter
 * choices into one row of a multi-item list adapter, and lets the whole row travel through a
 * Parcel. The filter state is made of two check-all flags and a count of recent games. A display
 * text is derived from that state on demand. The Parcel constructor and writeToParcel must keep
 * the same field order.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lamfire.utils.StringUtils;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.ChartBarBean;
import com.evratro.garlarel.ui.ballgame.gameinfo.HistoryFightDialog;

import java.util.List;

public class GameDataRecentItem_bk implements MultiItemEntity, Parcelable {

    @Override
    public int getItemType() {
        return 3;
    }

    private GameDataRecentBean_bk main;

    private GameDataRecentBean_bk cust;

    private List<ChartBarBean> bar_chart_main;

    private List<ChartBarBean> bar_chart_cust;

    // 条件过滤
    private String filterText;

    //筛选--赛事过滤 false 则需过滤
    private boolean isCheckGameAll = true;
    private boolean isCheckPlaceAll = true;
    /**
     * This value replaces [n] when getFilterText builds the default text.
     */
    private int checkNearNum = 10;// 默认10

    public GameDataRecentItem_bk() {
    }

    protected GameDataRecentItem_bk(Parcel in) {
        // Both beans are read with GameDataRecentBean_bk's class loader so the Parcel can recreate
        // them. Either one comes back null if it was null when written.
        main = in.readParcelable(GameDataRecentBean_bk.class.getClassLoader());
        cust = in.readParcelable(GameDataRecentBean_bk.class.getClassLoader());
        bar_chart_main = in.createTypedArrayList(ChartBarBean.CREATOR);
        bar_chart_cust = in.createTypedArrayList(ChartBarBean.CREATOR);
        filterText = in.readString();
        isCheckGameAll = in.readByte() != 0;
        isCheckPlaceAll = in.readByte() != 0;
        checkNearNum = in.readInt();
    }

    public static final Creator<GameDataRecentItem_bk> CREATOR = new Creator<GameDataRecentItem_bk>() {
        @Override
        public GameDataRecentItem_bk createFromParcel(Parcel in) {
            return new GameDataRecentItem_bk(in);
        }

        @Override
        public GameDataRecentItem_bk[] newArray(int size) {
            return new GameDataRecentItem_bk[size];
        }
    };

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

    public GameDataRecentBean_bk getMain() {
        return main;
    }

    public void setMain(GameDataRecentBean_bk main) {
        this.main = main;
    }

    public GameDataRecentBean_bk getCust() {
        return cust;
    }

    public void setCust(GameDataRecentBean_bk cust) {
        this.cust = cust;
    }

    public String getFilterText() {
        // Builds a default only when StringUtils.isEmpty reports the text empty. The default is
        // the tag with [n] replaced by checkNearNum, then the all-games text and the all-places
        // text, joined by |. With checkNearNum 10 the result is the tag showing 10, then |, the
        // games text, |, and the places text. The result is cached in filterText, so a later
        // change to checkNearNum does not alter it until the text is set empty again.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(main, flags);
        dest.writeParcelable(cust, flags);
        dest.writeTypedList(bar_chart_main);
        dest.writeTypedList(bar_chart_cust);
        // Written even when still null; getFilterText on the receiving side then rebuilds the
        // default.
        dest.writeString(filterText);
        dest.writeByte((byte) (isCheckGameAll ? 1 : 0));
        dest.writeByte((byte) (isCheckPlaceAll ? 1 : 0));
        dest.writeInt(checkNearNum);
    }
}
