/*
 * Holds the fields of an article or draft to submit, serialized by Gson and Parcelable so it can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must keep the same field
 * order, because Parcel values are read back by position. Nullable Int fields go through
 * writeValue and readValue so a null survives the round trip, while id is a plain Int written with
 * writeInt.
 */
package com.evratro.garlarel.ui.personal.write.req

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class WritingDataReq() : Parcelable {
    var publish_type: Int? = -1
    var type: Int? = -1
    var relation_id: Int? = -1
    var cover_images: MutableList<String>? = ArrayList()
    var layout_type: Int? = -1
    /**
     * Gson writes id under the name drafts_id and, when reading, accepts either drafts_id or id.
     */
    @SerializedName(
        value = "drafts_id",
        alternate = ["id"]
    )
    var id: Int = 0
    var content: String? = null
    var title: String? = null
    var tags: List<String>? = null
    var chanelName: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // readValue returns a boxed Integer or null, and as? Int keeps the null instead of
        // throwing.
        publish_type = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        relation_id = parcel.readValue(Int::class.java.classLoader) as? Int
        content = parcel.readString()
        title = parcel.readString()
        // A list that was written as null comes back as null, not as an empty list.
        tags = parcel.createStringArrayList()
        cover_images = parcel.createStringArrayList()
        layout_type = parcel.readValue(Int::class.java.classLoader) as? Int
        chanelName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeValue(publish_type)
        parcel.writeValue(type)
        parcel.writeValue(relation_id)
        parcel.writeString(content)
        parcel.writeString(title)
        parcel.writeStringList(tags)
        parcel.writeStringList(cover_images)
        parcel.writeValue(layout_type)
        parcel.writeString(chanelName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WritingDataReq> {
        override fun createFromParcel(parcel: Parcel): WritingDataReq {
            return WritingDataReq(parcel)
        }

        override fun newArray(size: Int): Array<WritingDataReq?> {
            return arrayOfNulls(size)
        }
    }
}
