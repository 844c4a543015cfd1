/*
 * Describes one player in a team list: id, name, image, position and shirt number, read from JSON
 * by Gson and moved between Android components as a Parcelable. AlternateBean_bk holds a list of
 * these and rebuilds it through CREATOR, so writeToParcel and the Parcel constructor here must
 * keep the same five-value order.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlayerBean_bk implements Parcelable {

    private int person_id;
    private String person_name;
    /**
     * Either "images" or "image" in the JSON fills this field, and Gson writes it back as
     * "images".
     */
    @SerializedName(value = "images", alternate = {"image"})
    private String image;
    private String position;
    private int clothes_num;

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getClothes_num() {
        return clothes_num;
    }

    public void setClothes_num(int clothes_num) {
        this.clothes_num = clothes_num;
    }

    public PlayerBean_bk() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, String, String, String, int. clothes_num comes last here, unlike in
        // BallGameMemberBean_bk, so these two classes' parcels cannot stand in for each other.
        dest.writeInt(this.person_id);
        dest.writeString(this.person_name);
        dest.writeString(this.image);
        dest.writeString(this.position);
        dest.writeInt(this.clothes_num);
    }

    /**
     * Reads exactly what writeToParcel wrote; a parcel in any other layout would misalign every
     * field after the first mismatch.
     */
    protected PlayerBean_bk(Parcel in) {
        this.person_id = in.readInt();
        this.person_name = in.readString();
        this.image = in.readString();
        this.position = in.readString();
        this.clothes_num = in.readInt();
    }

    public static final Parcelable.Creator<PlayerBean_bk> CREATOR = new Parcelable.Creator<PlayerBean_bk>() {
        @Override
        public PlayerBean_bk createFromParcel(Parcel source) {
            return new PlayerBean_bk(source);
        }

        @Override
        public PlayerBean_bk[] newArray(int size) {
            // Creates an array of the requested size whose elements start as null.
            return new PlayerBean_bk[size];
        }
    };
}
