/*
 * Pairs the main and cust teams as one row of a multi-type list, with getItemType returning 3 to
 * pick that row's layout. Each team is parcelled as a nested Parcelable led by its class name, so
 * a null team is written as null and read back as null.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AlternateItem_bk implements MultiItemEntity, Parcelable {
    private AlternateBean_bk main_team;
    private AlternateBean_bk cust_team;

    public AlternateBean_bk getMain_team() {
        return main_team;
    }

    public void setMain_team(AlternateBean_bk main_team) {
        this.main_team = main_team;
    }

    public AlternateBean_bk getCust_team() {
        return cust_team;
    }

    public void setCust_team(AlternateBean_bk cust_team) {
        this.cust_team = cust_team;
    }

    @Override
    public int getItemType() {
        // This type key must stay distinct from those of the other list items in the same adapter;
        // the items here use 1, 3 and 4.
        return 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.main_team, flags);
        dest.writeParcelable(this.cust_team, flags);
    }

    public AlternateItem_bk() {
    }

    protected AlternateItem_bk(Parcel in) {
        // readParcelable uses this class loader to find the class named in the parcel. The two
        // reads must follow the main-then-cust order of writeToParcel.
        this.main_team = in.readParcelable(AlternateBean_bk.class.getClassLoader());
        this.cust_team = in.readParcelable(AlternateBean_bk.class.getClassLoader());
    }

    public static final Parcelable.Creator<AlternateItem_bk> CREATOR = new Parcelable.Creator<AlternateItem_bk>() {
        @Override
        public AlternateItem_bk createFromParcel(Parcel source) {
            return new AlternateItem_bk(source);
        }

        @Override
        public AlternateItem_bk[] newArray(int size) {
            return new AlternateItem_bk[size];
        }
    };
}
