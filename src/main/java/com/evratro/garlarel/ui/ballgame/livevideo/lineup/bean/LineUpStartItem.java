/*
 * Holds two BallTeamBean sides, upper and below, as the starting-lineup row of a multi-type list;
 * both are set through the setters after the no-argument constructor.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LineUpStartItem implements MultiItemEntity, Parcelable {

    private BallTeamBean upper;
    private BallTeamBean below;

    public LineUpStartItem(){}

    public BallTeamBean getUpper() {
        return upper;
    }

    public void setUpper(BallTeamBean upper) {
        this.upper = upper;
    }

    public BallTeamBean getBelow() {
        return below;
    }

    public void setBelow(BallTeamBean below) {
        this.below = below;
    }

    protected LineUpStartItem(Parcel in) {

    }

    /**
     * Row type 1, distinct from LineUpForecastItem's 2, lets the adapter choose a layout for each
     * row.
     */
    @Override
    public int getItemType() {
        return 1;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Android finds this static field by name to rebuild instances from a parcel; newArray
     * supplies typed arrays of the requested size.
     */
    public static final Creator<LineUpStartItem> CREATOR = new Creator<LineUpStartItem>() {
        @Override
        public LineUpStartItem createFromParcel(Parcel source) {
            return new LineUpStartItem(source);
        }

        @Override
        public LineUpStartItem[] newArray(int size) {
            return new LineUpStartItem[size];
        }
    };
}
