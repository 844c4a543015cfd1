/*
 * Holds one team's tid, name and image with a list of PlayerBean entries, and carries them through
 * Android Parcels. writeToParcel flattens the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AlternateBean implements Parcelable {

    private int tid;
    private String team_name;
    private String team_image;
    private List<PlayerBean> l;

    public String getTeam_image() {
        return team_image;
    }

    public void setTeam_image(String team_image) {
        this.team_image = team_image;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public List<PlayerBean> getL() {
        return l;
    }

    public void setL(List<PlayerBean> l) {
        this.l = l;
    }

    public AlternateBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tid);
        dest.writeString(this.team_name);
        dest.writeString(this.team_image);
        // writeTypedList writes each element's fields without a class name, and a null list is
        // stored as a -1 length marker, so it comes back as null rather than as an empty list.
        dest.writeTypedList(this.l);
    }

    protected AlternateBean(Parcel in) {
        this.tid = in.readInt();
        this.team_name = in.readString();
        this.team_image = in.readString();
        // PlayerBean.CREATOR rebuilds every element, so each one must read back exactly what
        // PlayerBean's own writeToParcel wrote.
        this.l = in.createTypedArrayList(PlayerBean.CREATOR);
    }

    public static final Creator<AlternateBean> CREATOR = new Creator<AlternateBean>() {
        @Override
        public AlternateBean createFromParcel(Parcel source) {
            return new AlternateBean(source);
        }

        @Override
        public AlternateBean[] newArray(int size) {
            return new AlternateBean[size];
        }
    };
}
