/*
 * Packs two GameEventBean entries, one for each team, into a single row of the live text list. The
 * row type is fixed at ITEM_DOUBLE_EVENT_AB whatever the two entries hold. Both entries are
 * parcelled as nested Parcelables, teamA first.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

// 实况文字直播双队item
public class DoubleEventBean implements MultiItemEntity, Parcelable {

    private GameEventBean teamA ;
    private GameEventBean teamB ;

    public GameEventBean getTeamA() {
        return teamA;
    }

    public void setTeamA(GameEventBean teamA) {
        this.teamA = teamA;
    }

    public GameEventBean getTeamB() {
        return teamB;
    }

    public void setTeamB(GameEventBean teamB) {
        this.teamB = teamB;
    }

    public DoubleEventBean() {
    }

    public static final Creator<DoubleEventBean> CREATOR = new Creator<DoubleEventBean>() {
        @Override
        public DoubleEventBean createFromParcel(Parcel in) {
            return new DoubleEventBean(in);
        }

        @Override
        public DoubleEventBean[] newArray(int size) {
            return new DoubleEventBean[size];
        }
    };

    @Override
    public int getItemType() {
        // Ignores the layoutType of teamA and teamB; every instance shows as a double-team row.
        return GameEventBean.ITEM_DOUBLE_EVENT_AB;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class, and a null team is written as a marker and comes
        // back as null.
        dest.writeParcelable(this.teamA, flags);
        dest.writeParcelable(this.teamB, flags);
    }

    protected DoubleEventBean(Parcel in) {
        // Uses GameEventBean's class loader to resolve the recorded class; reads must keep the
        // teamA, teamB order.
        this.teamA = in.readParcelable(GameEventBean.class.getClassLoader());
        this.teamB = in.readParcelable(GameEventBean.class.getClassLoader());
    }
}
