/*
 * Groups RealTimeIndexTableBean rows under one name, mark_type and pan_id, and reports itemType 1
 * for every instance. It is Parcelable so that LiveStatisticsPushMsg can nest it. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them: list size, each row,
 * mark_type, name, pan_id. Changing either side alone shifts every later read.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.statistics

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class RealTimeIndexBean(val list: List<RealTimeIndexTableBean>, val mark_type: Int, val name: String, val pan_id:Int):
    MultiItemEntity, Parcelable {
    constructor(source: Parcel) : this(
        ArrayList<RealTimeIndexTableBean>().apply {
            // element count followed by each element, as written in writeToParcel
            var count = source.readInt()
            // A count of zero yields an empty list, and each pass reads one row through
            // RealTimeIndexTableBean.CREATOR.
            while (count != 0) {
                add(RealTimeIndexTableBean.CREATOR.createFromParcel(source))
                count--
            }
        },
        source.readInt(),
        source.readString()!!,
        source.readInt()
    )

    override val itemType: Int get() {
        return 1
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(list.size)
        for (table in list) {
            table.writeToParcel(dest, 0)
        }
        writeInt(mark_type)
        writeString(name)
        writeInt(pan_id)
    }

    companion object {
        /**
         * Assigned by the init block below before any unparceling.
         */
        lateinit var CREATOR: Parcelable.Creator<RealTimeIndexBean>

        init {
            CREATOR = object : Parcelable.Creator<RealTimeIndexBean> {
                override fun createFromParcel(source: Parcel): RealTimeIndexBean = RealTimeIndexBean(source)
                override fun newArray(size: Int): Array<RealTimeIndexBean?> = arrayOfNulls(size)
            }
        }
    }
}
