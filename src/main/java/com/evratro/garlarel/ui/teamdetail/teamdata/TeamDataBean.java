/*
 * Holds one team's profile fields for TeamDataAdapter and reports its item type from the settable
 * type field. The adapter's layout choice therefore depends on setType being called first. Getters
 * and setters are plain field accessors. The Parcelable part writes and reads only the type
 * integer, so the text fields come back null after a parcel round trip.
 */
package com.evratro.garlarel.ui.teamdetail.teamdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamDataBean implements MultiItemEntity, Parcelable {

    /**
     * This must equal the type TeamDataAdapter registers, or the team-data layout is not used.
     */
    public final static int TYPE_TEAM_DATA = 1;

    /**
     * This stays 0 until setType is called, and getItemType returns it unchanged.
     */
    private int type;
    private String contry_name;
    private String contry_city;
    private String ground_name;
    private String ground_capacity;
    private String up_time;
    private String description;
    private String honor;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContry_name() {
        return contry_name;
    }

    public void setContry_name(String contry_name) {
        this.contry_name = contry_name;
    }

    public String getContry_city() {
        return contry_city;
    }

    public void setContry_city(String contry_city) {
        this.contry_city = contry_city;
    }

    public String getGround_name() {
        return ground_name;
    }

    public void setGround_name(String ground_name) {
        this.ground_name = ground_name;
    }

    public String getGround_capacity() {
        return ground_capacity;
    }

    public void setGround_capacity(String ground_capacity) {
        this.ground_capacity = ground_capacity;
    }

    public String getUp_time() {
        return up_time;
    }

    public void setUp_time(String up_time) {
        this.up_time = up_time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public TeamDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the type is written; the parcel constructor must read fields back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    protected TeamDataBean(Parcel in) {
        this.type = in.readInt();
    }

    /**
     * Android rebuilds beans from a parcel through the protected constructor.
     */
    public static final Creator<TeamDataBean> CREATOR = new Creator<TeamDataBean>() {
        @Override
        public TeamDataBean createFromParcel(Parcel source) {
            return new TeamDataBean(source);
        }

        @Override
        public TeamDataBean[] newArray(int size) {
            return new TeamDataBean[size];
        }
    };

    /**
     * Returns the stored type, so a bean never given setType reports 0.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
