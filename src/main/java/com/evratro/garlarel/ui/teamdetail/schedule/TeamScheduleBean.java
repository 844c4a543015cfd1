/*
 * Holds one team match for the schedule list, passes it between Android components as a
 * Parcelable, and takes part in QMUI section diffing. Fields are filled either through setters or
 * by reading a Parcel. writeToParcel, readFromParcel and the Parcel constructor all use the same
 * field order, so a change to one must be made in all three. equals and hashCode depend only on
 * id, while isSameItem compares start_time instead.
 */
package com.evratro.garlarel.ui.teamdetail.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

public class TeamScheduleBean implements Parcelable, QMUISection.Model<TeamScheduleBean> {
    /**
     * Match id; the fragment opens match details with it and finds the item to update on a collect
     * event.
     */
    private int id;
    /**
     * Used as the paging cursor: the fragment sends the first item's value on refresh and the last
     * item's value on load-more.
     */
    private String year_time;
    private int tournament_id;
    private String ch_name;
    private String round;
    private String team_main_name;
    private String team_cust_name;
    /**
     * Score kept as a string, parcelled alongside the separate int scores team_main_score and
     * team_cust_score.
     */
    private String main_cust_score;
    private int team_main_id;
    private int team_cust_id;

    public int getIs_start() {
        return is_start;
    }

    /**
     * Has a getter but no setter; it is set only by parcel reading and is the last field in the
     * parcel order.
     */
    private int is_start;
    private int team_main_score;
    private int team_cust_score;
    private String main_images;
    private String cust_images;

    public int getTeam_main_score() {
        return team_main_score;
    }

    public void setTeam_main_score(int team_main_score) {
        this.team_main_score = team_main_score;
    }

    public int getTeam_cust_score() {
        return team_cust_score;
    }

    public void setTeam_cust_score(int team_cust_score) {
        this.team_cust_score = team_cust_score;
    }

    public String getMain_images() {
        return main_images;
    }

    public void setMain_images(String main_images) {
        this.main_images = main_images;
    }

    public String getCust_images() {
        return cust_images;
    }

    public void setCust_images(String cust_images) {
        this.cust_images = cust_images;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getYear_time() {
        return year_time;
    }

    public void setYear_time(String year_time) {
        this.year_time = year_time;
    }

    public String getCh_name() {
        return ch_name;
    }

    public void setCh_name(String ch_name) {
        this.ch_name = ch_name;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getTeam_main_name() {
        return team_main_name;
    }

    public void setTeam_main_name(String team_main_name) {
        this.team_main_name = team_main_name;
    }

    public String getTeam_cust_name() {
        return team_cust_name;
    }

    public void setTeam_cust_name(String team_cust_name) {
        this.team_cust_name = team_cust_name;
    }

    public String getMain_cust_score() {
        return main_cust_score;
    }

    public void setMain_cust_score(String main_cust_score) {
        this.main_cust_score = main_cust_score;
    }

    /**
     * Changed in place by the fragment when a collect event for this id arrives, after the new
     * state is saved to the local database.
     */
    private boolean is_collect;
    /**
     * Sort key: the fragment orders its list ascending by this value.
     */
    private long start_time;

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    @Override
    public TeamScheduleBean cloneForDiff() {
        return null;
    }

    /**
     * Two beans with equal start_time count as the same item here, even if their ids differ.
     */
    @Override
    public boolean isSameItem(TeamScheduleBean other) {
        return this.start_time == other.start_time;
    }

    @Override
    public boolean isSameContent(TeamScheduleBean other) {
        return false;
    }

    /**
     * Beans with the same id are equal, which lets the fragment's LinkedHashSet drop a match that
     * arrives in more than one page. hashCode hashes only that field, so equal beans land in the
     * same bucket.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TeamScheduleBean bean = (TeamScheduleBean) o;
        return id == bean.id;
    }


    public int getTournament_id() {
        return tournament_id;
    }

    public void setTournament_id(int tournament_id) {
        this.tournament_id = tournament_id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public TeamScheduleBean() {
    }

    public int getTeam_main_id() {
        return team_main_id;
    }

    public void setTeam_main_id(int team_main_id) {
        this.team_main_id = team_main_id;
    }

    public int getTeam_cust_id() {
        return team_cust_id;
    }

    public void setTeam_cust_id(int team_cust_id) {
        this.team_cust_id = team_cust_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * is_collect is written as byte 1 or 0, and readers turn any nonzero byte back into true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.year_time);
        dest.writeInt(this.tournament_id);
        dest.writeString(this.ch_name);
        dest.writeString(this.round);
        dest.writeString(this.team_main_name);
        dest.writeString(this.team_cust_name);
        dest.writeString(this.main_cust_score);
        dest.writeInt(this.team_main_score);
        dest.writeInt(this.team_cust_score);
        dest.writeInt(this.team_main_id);
        dest.writeInt(this.team_cust_id);
        dest.writeString(this.main_images);
        dest.writeString(this.cust_images);
        dest.writeByte(this.is_collect ? (byte) 1 : (byte) 0);
        dest.writeLong(this.start_time);
        dest.writeInt(this.is_start);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel; reading one field out of
     * order would shift every later value.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.year_time = source.readString();
        this.tournament_id = source.readInt();
        this.ch_name = source.readString();
        this.round = source.readString();
        this.team_main_name = source.readString();
        this.team_cust_name = source.readString();
        this.main_cust_score = source.readString();
        this.team_main_score = source.readInt();
        this.team_cust_score = source.readInt();
        this.team_main_id = source.readInt();
        this.team_cust_id = source.readInt();
        this.main_images = source.readString();
        this.cust_images = source.readString();
        this.is_collect = source.readByte() != 0;
        this.start_time = source.readLong();
        this.is_start = source.readInt();
    }

    /**
     * Used by CREATOR; it reads the fields in exactly the order that readFromParcel uses.
     */
    protected TeamScheduleBean(Parcel in) {
        this.id = in.readInt();
        this.year_time = in.readString();
        this.tournament_id = in.readInt();
        this.ch_name = in.readString();
        this.round = in.readString();
        this.team_main_name = in.readString();
        this.team_cust_name = in.readString();
        this.main_cust_score = in.readString();
        this.team_main_score = in.readInt();
        this.team_cust_score = in.readInt();
        this.team_main_id = in.readInt();
        this.team_cust_id = in.readInt();
        this.main_images = in.readString();
        this.cust_images = in.readString();
        this.is_collect = in.readByte() != 0;
        this.start_time = in.readLong();
        this.is_start = in.readInt();
    }

    /**
     * TeamScheduleItem also uses this creator to rebuild its typed list of beans.
     */
    public static final Parcelable.Creator<TeamScheduleBean> CREATOR = new Parcelable.Creator<TeamScheduleBean>() {
        @Override
        public TeamScheduleBean createFromParcel(Parcel source) {
            return new TeamScheduleBean(source);
        }

        @Override
        public TeamScheduleBean[] newArray(int size) {
            return new TeamScheduleBean[size];
        }
    };
}
