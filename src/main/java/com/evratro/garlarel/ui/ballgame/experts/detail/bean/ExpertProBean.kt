/*
 * Holds one plan listing with its two teams, price, status and timing fields, and writes each
 * field to a Parcel in a fixed order that the nested Creator reads back by position. The container
 * classes in this package call writeToParcel and CREATOR.createFromParcel directly, so they rely
 * on each bean reading exactly what it wrote. itemType is mutable and is parcelled too, so a bean
 * keeps whatever row type was set on it.
 */
package com.evratro.garlarel.ui.ballgame.experts.detail.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ExpertProBean(
    val add_time: Long,
    val cmp: String,
    val event_id: Int,
    val gold_price: Float,
    val is_free: Int,
    val is_settlement: Int,
    val mark_type: Int,
    val plan_id: Int,  //方案id
    val play_type: Int,
    val sale_status: Int,
    val sport_type: Int,
    val start_time: Long,
    val tournament_id: Int,
    val team_main_id: Int,
    val team_cust_id: Int,
    var team_cust_img: String,
    var team_cust_name: String,
    val team_cust_score: Int,
    var team_main_img: String,
    var team_main_name: String,
    val team_main_score: Int,
    override var itemType: Int
) : Parcelable, MultiItemEntity {

    // Two items are the same when plan id and add time match
    override fun equals(other: Any?): Boolean {
        if (other !is ExpertProBean) return false
        // Names, images, scores, price and status are ignored, so two beans that differ only in
        // those fields compare equal.
        return plan_id == other.plan_id && add_time == other.add_time
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the argument order in createFromParcel field by field;
        // swapping two Ints would silently mix up values rather than fail.
        parcel.writeLong(add_time)
        parcel.writeString(cmp)
        parcel.writeInt(event_id)
        parcel.writeFloat(gold_price)
        parcel.writeInt(is_free)
        parcel.writeInt(is_settlement)
        parcel.writeInt(mark_type)
        parcel.writeInt(plan_id)
        parcel.writeInt(play_type)
        parcel.writeInt(sale_status)
        parcel.writeInt(sport_type)
        parcel.writeLong(start_time)
        parcel.writeInt(tournament_id)
        parcel.writeInt(team_main_id)
        parcel.writeInt(team_cust_id)
        parcel.writeString(team_cust_img)
        parcel.writeString(team_cust_name)
        parcel.writeInt(team_cust_score)
        parcel.writeString(team_main_img)
        parcel.writeString(team_main_name)
        parcel.writeInt(team_main_score)
        // itemType is written last, to match the final readInt in createFromParcel.
        parcel.writeInt(itemType)
    }

    class Creator : Parcelable.Creator<ExpertProBean> {

        override fun createFromParcel(`in`: Parcel): ExpertProBean {
            return ExpertProBean(
                `in`.readLong(),
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readFloat(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readLong(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExpertProBean?> = arrayOfNulls(size)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<ExpertProBean>

        init {
            CREATOR = Creator()
        }
    }
}
