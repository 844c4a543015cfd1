/*
 * Holds one entry's pid, cn and the pn, image, p and rn strings, and carries them through Parcels.
 * Fields are written and read in their declaration order, two ints interleaved with four strings,
 * and the Parcel constructor depends on that order.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InjuryBean implements Parcelable {

    private int pid;
    private String pn;
    private int cn;
    private String image;
    /**
     * Unlike in BallGameMemberBean, p here is a String, so values moved between the two beans need
     * a conversion.
     */
    private String p;
    private String rn;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public int getCn() {
        return cn;
    }

    public void setCn(int cn) {
        this.cn = cn;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getRn() {
        return rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    public InjuryBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is int, string, int, string, string, string; changing a write without
        // changing the matching read puts a string where an int is read and shifts every later
        // value.
        dest.writeInt(this.pid);
        dest.writeString(this.pn);
        dest.writeInt(this.cn);
        dest.writeString(this.image);
        dest.writeString(this.p);
        dest.writeString(this.rn);
    }

    protected InjuryBean(Parcel in) {
        this.pid = in.readInt();
        this.pn = in.readString();
        this.cn = in.readInt();
        this.image = in.readString();
        this.p = in.readString();
        this.rn = in.readString();
    }

    public static final Creator<InjuryBean> CREATOR = new Creator<InjuryBean>() {
        @Override
        public InjuryBean createFromParcel(Parcel source) {
            return new InjuryBean(source);
        }

        @Override
        public InjuryBean[] newArray(int size) {
            return new InjuryBean[size];
        }
    };
}
