/*
 * Holds two strings, winning_streak and accuracy, and parcels them in that order; ExpertReviewBean
 * writes it inline into its own Parcel.
 */
package com.evratro.garlarel.ui.expert.bean

import android.os.Parcel
import android.os.Parcelable

data class ExpertTab(
    var winning_streak: String = "",
    var accuracy: String = ""
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(winning_streak)
        dest.writeString(accuracy)
    }

    companion object CREATOR : Parcelable.Creator<ExpertTab> {
        override fun createFromParcel(parcel: Parcel): ExpertTab {
            return ExpertTab(parcel)
        }

        override fun newArray(size: Int): Array<ExpertTab?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them; readString()!! relies on both
     * having been written non-null.
     */
    private constructor(parcel: Parcel) : this(
        winning_streak = parcel.readString()!!,
        accuracy = parcel.readString()!!
    )

}
