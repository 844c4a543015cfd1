/*
 * Holds one team's summary of recent results and moves it between Android components as a
 * Parcelable. setList stores the match entries and derives count, win and lose from them, so these
 * three numbers normally come from the list, not from their own setters. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so any field that is added or moved
 * must change in both places together.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GameDataRecentBean_bk implements Parcelable {

    private boolean isOpen = false;

    private int team_id;
    /**
     * After setList with a non-null list, count is the list size and equals win plus lose.
     */
    private int count;
    private int win;
    private int lose;

    private String team_image;
    private String team_name;
    private List<GameDataHistoryBean_bk> list;

    // 是否为主队
    private boolean isMain;

    public GameDataRecentBean_bk() {
    }

    public boolean isMain() {
        return isMain;
    }

    /**
     * Returns this, so the flag can be set in a chain of calls on a new bean.
     */
    public GameDataRecentBean_bk setMain(boolean main) {
        isMain = main;
        return this;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    /**
     * The read order must match writeToParcel field for field; one mismatch shifts every later
     * read to the wrong field.
     */
    protected GameDataRecentBean_bk(Parcel in) {
        count = in.readInt();
        team_id = in.readInt();
        team_image = in.readString();
        team_name = in.readString();
        win = in.readInt();
        lose = in.readInt();
        isOpen = in.readByte() != 0;
        list = in.createTypedArrayList(GameDataHistoryBean_bk.CREATOR);
        isMain = in.readByte() != 0;
    }

    public static final Creator<GameDataRecentBean_bk> CREATOR = new Creator<GameDataRecentBean_bk>() {
        @Override
        public GameDataRecentBean_bk createFromParcel(Parcel in) {
            return new GameDataRecentBean_bk(in);
        }

        @Override
        public GameDataRecentBean_bk[] newArray(int size) {
            return new GameDataRecentBean_bk[size];
        }
    };

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public int getLose() {
        return lose;
    }

    public void setLose(int lose) {
        this.lose = lose;
    }

    /**
     * On the first call with no list set, creates and keeps an empty list, so this getter never
     * returns null.
     */
    public List<GameDataHistoryBean_bk> getList() {
        if (list == null)
            list = new ArrayList<>();

        return list;
    }

    /**
     * Entries with mark_type 1 count as wins and every other value counts as a loss. For example,
     * marks 1, 1, 0, 2, 1 give count 5, win 3 and lose 2. With a null list the field is cleared,
     * but count, win and lose keep their previous values.
     */
    public void setList(List<GameDataHistoryBean_bk> list) {
        this.list = list;

        if (list != null) {
            int winCount = 0;
            int loseCount = 0;
            for (GameDataHistoryBean_bk bkBean : list) {
                if (bkBean.getMark_type() == 1) {// 赢
                    winCount++;
                } else {
                    loseCount++;
                }
            }
            setCount(list.size());
            setWin(winCount);
            setLose(loseCount);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(team_id);
        dest.writeString(team_image);
        dest.writeString(team_name);
        dest.writeInt(win);
        dest.writeInt(lose);
        dest.writeByte((byte) (isOpen ? 1 : 0));
        // A null list is written as a null marker, which createTypedArrayList reads back as null.
        dest.writeTypedList(list);
        dest.writeByte((byte) (isMain ? 1 : 0));
    }
}
