/*
 * Pairs a main and a cust AlternateBean as one row of a multi-type list, where getItemType reports
 * the constant 4 so the adapter can choose how to show it. Both teams are parcelled as nested
 * Parcelables, main_team before cust_team, and the Parcel constructor reads them back in that
 * order.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AlternateItem implements MultiItemEntity, Parcelable {
    public static final int TYPE = 4;

    private AlternateBean main_team;
    private AlternateBean cust_team;

    public AlternateBean getMain_team() {
        return main_team;
    }

    public void setMain_team(AlternateBean main_team) {
        this.main_team = main_team;
    }

    public AlternateBean getCust_team() {
        return cust_team;
    }

    public void setCust_team(AlternateBean cust_team) {
        this.cust_team = cust_team;
    }

    public AlternateItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each team's class name ahead of its fields, and a null team is
        // recorded as such and read back as null.
        dest.writeParcelable(this.main_team, flags);
        dest.writeParcelable(this.cust_team, flags);
    }

    protected AlternateItem(Parcel in) {
        // The AlternateBean class loader lets readParcelable resolve the class name stored in the
        // stream.
        this.main_team = in.readParcelable(AlternateBean.class.getClassLoader());
        this.cust_team = in.readParcelable(AlternateBean.class.getClassLoader());
    }

    public static final Creator<AlternateItem> CREATOR = new Creator<AlternateItem>() {
        @Override
        public AlternateItem createFromParcel(Parcel source) {
            return new AlternateItem(source);
        }

        @Override
        public AlternateItem[] newArray(int size) {
            return new AlternateItem[size];
        }
    };

    @Override
    public int getItemType() {
        return TYPE;
    }
}
