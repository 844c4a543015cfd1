/*
 * Holds the ids, names and image strings of a main and a cust team plus a nullable list of
 * TheBestBean, and is Parcelable so it can go into a Bundle or Intent.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.bean

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GameInfoTheBestItem(
    val main_team_id: Int? = 0,
    val cust_team_id: Int? = 0,
    var cust_team_images: String? = "",
    var cust_team_name: String? = "",
    val list: List<TheBestBean>? = null,
    var main_team_images: String? = "",
    var main_team_name: String? = "" ): MultiItemEntity, Parcelable {

    /**
     * A fixed type of 2 tells a multi-type list adapter which layout to use for this item.
     */
    override val itemType: Int get() {
        return 2
    }

    override fun describeContents(): Int {
        return 0
    }
}
