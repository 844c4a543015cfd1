/*
 * Pairs a main and a cust InjuryTeam as one row of a multi-type list whose getItemType reports 5.
 * Both teams are parcelled as nested Parcelables, main_team first, and read back in that order
 * with the InjuryTeam class loader.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InjuryItem implements MultiItemEntity, Parcelable {
    /**
     * Differs from the 3 of LineUpExChangeItem and the 4 of AlternateItem, so an adapter can tell
     * these three row kinds apart.
     */
    public static final int TYPE = 5;

    private InjuryTeam main_team;
    private InjuryTeam cust_team;

    public InjuryTeam getMain_team() {
        return main_team;
    }

    public void setMain_team(InjuryTeam main_team) {
        this.main_team = main_team;
    }

    public InjuryTeam getCust_team() {
        return cust_team;
    }

    public void setCust_team(InjuryTeam cust_team) {
        this.cust_team = cust_team;
    }

    public InjuryItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null team is written as a null marker and read back as null, so callers of
        // getMain_team and getCust_team must allow for it.
        dest.writeParcelable(this.main_team, flags);
        dest.writeParcelable(this.cust_team, flags);
    }

    protected InjuryItem(Parcel in) {
        this.main_team = in.readParcelable(InjuryTeam.class.getClassLoader());
        this.cust_team = in.readParcelable(InjuryTeam.class.getClassLoader());
    }

    public static final Creator<InjuryItem> CREATOR = new Creator<InjuryItem>() {
        @Override
        public InjuryItem createFromParcel(Parcel source) {
            return new InjuryItem(source);
        }

        @Override
        public InjuryItem[] newArray(int size) {
            return new InjuryItem[size];
        }
    };

    @Override
    public int getItemType() {
        return TYPE;
    }

}
