/*
 * Wraps a list of TransferRecordBean as a single entry of item type 1 and passes it through a
 * Parcel as a typed list of TransferRecordBean.
 */
package com.evratro.garlarel.ui.ballplayer.career;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 *<pre>
 * <p>类说明：转会记录项 包含具体的转会记录</p>
 *</pre>
 * @类名： TransferItem
 */
public class TransferItem implements MultiItemEntity,Parcelable {

    /**
     * Null until set or read from a Parcel; a list written as null with writeTypedList comes back
     * as null.
     */
    private List<TransferRecordBean> tRecordList;

    public List<TransferRecordBean> gettRecordList() {
        return tRecordList;
    }

    public void settRecordList(List<TransferRecordBean> tRecordList) {
        this.tRecordList = tRecordList;
    }

    /**
     * 1代表转会项
     */
    @Override
    public int getItemType() {
        // Equals PlayerCareerListAdapter.ITEM_TRANSFER_RECORD, the type whose case binds
        // transfer-record rows.
        return 1;
    }

    public static final Creator<TransferItem> CREATOR = new Creator<TransferItem>() {
        @Override
        public TransferItem createFromParcel(Parcel in) {
            return new TransferItem(in);
        }

        @Override
        public TransferItem[] newArray(int size) {
            return new TransferItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public TransferItem() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(this.tRecordList);
    }

    protected TransferItem(Parcel in) {
        // Rebuilds each element with TransferRecordBean.CREATOR, matching the writeTypedList call
        // in writeToParcel.
        this.tRecordList = in.createTypedArrayList(TransferRecordBean.CREATOR);
    }
}
