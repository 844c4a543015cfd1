/*
 * Carries one banner entry's fields and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the eighteen properties in declaration order. The Parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order.
 */
package com.garlarel.ad.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @description 轮播图
 */
data class BannerBean(
    val add_time: String,
    val column_id: Int,
    val core_describe: String,
    val core_name: String,
    val created_at: String,
    val created_time: Int,
    val end_time: String,
    val id: Int,
    val image: String,
    val object_type: Int,
    val relation_id: Int,
    val relation_type: Int,
    val setting_place: String,
    val sort: Int,
    val status: Int,
    val updated_at: String,
    val url: String,
    val use_type: Int
) : Parcelable {
    /**
     * Reads must match writeToParcel in both order and type, because a Parcel holds no field
     * names. If a string read returns null, the !! throws NullPointerException and the whole bean
     * fails to unparcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    /**
     * Any added, removed or reordered property needs the same change in the Parcel constructor.
     * Otherwise later values land in the wrong fields or are read as the wrong type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(add_time)
        parcel.writeInt(column_id)
        parcel.writeString(core_describe)
        parcel.writeString(core_name)
        parcel.writeString(created_at)
        parcel.writeInt(created_time)
        parcel.writeString(end_time)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeInt(object_type)
        parcel.writeInt(relation_id)
        parcel.writeInt(relation_type)
        parcel.writeString(setting_place)
        parcel.writeInt(sort)
        parcel.writeInt(status)
        parcel.writeString(updated_at)
        parcel.writeString(url)
        parcel.writeInt(use_type)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerBean> {
        override fun createFromParcel(parcel: Parcel): BannerBean {
            return BannerBean(parcel)
        }

        /**
         * Slots start as null and are filled as each element is unparceled.
         */
        override fun newArray(size: Int): Array<BannerBean?> {
            return arrayOfNulls(size)
        }
    }


}
