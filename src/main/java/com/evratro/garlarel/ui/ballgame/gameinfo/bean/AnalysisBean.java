/*
 * Holds one row of a technical statistics list: either a title row carrying the two team names, or
 * a statistic row with a name and a home and an away value. Which kind a row is comes from
 * layoutType, and getItemType hands that value to the multi-type list adapter to pick the row
 * layout. The Parcel constructor reads the seven fields back in exactly the order writeToParcel
 * writes them, so a new field must be added to both at the same position.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

// 技术统计item
public class AnalysisBean implements MultiItemEntity, Parcelable {

    /**
     * Values meant for layoutType: 1 marks the team-name title row and 2 a statistic row, as the
     * layoutType comment also says.
     */
    public static final int ITEM_TITLE = 1;
    public static final int ITEM_ANALYSIS = 2;
    private String main_team_name ;// 主队球队名
    private String cust_team_name ;// 客队球队名

    public boolean isIs_percentage() {
        return is_percentage;
    }

    public void setIs_percentage(boolean is_percentage) {
        this.is_percentage = is_percentage;
    }

    /**
     * Crosses the parcel as one byte, written as 1 for true and 0 for false.
     */
    private boolean is_percentage; // 是否是比率:主队得分比率,客队得分比率

    public String getMain_team_name() {
        return main_team_name;
    }

    public void setMain_team_name(String main_team_name) {
        this.main_team_name = main_team_name;
    }

    public String getCust_team_name() {
        return cust_team_name;
    }

    public void setCust_team_name(String cust_team_name) {
        this.cust_team_name = cust_team_name;
    }

    public String getTechnical_name() {
        return technical_name;
    }

    public void setTechnical_name(String technical_name) {
        this.technical_name = technical_name;
    }

    public int getMain_proportion() {
        return main_proportion;
    }

    public void setMain_proportion(int main_proportion) {
        this.main_proportion = main_proportion;
    }

    public int getCust_proportion() {
        return cust_proportion;
    }

    public void setCust_proportion(int cust_proportion) {
        this.cust_proportion = cust_proportion;
    }

    private String technical_name ;// 技术名称
    /**
     * Plain ints with no range check here; whatever the setters receive is parcelled and shown as
     * is.
     */
    private int  main_proportion; //主队比率
    private int  cust_proportion; //客队比率

    private int layoutType; // item种类 1:球队名称 2:技术统计

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public int getItemType() {
        // Returned unchanged, so a bean made with the no-argument constructor reports 0, which
        // matches neither item constant, until setLayoutType is called.
        return layoutType;
    }

    public AnalysisBean() {
    }

    public AnalysisBean (int layoutType){
        setLayoutType(layoutType);
    }

    /**
     * Rebuilds beans through the protected Parcel constructor; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<AnalysisBean> CREATOR = new Creator<AnalysisBean>() {
        @Override
        public AnalysisBean createFromParcel(Parcel in) {
            return new AnalysisBean(in);
        }

        @Override
        public AnalysisBean[] newArray(int size) {
            return new AnalysisBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is layoutType, technical_name, both proportions, the flag, then both team
        // names; the constructor below must read in this same order.
        dest.writeInt(this.layoutType);
        dest.writeString(this.technical_name);
        dest.writeInt(this.main_proportion);
        dest.writeInt(this.cust_proportion);
        dest.writeByte(this.is_percentage ? (byte) 1 : (byte) 0);
        dest.writeString(this.main_team_name);
        dest.writeString(this.cust_team_name);
    }

    protected AnalysisBean(Parcel in) {
        this.layoutType = in.readInt();
        this.technical_name = in.readString();
        this.main_proportion = in.readInt();
        this.cust_proportion = in.readInt();
        // Any non-zero byte reads back as true.
        this.is_percentage = in.readByte() != 0;
        this.main_team_name = in.readString();
        this.cust_team_name = in.readString();
    }
}
