/*
 * Pairs two GameDataRankBean objects, tm and tc, into one row of item type 1 for a multi-type
 * adapter. It parcels them with writeParcelable, so each bean serializes itself and is rebuilt
 * through its own CREATOR.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GameDataRankItem implements MultiItemEntity, Parcelable {

    private GameDataRankBean tm;
    private GameDataRankBean tc;

    public GameDataRankBean getTm() {
        return tm;
    }

    public void setTm(GameDataRankBean tm) {
        this.tm = tm;
    }

    public GameDataRankBean getTc() {
        return tc;
    }

    public void setTc(GameDataRankBean tc) {
        this.tc = tc;
    }

    public GameDataRankItem() {
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable stores the class name before the bean's data. A null tm or tc is written as
     * null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.tm, flags);
        dest.writeParcelable(this.tc, flags);
    }

    /**
     * Reads tm before tc, matching the write order, and resolves the stored class name with
     * GameDataRankBean's class loader.
     */
    protected GameDataRankItem(Parcel in) {
        this.tm = in.readParcelable(GameDataRankBean.class.getClassLoader());
        this.tc = in.readParcelable(GameDataRankBean.class.getClassLoader());
    }

    public static final Creator<GameDataRankItem> CREATOR = new Creator<GameDataRankItem>() {
        @Override
        public GameDataRankItem createFromParcel(Parcel source) {
            return new GameDataRankItem(source);
        }

        @Override
        public GameDataRankItem[] newArray(int size) {
            return new GameDataRankItem[size];
        }
    };
}
