/*
 * Pairs a main and a cust ExChangeTeamBean as one row of a multi-type list whose getItemType
 * reports 3. Both teams go into the Parcel as nested Parcelables, main_team before cust_team, and
 * come back in that order.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LineUpExChangeItem implements MultiItemEntity, Parcelable {
    public static final int TYPE = 3;

    private ExChangeTeamBean main_team;
    private ExChangeTeamBean cust_team;

    public ExChangeTeamBean getMain_team() {
        return main_team;
    }

    public void setMain_team(ExChangeTeamBean main_team) {
        this.main_team = main_team;
    }

    public ExChangeTeamBean getCust_team() {
        return cust_team;
    }

    public void setCust_team(ExChangeTeamBean cust_team) {
        this.cust_team = cust_team;
    }

    public LineUpExChangeItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each team's class name ahead of its fields, so the reader needs
        // a class loader that can see ExChangeTeamBean; a null team is recorded and read back as
        // null.
        dest.writeParcelable(this.main_team, flags);
        dest.writeParcelable(this.cust_team, flags);
    }

    protected LineUpExChangeItem(Parcel in) {
        this.main_team = in.readParcelable(ExChangeTeamBean.class.getClassLoader());
        this.cust_team = in.readParcelable(ExChangeTeamBean.class.getClassLoader());
    }

    public static final Creator<LineUpExChangeItem> CREATOR = new Creator<LineUpExChangeItem>() {
        @Override
        public LineUpExChangeItem createFromParcel(Parcel source) {
            return new LineUpExChangeItem(source);
        }

        @Override
        public LineUpExChangeItem[] newArray(int size) {
            return new LineUpExChangeItem[size];
        }
    };

    /**
     * The value comes from the TYPE constant, so an adapter that registers a layout for this row
     * should refer to TYPE rather than repeat the literal 3.
     */
    @Override
    public int getItemType() {
        return TYPE;
    }

}
