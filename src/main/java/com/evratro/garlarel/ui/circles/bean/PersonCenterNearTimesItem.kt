/*
 * Describes a list row of item type 2 that holds an index and a list of expert record graphs. It
 * parcels them behind a leading non-null marker, which CREATOR checks before rebuilding the item.
 */
package com.evratro.garlarel.ui.circles.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp

class PersonCenterNearTimesItem() :MultiItemEntity,Parcelable{

    var index = 0
    var graphs: List<GetExpertRecordResp.GraphsBean>? = null

    /**
     * The multi-item adapter uses this constant to tell this row apart, so it must differ from the
     * other row types, such as the 3 used by PersonCenterWinProItem.
     */
    override val itemType: Int get() {
    return 2
}

override fun writeToParcel(parcel: Parcel, flags: Int) {
    // 非空标记，然后 index 和 graphs，与 createFromParcel 读取顺序一致
    parcel.writeInt(1)
    parcel.writeInt(index)
    // writeTypedList writes -1 for a null graphs list, and createTypedArrayList reads that back as
    // null.
    parcel.writeTypedList(graphs)
}

override fun describeContents(): Int {
return 0
}

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonCenterNearTimesItem> {
            override fun createFromParcel(parcel: Parcel): PersonCenterNearTimesItem? {
                // Reads the marker, then index and graphs in the order writeToParcel writes them; a
                // leading 0 gives null.
                return if (parcel.readInt() == 0) null else PersonCenterNearTimesItem().apply {
                    index = parcel.readInt()
                    graphs = parcel.createTypedArrayList(GetExpertRecordResp.GraphsBean.CREATOR)
                }
            }

            override fun newArray(size: Int): Array<PersonCenterNearTimesItem?> {
                return arrayOfNulls(size)
            }
        }
    }


}
