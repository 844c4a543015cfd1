/*
 * Holds one team's id, image and name together with its list of GameDataFutureChildBean rows. Gson
 * fills it, and it travels between Android components as a Parcelable.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameDataFutureBean implements Parcelable {

    private int tid;
    /**
     * Gson reads this field from either a team_images or a team_image key and writes it back under
     * team_images.
     */
    @SerializedName(value = "team_images", alternate = "team_image")
    private String team_image;
    private String team_name;

    private List<GameDataFutureChildBean> l;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTeam_image() {
        return team_image;
    }

    public void setTeam_image(String team_image) {
        this.team_image = team_image;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public List<GameDataFutureChildBean> getL() {
        return l;
    }

    public void setL(List<GameDataFutureChildBean> l) {
        this.l = l;
    }

    public GameDataFutureBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is team_image, team_name, tid, l. Both readFromParcel and the Parcel
        // constructor read in this same order, so a new field must go into all three at the same
        // place.
        dest.writeString(this.team_image);
        dest.writeString(this.team_name);
        dest.writeInt(this.tid);
        dest.writeTypedList(this.l);
    }

    public void readFromParcel(Parcel source) {
        this.team_image = source.readString();
        this.team_name = source.readString();
        this.tid = source.readInt();
        // A null list written by writeTypedList comes back as null, not as an empty list.
        this.l = source.createTypedArrayList(GameDataFutureChildBean.CREATOR);
    }

    protected GameDataFutureBean(Parcel in) {
        this.team_image = in.readString();
        this.team_name = in.readString();
        this.tid = in.readInt();
        this.l = in.createTypedArrayList(GameDataFutureChildBean.CREATOR);
    }

    /**
     * Used by the Android runtime, and by GameDataFutureItem's readParcelable, to rebuild
     * instances from a Parcel.
     */
    public static final Creator<GameDataFutureBean> CREATOR = new Creator<GameDataFutureBean>() {
        @Override
        public GameDataFutureBean createFromParcel(Parcel source) {
            return new GameDataFutureBean(source);
        }

        @Override
        public GameDataFutureBean[] newArray(int size) {
            return new GameDataFutureBean[size];
        }
    };
}
