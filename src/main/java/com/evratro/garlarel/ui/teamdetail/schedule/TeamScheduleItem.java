/*
 * Groups one year's matches as a Parcelable; the fragment pours every item's list into its single
 * schedule list.
 */
package com.evratro.garlarel.ui.teamdetail.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeamScheduleItem implements Parcelable {
    private String year;
    private List<TeamScheduleBean> list;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<TeamScheduleBean> getList() {
        return list;
    }

    public void setList(List<TeamScheduleBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.year);
        // Each bean is written through its own writeToParcel, so the typed list is read back with
        // TeamScheduleBean.CREATOR.
        dest.writeTypedList(this.list);
    }

    public TeamScheduleItem() {
    }

    /**
     * Reads year before the list, the same order writeToParcel writes them in;
     * createTypedArrayList rebuilds each bean through TeamScheduleBean.CREATOR.
     */
    protected TeamScheduleItem(Parcel in) {
        this.year = in.readString();
        this.list = in.createTypedArrayList(TeamScheduleBean.CREATOR);
    }

    public static final Parcelable.Creator<TeamScheduleItem> CREATOR = new Parcelable.Creator<TeamScheduleItem>() {
        @Override
        public TeamScheduleItem createFromParcel(Parcel source) {
            return new TeamScheduleItem(source);
        }

        @Override
        public TeamScheduleItem[] newArray(int size) {
            return new TeamScheduleItem[size];
        }
    };
}
