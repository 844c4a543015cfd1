/*
 * Holds a company's numeric id, name and a checked flag, and lets Android pass it between
 * components through a Parcel. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.evratro.garlarel.ui.ballgame.index.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyBean implements Parcelable {
    private int comId;
    private String comName;
    private boolean icChecked = false;

    public CompanyBean(){}

    /**
     * Reads the fields in the order writeToParcel wrote them: int, string, then one byte, where
     * any nonzero value means checked.
     */
    protected CompanyBean(Parcel in) {
        comId = in.readInt();
        comName = in.readString();
        icChecked = in.readByte() != 0;
    }

    public static final Creator<CompanyBean> CREATOR = new Creator<CompanyBean>() {
        @Override
        public CompanyBean createFromParcel(Parcel in) {
            return new CompanyBean(in);
        }

        @Override
        public CompanyBean[] newArray(int size) {
            return new CompanyBean[size];
        }
    };

    public boolean isIcChecked() {
        return icChecked;
    }

    public void setIcChecked(boolean icChecked) {
        this.icChecked = icChecked;
    }

    public int getComId() {
        return comId;
    }

    public void setComId(int comId) {
        this.comId = comId;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(comId);
        dest.writeString(comName);
        // The boolean is stored as one byte, 1 for true and 0 for false, which is why the reader
        // compares the byte with zero.
        dest.writeByte((byte) (icChecked ? 1 : 0));
    }
}
