/*
 * Holds one team for the lineup: id, logo image, name, coach name and a list of
 * BallGameMemberBean_bk players, and travels between Android components as a Parcelable.
 * writeToParcel, readFromParcel and the Parcel constructor all use the same order of five values,
 * with the member list parcelled last through BallGameMemberBean_bk.CREATOR. LineUpStartItem_bk
 * holds two of these.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BallTeamBean_bk implements Parcelable {

    private int team_id;
    /**
     * Unlike team_image in AlternateBean_bk and InjuryTeam_bk, this field carries no
     * SerializedName alternates.
     */
    private String team_images;
    private String team_name;
    private String coach_name;
    private List<BallGameMemberBean_bk> member;

    public String getCoach_name() {
        return coach_name;
    }

    public void setCoach_name(String coach_name) {
        this.coach_name = coach_name;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public List<BallGameMemberBean_bk> getMember() {
        return member;
    }

    public void setMember(List<BallGameMemberBean_bk> member) {
        this.member = member;
    }

    public String getTeam_images() {
        return team_images;
    }

    public void setTeam_images(String team_images) {
        this.team_images = team_images;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public BallTeamBean_bk() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.team_id);
        dest.writeString(this.team_images);
        dest.writeString(this.team_name);
        dest.writeString(this.coach_name);
        // A null member list round-trips as null and an empty one as an empty list, because
        // createTypedArrayList tells the -1 length marker apart from 0.
        dest.writeTypedList(this.member);
    }

    /**
     * Refills this existing object in place from the parcel. The member list is replaced with a
     * newly built list rather than added to the old one.
     */
    public void readFromParcel(Parcel source) {
        this.team_id = source.readInt();
        this.team_images = source.readString();
        this.team_name = source.readString();
        this.coach_name = source.readString();
        this.member = source.createTypedArrayList(BallGameMemberBean_bk.CREATOR);
    }

    protected BallTeamBean_bk(Parcel in) {
        this.team_id = in.readInt();
        this.team_images = in.readString();
        this.team_name = in.readString();
        this.coach_name = in.readString();
        this.member = in.createTypedArrayList(BallGameMemberBean_bk.CREATOR);
    }

    public static final Parcelable.Creator<BallTeamBean_bk> CREATOR = new Parcelable.Creator<BallTeamBean_bk>() {
        @Override
        public BallTeamBean_bk createFromParcel(Parcel source) {
            return new BallTeamBean_bk(source);
        }

        @Override
        public BallTeamBean_bk[] newArray(int size) {
            return new BallTeamBean_bk[size];
        }
    };
}
