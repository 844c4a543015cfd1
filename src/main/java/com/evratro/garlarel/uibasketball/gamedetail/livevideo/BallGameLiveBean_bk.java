/*
 * Holds one live commentary entry for a match period (id, period name and id, image, time, text,
 * score, team, type) and passes it between Android components as a Parcelable. Equality and
 * hashing go by comment_id alone. The parcel constructor, readFromParcel and writeToParcel share
 * one fixed field order, so they must be changed together.
 */
package com.evratro.garlarel.uibasketball.gamedetail.livevideo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class BallGameLiveBean_bk implements Parcelable {

    private int comment_id;
    private String match_period;
    private int match_period_id;
    private String image;
    /**
     * Public and also reachable through its getter and setter; starts at 0 for every new or
     * unparcelled instance.
     */
    public int team=0;
    private String comment_time;
    public int type_id=0;
    private String comment;
    private String score;

    public BallGameLiveBean_bk() {
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getMatch_period_id() {
        return match_period_id;
    }

    public void setMatch_period_id(int match_period_id) {
        this.match_period_id = match_period_id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getMatch_period() {
        return match_period;
    }

    public void setMatch_period(String match_period) {
        this.match_period = match_period;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Two entries are equal when their comment_id matches, even if text, score or period differ;
     * for example ids 42 and 42 with different comments compare equal, so collections treat them
     * as one entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BallGameLiveBean_bk that = (BallGameLiveBean_bk) o;
        return comment_id == that.comment_id;
    }

    @Override
    public int hashCode() {
        // Hashes only comment_id, which keeps hashCode consistent with equals.
        return Objects.hash(comment_id);
    }



    /*Parcelable*/

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    // team and type_id are not parcelled
    protected BallGameLiveBean_bk(Parcel in) {
        // Reads in exactly the order writeToParcel writes: int, String, int, then four Strings.
        // Swapping any two reads would shift every later value into the wrong field.
        comment_id = in.readInt();
        match_period = in.readString();
        match_period_id = in.readInt();
        image = in.readString();
        comment_time = in.readString();
        comment = in.readString();
        score = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(comment_id);
        dest.writeString(match_period);
        dest.writeInt(match_period_id);
        dest.writeString(image);
        dest.writeString(comment_time);
        dest.writeString(comment);
        dest.writeString(score);
    }

    /**
     * Parcelable needs this static CREATOR so a Parcel can rebuild single instances through the
     * protected constructor and create typed arrays of the given size.
     */
    public static final Creator<BallGameLiveBean_bk> CREATOR = new Creator<BallGameLiveBean_bk>() {
        @Override
        public BallGameLiveBean_bk createFromParcel(Parcel in) {
            return new BallGameLiveBean_bk(in);
        }

        @Override
        public BallGameLiveBean_bk[] newArray(int size) {
            return new BallGameLiveBean_bk[size];
        }
    };

    /**
     * Refills an existing object in the same order as the parcel constructor; team and type_id
     * keep whatever values this object already had rather than being reset.
     */
    public void readFromParcel(Parcel in) {
        comment_id = in.readInt();
        match_period = in.readString();
        match_period_id = in.readInt();
        image = in.readString();
        comment_time = in.readString();
        comment = in.readString();
        score = in.readString();
    }
}
