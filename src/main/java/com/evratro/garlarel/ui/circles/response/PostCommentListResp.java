/*
 * Wraps a count and a list of CommentBean entries for a post's comments. The object can be written
 * into a Parcel and rebuilt from one, with writeToParcel and the Parcel constructor sharing the
 * same order: count first, then the typed list.
 */
package com.evratro.garlarel.ui.circles.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratro.garlarel.ui.home.bean.CommentBean;

import java.util.List;

public class PostCommentListResp implements Parcelable {

    private int count;
    private List<CommentBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // Typed list writing omits element class names, so rebuilding relies on
        // CommentBean.CREATOR.
        dest.writeTypedList(this.list);
    }

    public PostCommentListResp() {
    }

    protected PostCommentListResp(Parcel in) {
        this.count = in.readInt();
        // The result is null when a null list was written, and otherwise a new ArrayList of
        // comments.
        this.list = in.createTypedArrayList(CommentBean.CREATOR);
    }

    public static final Creator<PostCommentListResp> CREATOR = new Creator<PostCommentListResp>() {
        @Override
        public PostCommentListResp createFromParcel(Parcel source) {
            return new PostCommentListResp(source);
        }

        @Override
        public PostCommentListResp[] newArray(int size) {
            return new PostCommentListResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
