/*
 * Wraps a list of CareerBean as a single entry of item type 2 and passes it through a Parcel as a
 * typed list of CareerBean.
 */
package com.evratro.garlarel.ui.ballplayer.career;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 *<pre>
 * <p>类说明：生涯项 包含具体的生涯信息</p>
 *</pre>
 * @类名： CareerItem
 */
public class CareerItem implements MultiItemEntity , Parcelable{
    /**
     * Null until set or read from a Parcel; a list written as null with writeTypedList comes back
     * as null.
     */
    private List<CareerBean> careerList;

    public List<CareerBean> getCareerList() {
        return careerList;
    }

    public void setCareerList(List<CareerBean> careerList) {
        this.careerList = careerList;
    }

    /**
     * 2代表球员生涯
     */
    @Override
    public int getItemType() {
        return 2;
    }


    public static final Creator<CareerItem> CREATOR = new Creator<CareerItem>() {
        @Override
        public CareerItem createFromParcel(Parcel in) {
            return new CareerItem(in);
        }

        @Override
        public CareerItem[] newArray(int size) {
            return new CareerItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public CareerItem() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(this.careerList);
    }

    protected CareerItem(Parcel in) {
        // Rebuilds each element with CareerBean.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.careerList = in.createTypedArrayList(CareerBean.CREATOR);
    }
}
