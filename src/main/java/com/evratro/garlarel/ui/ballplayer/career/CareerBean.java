/*
 * Holds one team stint in a player's career: team id, name and logo, start and end times,
 * appearances, goals and assists. It serves as a row of item type 2 in the career list and can be
 * passed through a Parcel. CareerPreSenter overwrites the team name and logo from a local lookup
 * by team id after the response arrives. writeToParcel, readFromParcel and the Parcel constructor
 * must all keep the same field order.
 */
package com.evratro.garlarel.ui.ballplayer.career;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *<pre>
 * <p>类说明：球员生涯 队伍Bean</p>
 *</pre>
 * @类名： CareerBean
 */
public class CareerBean implements Parcelable, MultiItemEntity {
    /**
     * team_id	Int	队伍Id
     * team_name	String	队伍名称
     * team_image	String	队伍logo
     * end_time	Int	截至时间
     * found_time	Int	开始时间
     * all_count	Int	场次
     * get_score	Int	进球
     * help_score	Int	助攻
     */

    private int team_id;
    /**
     * Replaced in CareerPreSenter by the locally looked-up team name and logo for team_id, so
     * values sent by the server are not shown.
     */
    private String team_name;
    private String team_image;

    private long found_time;
    /**
     * An end_time of 0 is shown by both career adapters as the localized "so far" label instead of
     * a date.
     */
    private long end_time;

    private int all_count;
    private int get_score;
    private int help_score;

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

    public String getTeam_image() {
        return team_image;
    }

    public void setTeam_image(String team_image) {
        this.team_image = team_image;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getFound_time() {
        return found_time;
    }

    public void setFound_time(long found_time) {
        this.found_time = found_time;
    }

    public int getAll_count() {
        return all_count;
    }

    public void setAll_count(int all_count) {
        this.all_count = all_count;
    }

    public int getGet_score() {
        return get_score;
    }

    public void setGet_score(int get_score) {
        this.get_score = get_score;
    }

    public int getHelp_score() {
        return help_score;
    }

    public void setHelp_score(int help_score) {
        this.help_score = help_score;
    }

    /**
     * 2代表球员生涯
     */
    @Override
    public int getItemType() {
        // Matches PlayerCareerListAdapter.ITEM_CAREER, which binds the row with the career child
        // layout and casts the entry to CareerBean.
        return 2;
    }


    public static final Creator<CareerBean> CREATOR = new Creator<CareerBean>() {
        @Override
        public CareerBean createFromParcel(Parcel in) {
            return new CareerBean(in);
        }

        @Override
        public CareerBean[] newArray(int size) {
            return new CareerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public CareerBean() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.team_id);
        out.writeString(this.team_name);
        out.writeString(this.team_image);
        // end_time is written before found_time, which is the reverse of the field declaration
        // order, and every reader must follow this write order.
        out.writeLong(this.end_time);
        out.writeLong(this.found_time);
        out.writeInt(this.all_count);
        out.writeInt(this.get_score);
        out.writeInt(this.help_score);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value.
     */
    public void readFromParcel(Parcel in) {
        this.team_id = in.readInt();
        this.team_name = in.readString();
        this.team_image = in.readString();
        this.end_time = in.readLong();
        this.found_time = in.readLong();
        this.all_count = in.readInt();
        this.get_score = in.readInt();
        this.help_score = in.readInt();
    }

    /**
     * Same read order as readFromParcel, so CREATOR rebuilds what writeToParcel wrote.
     */
    protected CareerBean(Parcel in) {
        this.team_id = in.readInt();
        this.team_name = in.readString();
        this.team_image = in.readString();
        this.end_time = in.readLong();
        this.found_time = in.readLong();
        this.all_count = in.readInt();
        this.get_score = in.readInt();
        this.help_score = in.readInt();
    }
}
