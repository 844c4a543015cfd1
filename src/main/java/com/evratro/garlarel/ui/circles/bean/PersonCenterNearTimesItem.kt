package com.evratro.garlarel.ui.circles.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp

class PersonCenterNearTimesItem() :MultiItemEntity,Parcelable{

    var index = 0
    var graphs: List<GetExpertRecordResp.GraphsBean>? = null

    /**
     * Type 2 selects this item's layout in the multi-item adapter.
     */
    override val itemType: Int get() {
    return 2
}

override fun writeToParcel(parcel: Parcel, flags: Int) {
    // 只写入非空标记，字段不参与序列化
    parcel.writeInt(1)
}

override fun describeContents(): Int {
return 0
}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonCenterNearTimesItem> {
            override fun createFromParcel(parcel: Parcel): PersonCenterNearTimesItem? {
                // Only the marker travels, so a rebuilt item always has index 0 and graphs null; a
                // leading 0 gives null.
                return if (parcel.readInt() == 0) null else PersonCenterNearTimesItem()
            }

            override fun newArray(size: Int): Array<PersonCenterNearTimesItem?> {
                return arrayOfNulls(size)
            }
        }
    }


}
