/*
 * Carries one success/failure flag as an Android Parcelable, so it can travel in a Bundle or
 * Intent and be rebuilt on the receiving side. The flag goes into the parcel as a single byte, 1
 * for true and 0 for false, and any non-zero byte reads back as true; the parcel constructor,
 * readFromParcel and writeToParcel must all keep that one-byte layout.
 */
package com.evratro.modulesocket.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IMStatuEvent implements Parcelable {

    /**
     * Defaults to false, so the no-argument constructor yields a failure status.
     */
    private boolean statu = false;

    public IMStatuEvent() {
    }

    protected IMStatuEvent(Parcel in) {
        statu = in.readByte() != 0;
    }

    public IMStatuEvent(boolean succoss) {
        statu = succoss;
    }

    public boolean isStatu() {
        return statu;
    }

    public void setStatu(boolean statu) {
        this.statu = statu;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.statu ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.statu = source.readByte() != 0;
    }

    /**
     * Android uses this field to rebuild instances from a parcel.
     */
    public static final Creator<IMStatuEvent> CREATOR = new Creator<IMStatuEvent>() {
        @Override
        public IMStatuEvent createFromParcel(Parcel in) {
            return new IMStatuEvent(in);
        }

        @Override
        public IMStatuEvent[] newArray(int size) {
            return new IMStatuEvent[size];
        }
    };
}
