/*
 * Holds one page of a hot-list response: an int count, a banner list and a list of CirHotBean
 * entries. The object can be written into a Parcel and rebuilt from one through CREATOR, with the
 * two lists written in different ways.
 */
package com.evratro.garlarel.ui.circles.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlarel.ad.bean.BannerBean;

import java.util.List;

public class GetHotListResult implements Parcelable {

    private int count;
    private List<BannerBean> banner;
    private List<CirHotBean> list;

    /**
     * Reads in writeToParcel's order: count, banners, then the typed list. A null list comes back as null.
     */
    protected GetHotListResult(Parcel in) {
        count = in.readInt();
        // The banner list goes through writeList, which records each element's class, so reading
        // it needs BannerBean's class loader to resolve those classes.
        banner = in.readArrayList(BannerBean.class.getClassLoader());
        list = in.createTypedArrayList(CirHotBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeList(banner);
        // Written typed and without class names, so the constructor must rebuild it with
        // CirHotBean.CREATOR, in this position.
        dest.writeTypedList(list);
    }

    public static final Creator<GetHotListResult> CREATOR = new Creator<GetHotListResult>() {
        @Override
        public GetHotListResult createFromParcel(Parcel in) {
            return new GetHotListResult(in);
        }

        @Override
        public GetHotListResult[] newArray(int size) {
            return new GetHotListResult[size];
        }
    };

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public GetHotListResult() {
    }

    public List<CirHotBean> getList() {
        return list;
    }

    public void setList(List<CirHotBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
