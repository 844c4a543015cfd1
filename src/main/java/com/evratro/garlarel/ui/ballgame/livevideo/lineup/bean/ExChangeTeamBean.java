/*
 * Groups one team's tid, name and image with a list of LineUpExChangeBean and carries them through
 * Parcels. The write order is tid, team_name, team_image, then the list, and the Parcel
 * constructor reads the same sequence; the list field is declared after its accessors but is
 * parcelled last.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExChangeTeamBean implements Parcelable {

    private int tid;
    private String team_name;
    private String team_image;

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

    public List<LineUpExChangeBean> getL() {
        return l;
    }

    public void setL(List<LineUpExChangeBean> l) {
        this.l = l;
    }

    private List<LineUpExChangeBean> l;

    public ExChangeTeamBean() {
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
        // The list is written as a count followed by each element's fields with no class names; a
        // null list is stored as -1 and read back as null.
        dest.writeTypedList(this.l);
    }

    protected ExChangeTeamBean(Parcel in) {
        this.tid = in.readInt();
        this.team_name = in.readString();
        this.team_image = in.readString();
        // LineUpExChangeBean.CREATOR rebuilds every element, so elements come back as that exact
        // class.
        this.l = in.createTypedArrayList(LineUpExChangeBean.CREATOR);
    }

    public static final Creator<ExChangeTeamBean> CREATOR = new Creator<ExChangeTeamBean>() {
        @Override
        public ExChangeTeamBean createFromParcel(Parcel source) {
            return new ExChangeTeamBean(source);
        }

        @Override
        public ExChangeTeamBean[] newArray(int size) {
            return new ExChangeTeamBean[size];
        }
    };
}
