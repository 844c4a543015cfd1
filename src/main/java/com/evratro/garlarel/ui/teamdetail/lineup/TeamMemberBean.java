/*
 * Carries one squad member's profile and statistics, filled from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the eleven
 * fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.evratro.garlarel.ui.teamdetail.lineup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TeamMemberBean implements Parcelable {

    private int person_id;
    private String image;
    private String person_name;
    private int age;
    private int clothes_num;
    /**
     * Gson fills this field from the key country, or from the alternate key contry.
     */
    @SerializedName(value = "country",alternate = "contry")
    private String country;
    private String position;
    private int games_played;
    private int goals;
    private int assists;

    /**
     * Stored as a long and written last in the parcel.
     */
    private long tran_time;

    public long getTran_time() {
        return tran_time;
    }

    public void setTran_time(long tran_time) {
        this.tran_time = tran_time;
    }

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getGames_played() {
        return games_played;
    }

    public void setGames_played(int games_played) {
        this.games_played = games_played;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getClothes_num() {
        return clothes_num;
    }

    public void setClothes_num(int clothes_num) {
        this.clothes_num = clothes_num;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * A public no-argument constructor lets Gson and other code create empty instances that the
     * setters then fill.
     */
    public TeamMemberBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; a new field has to
        // be added at the same position in both methods.
        dest.writeInt(this.person_id);
        dest.writeString(this.image);
        dest.writeString(this.person_name);
        dest.writeInt(this.age);
        dest.writeInt(this.clothes_num);
        dest.writeString(this.country);
        dest.writeString(this.position);
        dest.writeInt(this.games_played);
        dest.writeInt(this.goals);
        dest.writeInt(this.assists);
        dest.writeLong(this.tran_time);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reading one out of place
     * would shift every value after it.
     */
    protected TeamMemberBean(Parcel in) {
        this.person_id = in.readInt();
        this.image = in.readString();
        this.person_name = in.readString();
        this.age = in.readInt();
        this.clothes_num = in.readInt();
        this.country = in.readString();
        this.position = in.readString();
        this.games_played = in.readInt();
        this.goals = in.readInt();
        this.assists = in.readInt();
        this.tran_time = in.readLong();
    }

    /**
     * Parcelable requires CREATOR to rebuild single instances and to allocate typed arrays.
     */
    public static final Creator<TeamMemberBean> CREATOR = new Creator<TeamMemberBean>() {
        @Override
        public TeamMemberBean createFromParcel(Parcel source) {
            return new TeamMemberBean(source);
        }

        @Override
        public TeamMemberBean[] newArray(int size) {
            return new TeamMemberBean[size];
        }
    };
}
