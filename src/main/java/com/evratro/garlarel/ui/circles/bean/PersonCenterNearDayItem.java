/*
 * Holds a count string, a list of percentage entries from the expert record response and an index,
 * and can travel as an Android Parcel. getItemType always returns 1, so every instance is the same
 * item type in a multi-type list.
 */
package com.evratro.garlarel.ui.circles.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;

import java.util.List;

/**
 * Description: 个人中心近期命中序列
 */
public class PersonCenterNearDayItem implements MultiItemEntity, Parcelable {
    private String total;//次数
    private List<GetExpertRecordResp.PercentTuBean> percent_tu;
    /**
     * Starts at 0 for new items and is written to the Parcel last.
     */
    private int index = 0;

    public PersonCenterNearDayItem() {

    }

    /**
     * Reads total, then the list through PercentTuBean's CREATOR, then index, the order
     * writeToParcel uses; changing one side without the other shifts the values.
     */
    protected PersonCenterNearDayItem(Parcel in) {
        total = in.readString();
        percent_tu = in.createTypedArrayList(GetExpertRecordResp.PercentTuBean.CREATOR);
        index = in.readInt();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(total);
        parcel.writeTypedList(percent_tu);
        parcel.writeInt(index);
    }

    public static final Creator<PersonCenterNearDayItem> CREATOR = new Creator<PersonCenterNearDayItem>() {
        @Override
        public PersonCenterNearDayItem createFromParcel(Parcel in) {
            return new PersonCenterNearDayItem(in);
        }

        @Override
        public PersonCenterNearDayItem[] newArray(int size) {
            return new PersonCenterNearDayItem[size];
        }
    };

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<GetExpertRecordResp.PercentTuBean> getPercent_tu() {
        return percent_tu;
    }

    public void setPercent_tu(List<GetExpertRecordResp.PercentTuBean> percent_tu) {
        this.percent_tu = percent_tu;
    }

    @Override
    public int getItemType() {
        // Fixed at 1, so this item never depends on any field of the instance.
        return 1;
    }
}
