/*
 * Carries one player's fields (pid, pn, image, p, cn) and lets them pass between Android
 * components as a Parcelable. writeToParcel and the parcel constructor must keep the same field
 * order, because a parcel stores bare values with no field names.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerBean implements Parcelable {

    private int pid;
    private String pn;
    private String image;

    private String p;
    private int cn;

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

    public int getCn() {
        return cn;
    }

    public void setCn(int cn) {
        this.cn = cn;
    }

    public PlayerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pid);
        dest.writeString(this.pn);
        dest.writeString(this.image);
        dest.writeString(this.p);
        dest.writeInt(this.cn);
    }

    protected PlayerBean(Parcel in) {
        this.pid = in.readInt();
        this.pn = in.readString();
        this.image = in.readString();
        this.p = in.readString();
        this.cn = in.readInt();
    }

    /**
     * Rebuilds a player through the protected parcel constructor; newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<PlayerBean> CREATOR = new Creator<PlayerBean>() {
        @Override
        public PlayerBean createFromParcel(Parcel source) {
            return new PlayerBean(source);
        }

        @Override
        public PlayerBean[] newArray(int size) {
            return new PlayerBean[size];
        }
    };
}
