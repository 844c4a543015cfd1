/*
 * Wraps a count and a list of FanNewsModel items for the personal centre. The list is parcelled
 * with the untyped writeList and readList pair, so elements carry their own type tags, unlike the
 * typed lists in the sibling response classes.
 */
package com.evratro.garlarel.ui.circles.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratro.garlarel.ui.find.bean.FanNewsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 个人中心
 * </pre>
 */
public class PersonFanCirResp implements Parcelable {

    private int count;
    private List<FanNewsModel> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<FanNewsModel> getList() {
        return list;
    }

    public void setList(List<FanNewsModel> list) {
        this.list = list;
    }

    public PersonFanCirResp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // writeList records each element's type and class, so the matching readList needs
        // FanNewsModel's class loader to resolve it.
        dest.writeList(this.list);
    }

    protected PersonFanCirResp(Parcel in) {
        this.count = in.readInt();
        // The list is created before readList because readList fills the list it is given. A list
        // written as null therefore comes back empty, not null.
        this.list = new ArrayList<FanNewsModel>();
        in.readList(this.list, FanNewsModel.class.getClassLoader());
    }

    public static final Creator<PersonFanCirResp> CREATOR = new Creator<PersonFanCirResp>() {
        @Override
        public PersonFanCirResp createFromParcel(Parcel source) {
            return new PersonFanCirResp(source);
        }

        @Override
        public PersonFanCirResp[] newArray(int size) {
            return new PersonFanCirResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
