/*
 * Holds a report type entry with its nested Child list and makes it Parcelable. writeToParcel
 * writes the fields in declaration order, storing the children as a count followed by each Child's
 * own data. Creator reads them back in exactly that order and rebuilds each child through
 * Child.CREATOR, so any change to the field order must be made on both sides.
 */
package com.evratro.garlarel.ui.report.bean

import android.os.Parcel
import android.os.Parcelable

data class RerportTypeBeanItem(
    var reprodId: Int,
    var reprotType: Int,
    var child: MutableList<Child>,
    var icon: String,
    var id: Int,
    var violate_name: String,
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reprodId)
        parcel.writeInt(reprotType)
        parcel.writeInt(child.size)
        for (item in child) {
            // Each child writes inline into the same parcel, so the reader must take exactly that
            // child's fields before it reads the next one.
            item.writeToParcel(parcel, 0)
        }
        parcel.writeString(icon)
        parcel.writeInt(id)
        parcel.writeString(violate_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RerportTypeBeanItem> {
        override fun createFromParcel(parcel: Parcel): RerportTypeBeanItem {
            val reprodId = parcel.readInt()
            val reprotType = parcel.readInt()
            // children are written as a count followed by each child's own parcel data
            var size = parcel.readInt()
            // For example, a count of 2 gives a capacity of 2; the loop then reads two children
            // and leaves the parcel positioned at icon.
            val child = ArrayList<Child>(size)
            while (size != 0) {
                child.add(Child.CREATOR.createFromParcel(parcel))
                size--
            }
            // The non-null assertion makes a null string in the parcel throw instead of producing
            // a null field.
            val icon = parcel.readString()!!
            val id = parcel.readInt()
            val violateName = parcel.readString()!!
            // The children come back in a newly built ArrayList, not the list instance that was
            // written.
            return RerportTypeBeanItem(reprodId, reprotType, child, icon, id, violateName)
        }

        override fun newArray(size: Int): Array<RerportTypeBeanItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RerportTypeBeanItem> = Creator()
    }
}
