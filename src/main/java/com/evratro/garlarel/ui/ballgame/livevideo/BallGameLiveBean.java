/*
 * Holds one live-commentary entry and passes it between components as a Parcelable, writing and
 * reading the fields in the same order. Identity rests only on comment_id, so equals and hashCode
 * treat two entries with the same id as equal even when their text or type differ.
 */
package com.evratro.garlarel.ui.ballgame.livevideo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class BallGameLiveBean implements Parcelable {

    private int comment_id;
    private String name;
    private String image;
    /**
     * The adapter strips apostrophes from this value and then appends one to show the minute.
     */
    private String elapsed;
    private String elapsed_plus;
    /**
     * For substitution types the adapter splits this on newlines, using the first line as one
     * player name and the second as the other.
     */
    private String comment;
    private String incident_text;
    private long add_time;
    /**
     * Compared against BallActionType values to pick the row's icon and layout.
     */
    private int type_id;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        // Only the id is compared. For example, two beans with comment_id 7 but different
        // incident_text are equal, so equality-based list operations keep just one of them.
        return comment_id == ((BallGameLiveBean)obj).comment_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    @Override
    public int hashCode() {
        // The hash uses the same single field as equals, so equal entries always hash alike in
        // sets and maps.
        return Objects.hash(comment_id);
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getElapsed() {
        return elapsed;
    }

    public void setElapsed(String elapsed) {
        this.elapsed = elapsed;
    }

    public String getElapsed_plus() {
        return elapsed_plus;
    }

    public void setElapsed_plus(String elapsed_plus) {
        this.elapsed_plus = elapsed_plus;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getIncident_text() {
        return incident_text;
    }

    public void setIncident_text(String incident_text) {
        this.incident_text = incident_text;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public BallGameLiveBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor exactly; changing one
        // side alone makes every later field get another field's value.
        dest.writeInt(this.comment_id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.elapsed);
        dest.writeString(this.elapsed_plus);
        dest.writeString(this.comment);
        dest.writeString(this.incident_text);
        dest.writeLong(this.add_time);
        dest.writeInt(this.type_id);
    }

    @Override
    public int describeContents() {
        // Zero because the bean holds no file descriptors.
        return 0;
    }

    /**
     * Reads the fields back in the same sequence writeToParcel wrote them.
     */
    protected BallGameLiveBean(Parcel in) {
        this.comment_id = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        this.elapsed = in.readString();
        this.elapsed_plus = in.readString();
        this.comment = in.readString();
        this.incident_text = in.readString();
        this.add_time = in.readLong();
        this.type_id = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild beans and arrays of beans from a Parcel.
     */
    public static final Parcelable.Creator<BallGameLiveBean> CREATOR = new Parcelable.Creator<BallGameLiveBean>() {
        @Override
        public BallGameLiveBean createFromParcel(Parcel source) {
            return new BallGameLiveBean(source);
        }

        @Override
        public BallGameLiveBean[] newArray(int size) {
            return new BallGameLiveBean[size];
        }
    };
}
