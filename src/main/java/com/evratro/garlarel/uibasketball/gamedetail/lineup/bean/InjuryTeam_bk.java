/*
 * Holds one team's injury list: id, name, logo image and InjuryBean_bk members, filled by Gson and
 * passed around as a Parcelable. Its parcel layout is an int, then two strings, then a typed list.
 * That matches AlternateBean_bk's layout, but the members go through InjuryBean_bk.CREATOR, so the
 * two classes' parcels are not interchangeable. InjuryItem_bk nests two of these.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InjuryTeam_bk implements Parcelable {
    private int team_id;
    private String team_name;
    /**
     * Gson reads "team_images" or "team_image" into this field and writes "team_images".
     */
    @SerializedName(value = "team_images", alternate = {"team_image"})
    private String team_image;
    private List<InjuryBean_bk> member;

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

    public List<InjuryBean_bk> getMember() {
        return member;
    }

    public void setMember(List<InjuryBean_bk> member) {
        this.member = member;
    }

    public InjuryTeam_bk() {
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
        // The list length goes first, then each member through its own writeToParcel. A null list
        // is marked by -1 and comes back as null.
        dest.writeTypedList(this.member);
    }

    protected InjuryTeam_bk(Parcel in) {
        this.team_id = in.readInt();
        this.team_name = in.readString();
        this.team_image = in.readString();
        // Must stay last to match writeToParcel, with each element rebuilt by
        // InjuryBean_bk.CREATOR.
        this.member = in.createTypedArrayList(InjuryBean_bk.CREATOR);
    }

    public static final Parcelable.Creator<InjuryTeam_bk> CREATOR = new Parcelable.Creator<InjuryTeam_bk>() {
        @Override
        public InjuryTeam_bk createFromParcel(Parcel source) {
            return new InjuryTeam_bk(source);
        }

        @Override
        public InjuryTeam_bk[] newArray(int size) {
            return new InjuryTeam_bk[size];
        }
    };
}
