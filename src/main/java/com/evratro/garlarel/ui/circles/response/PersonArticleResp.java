/*
 * Wraps a count and a list of NewInfoBean articles for a person's article page. The object can be
 * written into a Parcel and rebuilt from one: writeToParcel writes the count and then a typed
 * list, and the Parcel constructor reads them back in the same order.
 */
package com.evratro.garlarel.ui.circles.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratro.garlarel.ui.home.bean.NewInfoBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 获取个人文章列表
 * </pre>
 */
public class PersonArticleResp implements Parcelable {

    private int count;
    private List<NewInfoBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NewInfoBean> getList() {
        return list;
    }

    public void setList(List<NewInfoBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // The list is written typed, without element class names, so the reading side must use
        // NewInfoBean.CREATOR.
        dest.writeTypedList(this.list);
    }

    public PersonArticleResp() {
    }

    protected PersonArticleResp(Parcel in) {
        this.count = in.readInt();
        // A null list that was written returns as null; any non-null list comes back as a new
        // ArrayList.
        this.list = in.createTypedArrayList(NewInfoBean.CREATOR);
    }

    public static final Creator<PersonArticleResp> CREATOR = new Creator<PersonArticleResp>() {
        @Override
        public PersonArticleResp createFromParcel(Parcel source) {
            return new PersonArticleResp(source);
        }

        @Override
        public PersonArticleResp[] newArray(int size) {
            return new PersonArticleResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
