/*
 * Records one match between two teams: the date, match and round labels, both teams' names, images
 * and ids, and score strings. It also holds two float values, each paired with an int type code,
 * flags for same event, same home court and is_main_team, and a mark_type code. Plain getters and
 * setters carry the data. The Parcelable code flattens all twenty-one fields into a fixed sequence
 * that both the protected constructor and readFromParcel replay. GameDataHistoryItem_bk keeps a
 * list of these and rebuilds it through CREATOR.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameDataHistoryBean_bk  implements Parcelable {

    private int event_id;
    private long historical_date;
    private String match_name;
    private String round;
    private String main_team_name;
    private String main_team_images;
    private String result_score;
    private String cust_team_name;
    private String cust_team_images;
    private int main_team_id;
    private int cust_team_id;
    private int tournament_id;
    private String half_court_score;
    /**
     * Written with writeFloat, so a value keeps float precision through a parcel; a fractional
     * value such as 4.5 survives unchanged.
     */
    private float point_spread;
    /**
     * Parcelled directly after point_spread; swapping the order of the two writes would decode the
     * float's bits as this int and the reverse.
     */
    private int point_spread_type;
    private float total_score;
    private int total_score_type;

    public int getTournament_id() {
        return tournament_id;
    }

    public void setTournament_id(int tournament_id) {
        this.tournament_id = tournament_id;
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

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public float getPoint_spread() {
        return point_spread;
    }

    public void setPoint_spread(float point_spread) {
        this.point_spread = point_spread;
    }

    public int getPoint_spread_type() {
        return point_spread_type;
    }

    public void setPoint_spread_type(int point_spread_type) {
        this.point_spread_type = point_spread_type;
    }

    public float getTotal_score() {
        return total_score;
    }

    public void setTotal_score(float total_score) {
        this.total_score = total_score;
    }

    public int getTotal_score_type() {
        return total_score_type;
    }

    public void setTotal_score_type(int total_score_type) {
        this.total_score_type = total_score_type;
    }

    /**
     * is_main_team and several other fields are declared partway down the class; the parcel order,
     * not the order of declaration, is what must stay stable.
     */
    public boolean isIs_main_team() {
        return is_main_team;
    }

    public void setIs_main_team(boolean is_main_team) {
        this.is_main_team = is_main_team;
    }

    private boolean is_main_team;

    public String getHalf_court_score() {
        return half_court_score;
    }

    public void setHalf_court_score(String half_court_score) {
        this.half_court_score = half_court_score;
    }

    /**
     * Parcelled between same_home_court and is_main_team, not next to the other ints.
     */
    private int mark_type;

    public int getMark_type() {
        return mark_type;
    }

    public void setMark_type(int mark_type) {
        this.mark_type = mark_type;
    }

    private boolean same_event;
    private boolean same_home_court;

    public boolean isSame_event() {
        return same_event;
    }

    public void setSame_event(boolean same_event) {
        this.same_event = same_event;
    }

    public boolean isSame_home_court() {
        return same_home_court;
    }

    public void setSame_home_court(boolean same_home_court) {
        this.same_home_court = same_home_court;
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

    public String getResult_score() {
        return result_score;
    }

    public void setResult_score(String result_score) {
        this.result_score = result_score;
    }

    public String getCust_team_name() {
        return cust_team_name;
    }

    public void setCust_team_name(String cust_team_name) {
        this.cust_team_name = cust_team_name;
    }

    public GameDataHistoryBean_bk() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the wire layout. For example, the three ids come after
     * cust_team_images, and mark_type sits between the flag bytes. The readers depend on this
     * sequence entry for entry, so a field added in one place but not the others shifts every
     * later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.event_id);
        dest.writeLong(this.historical_date);
        dest.writeString(this.match_name);
        dest.writeString(this.round);
        dest.writeString(this.main_team_name);
        dest.writeString(this.main_team_images);
        dest.writeString(this.result_score);
        dest.writeString(this.cust_team_name);
        dest.writeString(this.cust_team_images);
        dest.writeInt(this.main_team_id);
        dest.writeInt(this.cust_team_id);
        dest.writeInt(this.tournament_id);
        dest.writeString(this.half_court_score);
        dest.writeFloat(this.point_spread);
        dest.writeInt(this.point_spread_type);
        dest.writeFloat(this.total_score);
        dest.writeInt(this.total_score_type);
        // Booleans travel as single bytes. For example, same_event=true writes 1, and
        // in.readByte() != 0 turns it back into true; a 0 byte gives false.
        dest.writeByte(this.same_event ? (byte) 1 : (byte) 0);
        dest.writeByte(this.same_home_court ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mark_type);
        dest.writeByte(this.is_main_team ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites every field of this instance from the parcel, mirroring the constructor below;
     * both must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.event_id = in.readInt();
        this.historical_date = in.readLong();
        this.match_name = in.readString();
        this.round = in.readString();
        this.main_team_name = in.readString();
        this.main_team_images = in.readString();
        this.result_score = in.readString();
        this.cust_team_name = in.readString();
        this.cust_team_images = in.readString();
        this.main_team_id = in.readInt();
        this.cust_team_id = in.readInt();
        this.tournament_id = in.readInt();
        this.half_court_score = in.readString();
        this.point_spread = in.readFloat();
        this.point_spread_type = in.readInt();
        this.total_score = in.readFloat();
        this.total_score_type = in.readInt();
        this.same_event = in.readByte() != 0;
        this.same_home_court = in.readByte() != 0;
        this.mark_type = in.readInt();
        this.is_main_team = in.readByte() != 0;
    }

    /**
     * Invoked by CREATOR.createFromParcel, which includes each row that GameDataHistoryItem_bk
     * rebuilds with createTypedArrayList.
     */
    protected GameDataHistoryBean_bk(Parcel in) {
        this.event_id = in.readInt();
        this.historical_date = in.readLong();
        this.match_name = in.readString();
        this.round = in.readString();
        this.main_team_name = in.readString();
        this.main_team_images = in.readString();
        this.result_score = in.readString();
        this.cust_team_name = in.readString();
        this.cust_team_images = in.readString();
        this.main_team_id = in.readInt();
        this.cust_team_id = in.readInt();
        this.tournament_id = in.readInt();
        this.half_court_score = in.readString();
        this.point_spread = in.readFloat();
        this.point_spread_type = in.readInt();
        this.total_score = in.readFloat();
        this.total_score_type = in.readInt();
        this.same_event = in.readByte() != 0;
        this.same_home_court = in.readByte() != 0;
        this.mark_type = in.readInt();
        this.is_main_team = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; GameDataHistoryItem_bk passes it to createTypedArrayList to restore
     * its list of records.
     */
    public static final Creator<GameDataHistoryBean_bk> CREATOR = new Creator<GameDataHistoryBean_bk>() {
        @Override
        public GameDataHistoryBean_bk createFromParcel(Parcel source) {
            return new GameDataHistoryBean_bk(source);
        }

        @Override
        public GameDataHistoryBean_bk[] newArray(int size) {
            return new GameDataHistoryBean_bk[size];
        }
    };
}
