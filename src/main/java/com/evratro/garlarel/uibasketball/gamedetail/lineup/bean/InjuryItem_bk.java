/*
 * Pairs the main and cust InjuryTeam_bk entries as one row of a multi-type list, with getItemType
 * returning 4 to pick that row's layout. Each team is parcelled as a nested Parcelable prefixed
 * with its class name, so a null team survives the round trip as null.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryTeam;

public class InjuryItem_bk implements MultiItemEntity, Parcelable {
    private InjuryTeam_bk main_team;
    private InjuryTeam_bk cust_team;

    public InjuryTeam_bk getMain_team() {
        return main_team;
    }

    public void setMain_team(InjuryTeam_bk main_team) {
        this.main_team = main_team;
    }

    public InjuryTeam_bk getCust_team() {
        return cust_team;
    }

    public void setCust_team(InjuryTeam_bk cust_team) {
        this.cust_team = cust_team;
    }

    @Override
    public int getItemType() {
        // Must differ from the type keys of the other rows in the same list; the items here use 1,
        // 3 and 4.
        return 4;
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

    public InjuryItem_bk() {
    }

    protected InjuryItem_bk(Parcel in) {
        // The main team is read before the cust team to match the write order. Each read
        // instantiates the class whose name the parcel recorded.
        this.main_team = in.readParcelable(InjuryTeam.class.getClassLoader());
        this.cust_team = in.readParcelable(InjuryTeam.class.getClassLoader());
    }

    public static final Parcelable.Creator<InjuryItem_bk> CREATOR = new Parcelable.Creator<InjuryItem_bk>() {
        @Override
        public InjuryItem_bk createFromParcel(Parcel source) {
            return new InjuryItem_bk(source);
        }

        @Override
        public InjuryItem_bk[] newArray(int size) {
            return new InjuryItem_bk[size];
        }
    };
}
