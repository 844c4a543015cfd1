/*
 * Holds one team's id, name, logo image and list of PlayerBean_bk members, filled from JSON by
 * Gson and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order. The nested list is rebuilt through
 * PlayerBean_bk.CREATOR, so any change to either class's parcel layout has to be mirrored on both
 * sides.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlternateBean_bk implements Parcelable {
    private int team_id;
    private String team_name;
    /**
     * Gson accepts either the "team_images" or the "team_image" JSON key into this field, and
     * writes it back out under "team_images".
     */
    @SerializedName(value = "team_images", alternate = {"team_image"})
    private String team_image;
    private List<PlayerBean_bk> member;

    public String getTeam_image() {
        return team_image;
    }

    public void setTeam_image(String team_image) {
        this.team_image = team_image;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public List<PlayerBean_bk> getMember() {
        return member;
    }

    public void setMember(List<PlayerBean_bk> member) {
        this.member = member;
    }

    public AlternateBean_bk() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.team_id);
        dest.writeString(this.team_name);
        dest.writeString(this.team_image);
        // A null list is written as a length of -1, which createTypedArrayList below turns back
        // into null rather than an empty list.
        dest.writeTypedList(this.member);
    }

    protected AlternateBean_bk(Parcel in) {
        this.team_id = in.readInt();
        this.team_name = in.readString();
        this.team_image = in.readString();
        // Reads the fields in exactly the order writeToParcel wrote them, and each member is
        // rebuilt by PlayerBean_bk.CREATOR.
        this.member = in.createTypedArrayList(PlayerBean_bk.CREATOR);
    }

    public static final Parcelable.Creator<AlternateBean_bk> CREATOR = new Parcelable.Creator<AlternateBean_bk>() {
        @Override
        public AlternateBean_bk createFromParcel(Parcel source) {
            return new AlternateBean_bk(source);
        }

        @Override
        public AlternateBean_bk[] newArray(int size) {
            return new AlternateBean_bk[size];
        }
    };
}
