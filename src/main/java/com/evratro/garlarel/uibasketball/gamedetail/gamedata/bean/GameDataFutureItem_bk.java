/*
 * Wraps the two sides of a future-fixtures section, main and cust, each a GameDataFutureBean_bk,
 * into one entry for a multi-type list adapter. Parcelling writes each side with writeParcelable,
 * which records the class name ahead of the data so that the reader can locate that class's
 * CREATOR.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GameDataFutureItem_bk implements MultiItemEntity, Parcelable {

    private GameDataFutureBean_bk main;
    private GameDataFutureBean_bk cust;

    public GameDataFutureBean_bk getMain() {
        return main;
    }

    public void setMain(GameDataFutureBean_bk main) {
        this.main = main;
    }

    public GameDataFutureBean_bk getCust() {
        return cust;
    }

    public void setCust(GameDataFutureBean_bk cust) {
        this.cust = cust;
    }

    public GameDataFutureItem_bk() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.main, flags);
        dest.writeParcelable(this.cust, flags);
    }

    protected GameDataFutureItem_bk(Parcel in) {
        // The class loader lets readParcelable resolve the recorded class name. main must be read
        // before cust to match the write order, and a side written as null comes back as null.
        this.main = in.readParcelable(GameDataFutureBean_bk.class.getClassLoader());
        this.cust = in.readParcelable(GameDataFutureBean_bk.class.getClassLoader());
    }

    public static final Creator<GameDataFutureItem_bk> CREATOR = new Creator<GameDataFutureItem_bk>() {
        @Override
        public GameDataFutureItem_bk createFromParcel(Parcel source) {
            return new GameDataFutureItem_bk(source);
        }

        @Override
        public GameDataFutureItem_bk[] newArray(int size) {
            return new GameDataFutureItem_bk[size];
        }
    };

    /**
     * Fixed view-type key the adapter uses to choose this entry's layout; it differs from
     * GameDataHistoryItem_bk's 2.
     */
    @Override
    public int getItemType() {
        return 4;
    }
}
