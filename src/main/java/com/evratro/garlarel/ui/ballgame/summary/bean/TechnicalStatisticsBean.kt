/*
 * Carries one team's match statistics and makes them Parcelable so they can travel between Android
 * components in a Bundle or Intent. writeToParcel and CREATOR.createFromParcel must agree on one
 * fixed layout. Each nullable Int is written as a presence flag, followed by its value when
 * present, in constructor order, with team_name last as a string. Any field that is added, removed
 * or reordered must change both sides together.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import android.os.Parcel
import android.os.Parcelable

data class TechnicalStatisticsBean(
    val attacks: Int? = 0,
    val dangerous_attacks: Int? = 0,
    val possession: Int? = 0,
    val save: Int? = 0,
    val shots: Int? = 0,
    val shots_on_target: Int? = 0,
    var team_id: Int? = 0,
    var team_name: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TechnicalStatisticsBean> {
            override fun createFromParcel(parcel: Parcel): TechnicalStatisticsBean {
                // The arguments are positional, so the reads must follow the parameter order. Each
                // flag is read first and the value only when the flag is nonzero, so a field
                // written as null comes back null rather than as its default 0.
                return TechnicalStatisticsBean(
                    if (parcel.readInt() != 0) { parcel.readInt() } else { null },
                    if (parcel.readInt() != 0) { parcel.readInt() } else { null },
                    if (parcel.readInt() != 0) { parcel.readInt() } else { null },
                    if (parcel.readInt() != 0) { parcel.readInt() } else { null },
                    if (parcel.readInt() != 0) { parcel.readInt() } else { null },
                    if (parcel.readInt() != 0) { parcel.readInt() } else { null },
                    if (parcel.readInt() != 0) { parcel.readInt() } else { null },
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<TechnicalStatisticsBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * For example, attacks = 12 writes 1 then 12, while attacks = null writes only 0. The reader
     * relies on that flag to know whether a value follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (attacks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attacks)
        }

        if (dangerous_attacks == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(dangerous_attacks)
        }

        if (possession == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(possession)
        }

        if (save == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(save)
        }

        if (shots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shots)
        }

        if (shots_on_target == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shots_on_target)
        }
        if (team_id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(team_id!!)
        }
        parcel.writeString(team_name)
    }
}
