/*
 * Describes one scheduled fixture in a team's future-match list: the tournament, both teams' ids,
 * names and images, a date held as a long, and several display strings. It can be rebuilt from a
 * Parcel in two ways: the protected constructor that CREATOR calls, and readFromParcel, which
 * refills an existing object. Both must read the thirteen values in exactly the order
 * writeToParcel writes them. Getters and setters do no checking, so every value, null strings
 * included, is stored as given.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameDataFutureChildBean_bk implements Parcelable {

    private int event_id;
    private int main_team_id;
    private int cust_team_id;
    private int tournament_id;
    /**
     * Stored and parcelled as a 64-bit value through writeLong and readLong; narrowing it to int
     * anywhere along the way would lose range.
     */
    private long historical_date;
    private String match_name;
    private String main_team_name;
    private String main_team_images;
    private String achievement;
    private String cust_team_name;
    private String cust_team_images;
    /**
     * Parcelled as an int between cust_team_images and trend rather than next to the other ints,
     * so its slot in the stream sits late in the sequence.
     */
    private int spacing;
    private String trend;

    public int getTournament_id() {
        return tournament_id;
    }

    public void setTournament_id(int tournament_id) {
        this.tournament_id = tournament_id;
    }

    public int getMain_team_id() {
        return main_team_id;
    }

    public void setMain_team_id(int main_team_id) {
        this.main_team_id = main_team_id;
    }

    public int getCust_team_id() {
        return cust_team_id;
    }

    public void setCust_team_id(int cust_team_id) {
        this.cust_team_id = cust_team_id;
    }

    public String getMain_team_images() {
        return main_team_images;
    }

    public void setMain_team_images(String main_team_images) {
        this.main_team_images = main_team_images;
    }

    public String getCust_team_images() {
        return cust_team_images;
    }

    public void setCust_team_images(String cust_team_images) {
        this.cust_team_images = cust_team_images;
    }

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public long getHistorical_date() {
        return historical_date;
    }

    public void setHistorical_date(long historical_date) {
        this.historical_date = historical_date;
    }

    public String getMatch_name() {
        return match_name;
    }

    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }

    public String getMain_team_name() {
        return main_team_name;
    }

    public void setMain_team_name(String main_team_name) {
        this.main_team_name = main_team_name;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getCust_team_name() {
        return cust_team_name;
    }

    public void setCust_team_name(String cust_team_name) {
        this.cust_team_name = cust_team_name;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public GameDataFutureChildBean_bk() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four ints first, then the long, then the strings, with spacing placed just before
     * trend. A new field must go into the same position here, in readFromParcel and in the
     * protected constructor; otherwise every later field is decoded from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.event_id);
        dest.writeInt(this.main_team_id);
        dest.writeInt(this.cust_team_id);
        dest.writeInt(this.tournament_id);
        dest.writeLong(this.historical_date);
        // writeString accepts null and readString gives null back for it, so a missing name
        // survives a round trip as null, not as empty text.
        dest.writeString(this.match_name);
        dest.writeString(this.main_team_name);
        dest.writeString(this.main_team_images);
        dest.writeString(this.achievement);
        dest.writeString(this.cust_team_name);
        dest.writeString(this.cust_team_images);
        dest.writeInt(this.spacing);
        dest.writeString(this.trend);
    }

    /**
     * Overwrites this instance from a parcel positioned at the start of this object's data. It
     * repeats the constructor's read sequence, so both must change together with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.event_id = in.readInt();
        this.main_team_id = in.readInt();
        this.cust_team_id = in.readInt();
        this.tournament_id = in.readInt();
        this.historical_date = in.readLong();
        this.match_name = in.readString();
        this.main_team_name = in.readString();
        this.main_team_images = in.readString();
        this.achievement = in.readString();
        this.cust_team_name = in.readString();
        this.cust_team_images = in.readString();
        this.spacing = in.readInt();
        this.trend = in.readString();
    }

    /**
     * Called by CREATOR.createFromParcel and follows the same read sequence as readFromParcel.
     */
    protected GameDataFutureChildBean_bk(Parcel in) {
        this.event_id = in.readInt();
        this.main_team_id = in.readInt();
        this.cust_team_id = in.readInt();
        this.tournament_id = in.readInt();
        this.historical_date = in.readLong();
        this.match_name = in.readString();
        this.main_team_name = in.readString();
        this.main_team_images = in.readString();
        this.achievement = in.readString();
        this.cust_team_name = in.readString();
        this.cust_team_images = in.readString();
        this.spacing = in.readInt();
        this.trend = in.readString();
    }

    /**
     * Required by Parcelable; GameDataFutureBean_bk passes it to createTypedArrayList to rebuild
     * each row of its list.
     */
    public static final Creator<GameDataFutureChildBean_bk> CREATOR = new Creator<GameDataFutureChildBean_bk>() {
        @Override
        public GameDataFutureChildBean_bk createFromParcel(Parcel source) {
            return new GameDataFutureChildBean_bk(source);
        }

        @Override
        public GameDataFutureChildBean_bk[] newArray(int size) {
            return new GameDataFutureChildBean_bk[size];
        }
    };
}
