/*
 * Holds one team's block of upcoming fixtures: the team's name and image, plus a list of
 * GameDataFutureChildBean_bk rows with one row per fixture. writeToParcel flattens it into an
 * Android Parcel as two strings followed by a typed list. The protected constructor reads them
 * back in that same order and hands each row to the child class's CREATOR.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 未来对战
 */
public class GameDataFutureBean_bk implements Parcelable {

    private String team_image;
    private String team_name;
    private List<GameDataFutureChildBean_bk> list;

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

    public List<GameDataFutureChildBean_bk> getList() {
        return list;
    }

    public void setList(List<GameDataFutureChildBean_bk> list) {
        this.list = list;
    }

    public GameDataFutureBean_bk() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.team_image);
        dest.writeString(this.team_name);
        // A null list is written as a null marker, so the reading constructor restores it as null
        // rather than as an empty list.
        dest.writeTypedList(this.list);
    }

    /**
     * Reads must follow writeToParcel's order exactly; swapping the two readString calls would
     * silently exchange the image and the name.
     */
    protected GameDataFutureBean_bk(Parcel in) {
        this.team_image = in.readString();
        this.team_name = in.readString();
        this.list = in.createTypedArrayList(GameDataFutureChildBean_bk.CREATOR);
    }

    public static final Creator<GameDataFutureBean_bk> CREATOR = new Creator<GameDataFutureBean_bk>() {
        @Override
        public GameDataFutureBean_bk createFromParcel(Parcel source) {
            return new GameDataFutureBean_bk(source);
        }

        @Override
        public GameDataFutureBean_bk[] newArray(int size) {
            return new GameDataFutureBean_bk[size];
        }
    };

}
