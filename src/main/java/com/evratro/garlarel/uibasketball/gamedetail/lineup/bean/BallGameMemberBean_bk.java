/*
 * Describes one player on a team: ids, image, name, shirt number and position, read from JSON by
 * Gson and carried across Android components as a Parcelable. Three paths share one parcel layout.
 * writeToParcel writes six values, and both readFromParcel and the Parcel constructor read them
 * back in the same order, so a field added to one must be added to all three at the same position.
 * BallTeamBean_bk rebuilds lists of these through CREATOR.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BallGameMemberBean_bk implements Parcelable {
    private int team_id;
    private int person_id;
    /**
     * Either "images" or "image" in the JSON lands here, and Gson writes it back as "images".
     */
    @SerializedName(value = "images", alternate = {"image"})
    private String image;
    private String person_name;
    private int clothes_num;
    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public int getClothes_num() {
        return clothes_num;
    }

    public void setClothes_num(int clothes_num) {
        this.clothes_num = clothes_num;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public BallGameMemberBean_bk() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, int, String, String, int, String. A reader that departs from it would
        // read a string slot as an int and shift every later field.
        dest.writeInt(this.team_id);
        dest.writeInt(this.person_id);
        dest.writeString(this.image);
        dest.writeString(this.person_name);
        dest.writeInt(this.clothes_num);
        dest.writeString(this.position);
    }

    /**
     * Overwrites every field of an existing instance, starting from the parcel's current position
     * and using the same order as the constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.team_id = source.readInt();
        this.person_id = source.readInt();
        this.image = source.readString();
        this.person_name = source.readString();
        this.clothes_num = source.readInt();
        this.position = source.readString();
    }

    protected BallGameMemberBean_bk(Parcel in) {
        this.team_id = in.readInt();
        this.person_id = in.readInt();
        this.image = in.readString();
        this.person_name = in.readString();
        this.clothes_num = in.readInt();
        this.position = in.readString();
    }

    public static final Parcelable.Creator<BallGameMemberBean_bk> CREATOR = new Parcelable.Creator<BallGameMemberBean_bk>() {
        @Override
        public BallGameMemberBean_bk createFromParcel(Parcel source) {
            return new BallGameMemberBean_bk(source);
        }

        @Override
        public BallGameMemberBean_bk[] newArray(int size) {
            return new BallGameMemberBean_bk[size];
        }
    };
}
