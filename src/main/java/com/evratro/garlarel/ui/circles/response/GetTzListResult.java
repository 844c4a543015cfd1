/*
 * Wraps a count and a list of CirPostModel posts. The object can be written into a Parcel and
 * rebuilt from one: writeToParcel and the Parcel constructor handle the same two values in the
 * same order.
 */
package com.evratro.garlarel.ui.circles.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratro.garlarel.ui.circles.bean.CirPostModel;

import java.util.List;

public class GetTzListResult implements Parcelable {

    private int count;
    private List<CirPostModel> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CirPostModel> getList() {
        return list;
    }

    public void setList(List<CirPostModel> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // A typed list stores no class names, so reading it back depends on CirPostModel.CREATOR.
        dest.writeTypedList(this.list);
    }

    public GetTzListResult() {
    }

    protected GetTzListResult(Parcel in) {
        this.count = in.readInt();
        // createTypedArrayList returns null here if a null list was written, and returns an empty
        // list for an empty one.
        this.list = in.createTypedArrayList(CirPostModel.CREATOR);
    }

    public static final Creator<GetTzListResult> CREATOR = new Creator<GetTzListResult>() {
        @Override
        public GetTzListResult createFromParcel(Parcel source) {
            return new GetTzListResult(source);
        }

        @Override
        public GetTzListResult[] newArray(int size) {
            return new GetTzListResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
