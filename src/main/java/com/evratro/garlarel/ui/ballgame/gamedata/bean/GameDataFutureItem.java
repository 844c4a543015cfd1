/*
 * Pairs two GameDataFutureBean entries, tm and tc, as a single row of a multi-type list, reports
 * item type 4, and parcels both beans.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GameDataFutureItem implements MultiItemEntity, Parcelable {

    private GameDataFutureBean tm;
    private GameDataFutureBean tc;

    public GameDataFutureBean getTm() {
        return tm;
    }

    public void setTm(GameDataFutureBean tm) {
        this.tm = tm;
    }

    public GameDataFutureBean getTc() {
        return tc;
    }

    public void setTc(GameDataFutureBean tc) {
        this.tc = tc;
    }

    public GameDataFutureItem() {
    }

    @Override
    public int getItemType() {
        // The value MultiItemEntity exposes for choosing a view type. Every instance reports 4.
        return 4;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each bean's class name before its data, which is why the
        // constructor reads with GameDataFutureBean's class loader. A null bean is written and
        // read back as null.
        dest.writeParcelable(this.tm, flags);
        dest.writeParcelable(this.tc, flags);
    }

    protected GameDataFutureItem(Parcel in) {
        // Reads tm before tc, matching the write order.
        this.tm = in.readParcelable(GameDataFutureBean.class.getClassLoader());
        this.tc = in.readParcelable(GameDataFutureBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GameDataFutureItem> CREATOR = new Parcelable.Creator<GameDataFutureItem>() {
        @Override
        public GameDataFutureItem createFromParcel(Parcel source) {
            return new GameDataFutureItem(source);
        }

        @Override
        public GameDataFutureItem[] newArray(int size) {
            return new GameDataFutureItem[size];
        }
    };
}
