/*
 * Holds one team's tid, team_images, team_name, the f string, the model int and a list of
 * BallGameMemberBean, and carries them through Parcels. Fields are flattened in the order tid,
 * team_images, team_name, f, model, l, which the Parcel constructor repeats; their order of
 * declaration in the class differs and has no effect on the format.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BallTeamBean implements Parcelable {

    private int tid;
    private String team_images;
    private String team_name;
    private String f;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public List<BallGameMemberBean> getL() {
        return l;
    }

    public void setL(List<BallGameMemberBean> l) {
        this.l = l;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getTeam_images() {
        return team_images;
    }

    public void setTeam_images(String team_images) {
        this.team_images = team_images;
    }

    private int model;
    /**
     * Elements use BallGameMemberBean's pid-only equality, so list operations such as contains,
     * indexOf or remove match members by pid.
     */
    private List<BallGameMemberBean> l;

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public BallTeamBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tid);
        dest.writeString(this.team_images);
        dest.writeString(this.team_name);
        dest.writeString(this.f);
        dest.writeInt(this.model);
        // Each element is written by its own writeToParcel without a class name, so elements
        // always come back as plain BallGameMemberBean; a null list is stored as -1 and read back
        // as null.
        dest.writeTypedList(this.l);
    }

    protected BallTeamBean(Parcel in) {
        this.tid = in.readInt();
        this.team_images = in.readString();
        this.team_name = in.readString();
        this.f = in.readString();
        this.model = in.readInt();
        this.l = in.createTypedArrayList(BallGameMemberBean.CREATOR);
    }

    public static final Creator<BallTeamBean> CREATOR = new Creator<BallTeamBean>() {
        @Override
        public BallTeamBean createFromParcel(Parcel source) {
            return new BallTeamBean(source);
        }

        @Override
        public BallTeamBean[] newArray(int size) {
            return new BallTeamBean[size];
        }
    };
}
