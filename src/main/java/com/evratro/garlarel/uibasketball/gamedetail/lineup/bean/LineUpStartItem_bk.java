/*
 * Pairs an upper and a below BallTeamBean_bk as one row of a multi-type list, with getItemType
 * returning 1 to pick its layout. It implements Parcelable, and its Creator builds new instances
 * through the Parcel constructor.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LineUpStartItem_bk implements MultiItemEntity, Parcelable {

    private BallTeamBean_bk upper;
    private BallTeamBean_bk below;

    public BallTeamBean_bk getUpper() {
        return upper;
    }

    public void setUpper(BallTeamBean_bk upper) {
        this.upper = upper;
    }

    public BallTeamBean_bk getBelow() {
        return below;
    }

    public void setBelow(BallTeamBean_bk below) {
        this.below = below;
    }

    @Override
    public int getItemType() {
        // Distinct from the 3 and 4 used by AlternateItem_bk and InjuryItem_bk, so the adapter can
        // tell these rows apart.
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public LineUpStartItem_bk() {
    }

    protected LineUpStartItem_bk(Parcel in) {
    }

    public static final Parcelable.Creator<LineUpStartItem_bk> CREATOR = new Parcelable.Creator<LineUpStartItem_bk>() {
        @Override
        public LineUpStartItem_bk createFromParcel(Parcel source) {
            return new LineUpStartItem_bk(source);
        }

        @Override
        public LineUpStartItem_bk[] newArray(int size) {
            return new LineUpStartItem_bk[size];
        }
    };
}
