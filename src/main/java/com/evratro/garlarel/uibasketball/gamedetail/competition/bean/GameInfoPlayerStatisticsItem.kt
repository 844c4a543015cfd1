/*
 * Holds player statistics for two sides, main and cust, each with an id, a name, an image string
 * and a list of PlayerStatisticsBean. It also serves as one row type of a multi-item list through
 * itemType. writeToParcel flattens it, and Creator.createFromParcel must read back in exactly the
 * written order: main id, cust id, away_list, cust image and name, main_list, main image and name.
 * The companion's init sets CREATOR to a Creator instance.
 */
package com.evratro.garlarel.uibasketball.gamedetail.competition.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.ArrayList

//选手数据
data class GameInfoPlayerStatisticsItem(
    val main_team_id: Int? = 0,
    val cust_team_id: Int? = 0,
    val away_list: List<PlayerStatisticsBean>? = null,//客队数据
    var cust_team_images: String? = "",
    var cust_team_name: String? = "",
    val main_list: List<PlayerStatisticsBean>? = null,   //主队数据
    var main_team_images: String? = "",
    var main_team_name: String? = "",
):MultiItemEntity,Parcelable {
    /**
     * A constant 4 for every instance; a multi-type adapter keys its layout choice for this row on
     * this value.
     */
    override val itemType: Int
        get() = 4

    // Nullable ids and lists are written with a presence flag (1/0) before their data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as a lone 0 with no value after it.
        val main_team_id = this.main_team_id
        if (main_team_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(main_team_id)
        } else {
            parcel.writeInt(0)
        }
        val cust_team_id = this.cust_team_id
        if (cust_team_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(cust_team_id)
        } else {
            parcel.writeInt(0)
        }
        val away_list = this.away_list
        // Lists are written as flag, count, then each element via writeParcelable, which stores
        // the class name plus data. For example, two beans give 1, 2, bean, bean, and null gives a
        // lone 0. An empty list gives 1, 0 and is read back as an empty list, not null.
        if (away_list != null) {
            parcel.writeInt(1)
            parcel.writeInt(away_list.size)
            for (bean in away_list) {
                parcel.writeParcelable(bean, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns it, so strings need no presence flag.
        parcel.writeString(cust_team_images)
        parcel.writeString(cust_team_name)
        val main_list = this.main_list
        if (main_list != null) {
            parcel.writeInt(1)
            parcel.writeInt(main_list.size)
            for (bean in main_list) {
                parcel.writeParcelable(bean, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(main_team_images)
        parcel.writeString(main_team_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameInfoPlayerStatisticsItem> {
        override fun createFromParcel(parcel: Parcel): GameInfoPlayerStatisticsItem {
            // Kotlin evaluates the condition first, so the flag is read before the value, and the
            // value is read only when the flag was nonzero.
            val main_team_id = if (parcel.readInt() != 0) parcel.readInt() else null
            val cust_team_id = if (parcel.readInt() != 0) parcel.readInt() else null
            var away_list: ArrayList<PlayerStatisticsBean>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The list is pre-sized to the written count. Each element is read with the bean's
                // class loader and asserted with !!, so a null entry in the parcel throws.
                away_list = ArrayList(size)
                repeat(size) {
                    away_list.add(parcel.readParcelable(PlayerStatisticsBean::class.java.classLoader)!!)
                }
            }
            val cust_team_images = parcel.readString()
            val cust_team_name = parcel.readString()
            var main_list: ArrayList<PlayerStatisticsBean>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                main_list = ArrayList(size)
                repeat(size) {
                    main_list.add(parcel.readParcelable(PlayerStatisticsBean::class.java.classLoader)!!)
                }
            }
            val main_team_images = parcel.readString()
            val main_team_name = parcel.readString()
            // Nulls read from the parcel are passed explicitly, so absent ids and lists stay null
            // instead of taking the constructor defaults 0 and null.
            return GameInfoPlayerStatisticsItem(main_team_id, cust_team_id, away_list, cust_team_images,
                cust_team_name, main_list, main_team_images, main_team_name)
        }

        override fun newArray(size: Int): Array<GameInfoPlayerStatisticsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<GameInfoPlayerStatisticsItem>

        init {
            CREATOR = Creator()
        }
    }
}
