/*
 * Describes one injured player: id, name, shirt number, image, position and the reason text, read
 * from JSON by Gson and sent between Android components as a Parcelable. InjuryTeam_bk holds a
 * list of these and rebuilds them through CREATOR. writeToParcel and the Parcel constructor must
 * agree on the six-value order, which differs from PlayerBean_bk's, so the two parcel formats
 * cannot be swapped.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InjuryBean_bk implements Parcelable {

    private int person_id;

    private String person_name;

    private int clothes_num;
    /**
     * The JSON may name this "images" or "image"; Gson maps both here and emits "images".
     */
    @SerializedName(value = "images", alternate = {"image"})
    private String image;
    private String position;
    private String reason;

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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, String, int, String, String, String, and the constructor below reads
        // them in exactly that sequence.
        dest.writeInt(this.person_id);
        dest.writeString(this.person_name);
        dest.writeInt(this.clothes_num);
        dest.writeString(this.image);
        dest.writeString(this.position);
        dest.writeString(this.reason);
    }

    public InjuryBean_bk() {
    }

    /**
     * Null strings written by writeToParcel are read back as null, and the two ints restore their
     * written values, including 0 for a field never set.
     */
    protected InjuryBean_bk(Parcel in) {
        this.person_id = in.readInt();
        this.person_name = in.readString();
        this.clothes_num = in.readInt();
        this.image = in.readString();
        this.position = in.readString();
        this.reason = in.readString();
    }

    public static final Parcelable.Creator<InjuryBean_bk> CREATOR = new Parcelable.Creator<InjuryBean_bk>() {
        @Override
        public InjuryBean_bk createFromParcel(Parcel source) {
            return new InjuryBean_bk(source);
        }

        @Override
        public InjuryBean_bk[] newArray(int size) {
            return new InjuryBean_bk[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
