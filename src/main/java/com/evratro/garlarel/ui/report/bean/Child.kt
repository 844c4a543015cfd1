/*
 * Holds a child report type, an id and a name, and makes it Parcelable by writing the id and then
 * the name, which Creator reads back in the same order.
 */
package com.evratro.garlarel.ui.report.bean

import android.os.Parcel
import android.os.Parcelable

data class Child(
    var id: Int,
    var violate_name: String
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(violate_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Child> {
        override fun createFromParcel(parcel: Parcel): Child {
            // A null name in the parcel throws here because of the non-null assertion.
            return Child(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Child?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Child> = Creator()
    }
}
