/*
 * Groups one team's tid, name and image with a list of InjuryBean, in the same layout as
 * AlternateBean and ExChangeTeamBean but with a different element type. writeToParcel and the
 * Parcel constructor use the same order: tid, team_name, team_image, then the list.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InjuryTeam implements Parcelable {

    private int tid;
    private String team_name;
    private String team_image;
    private List<InjuryBean> l;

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

    public List<InjuryBean> getL() {
        return l;
    }

    public void setL(List<InjuryBean> l) {
        this.l = l;
    }

    public InjuryTeam() {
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
        // A null list round-trips as null, and an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.l);
    }

    protected InjuryTeam(Parcel in) {
        this.tid = in.readInt();
        this.team_name = in.readString();
        this.team_image = in.readString();
        // InjuryBean.CREATOR rebuilds each element, so every InjuryBean reads back exactly the six
        // fields it wrote.
        this.l = in.createTypedArrayList(InjuryBean.CREATOR);
    }

    public static final Creator<InjuryTeam> CREATOR = new Creator<InjuryTeam>() {
        @Override
        public InjuryTeam createFromParcel(Parcel source) {
            return new InjuryTeam(source);
        }

        @Override
        public InjuryTeam[] newArray(int size) {
            return new InjuryTeam[size];
        }
    };
}
