/*
 * Holds one transfer entry for a player: start and end timestamps, a contract cost string, and the
 * name, image string and id of the team left and the team joined. Gson fills the fields from JSON
 * by field name. The two image fields also accept an alternate JSON key. The class is Parcelable,
 * so it can travel in a Bundle or Intent. writeToParcel, readFromParcel and the Parcel constructor
 * all walk the same nine fields in the same order, and getItemType gives every record one fixed
 * view type for multi-item lists.
 */
package com.evratro.garlarel.ui.ballplayer.career;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class TransferRecordBean implements Parcelable, MultiItemEntity {

    private long add_time;
    private long end_time;
    private String contract_cost;
    private String original_team;
    /**
     * Gson reads this field from either "original_team_images" or "original_images". When it
     * writes JSON, it always uses "original_team_images".
     */
    @SerializedName(value = "original_team_images", alternate = "original_images")
    private String original_images;
    private int original_team_id;
    private String new_team;
    /**
     * Gson reads this field from either "new_team_images" or "new_images". When it writes JSON, it
     * always uses "new_team_images".
     */
    @SerializedName(value = "new_team_images", alternate = "new_images")
    private String new_images;
    private int new_team_id;

    public int getOriginal_team_id() {
        return original_team_id;
    }

    public void setOriginal_team_id(int original_team_id) {
        this.original_team_id = original_team_id;
    }

    public int getNew_team_id() {
        return new_team_id;
    }

    public void setNew_team_id(int new_team_id) {
        this.new_team_id = new_team_id;
    }


    public String getOriginal_images() {
        return original_images;
    }

    public void setOriginal_images(String original_images) {
        this.original_images = original_images;
    }

    public String getNew_images() {
        return new_images;
    }

    public void setNew_images(String new_images) {
        this.new_images = new_images;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getContract_cost() {
        return contract_cost;
    }

    public void setContract_cost(String contract_cost) {
        this.contract_cost = contract_cost;
    }

    public String getOriginal_team() {
        return original_team;
    }

    public void setOriginal_team(String original_team) {
        this.original_team = original_team;
    }

    public String getNew_team() {
        return new_team;
    }

    public void setNew_team(String new_team) {
        this.new_team = new_team;
    }

    public TransferRecordBean() {
    }

    @Override
    public int getItemType() {
        // The type is the constant 1 for every instance, whatever the data. All transfer records
        // therefore share one view type in a multi-item adapter.
        return 1;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so there are no special contents to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are positional and have no keys. This order must match readFromParcel and
        // the Parcel constructor exactly. Adding, removing or moving a field in only one of the
        // three shifts every later read.
        dest.writeLong(this.add_time);
        dest.writeLong(this.end_time);
        dest.writeString(this.contract_cost);
        dest.writeString(this.original_team);
        dest.writeString(this.original_images);
        dest.writeInt(this.original_team_id);
        dest.writeString(this.new_team);
        dest.writeString(this.new_images);
        dest.writeInt(this.new_team_id);
    }

    /**
     * Refills an existing instance from a parcel in the same order as writeToParcel. It duplicates
     * the constructor body, so the two must be changed together.
     */
    public void readFromParcel(Parcel source) {
        this.add_time = source.readLong();
        this.end_time = source.readLong();
        this.contract_cost = source.readString();
        this.original_team = source.readString();
        this.original_images = source.readString();
        this.original_team_id = source.readInt();
        this.new_team = source.readString();
        this.new_images = source.readString();
        this.new_team_id = source.readInt();
    }

    /**
     * Used only by CREATOR to build a fresh instance from a parcel written by writeToParcel.
     */
    protected TransferRecordBean(Parcel in) {
        this.add_time = in.readLong();
        this.end_time = in.readLong();
        this.contract_cost = in.readString();
        this.original_team = in.readString();
        this.original_images = in.readString();
        this.original_team_id = in.readInt();
        this.new_team = in.readString();
        this.new_images = in.readString();
        this.new_team_id = in.readInt();
    }

    /**
     * Android looks up a static field with exactly this name to rebuild instances on the receiving
     * side.
     */
    public static final Parcelable.Creator<TransferRecordBean> CREATOR = new Parcelable.Creator<TransferRecordBean>() {
        @Override
        public TransferRecordBean createFromParcel(Parcel source) {
            return new TransferRecordBean(source);
        }

        @Override
        public TransferRecordBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Parcel fills when it reads
            // typed arrays.
            return new TransferRecordBean[size];
        }
    };
}
