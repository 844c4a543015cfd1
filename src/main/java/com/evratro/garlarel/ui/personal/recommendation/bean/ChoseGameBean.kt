/*
 * Holds a count and a list of selectable match plans and passes them between Android components
 * through Parcel. Each item carries team, tournament, timing and status fields, and turns its
 * plan_status into a label or a status image on an ImageView. Both classes write fields in a fixed
 * order in writeToParcel and read them back in that same order in their Parcel constructors, with
 * each CREATOR companion rebuilding single instances and arrays.
 */
package com.evratro.garlarel.ui.personal.recommendation.bean

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView

import com.evratro.garlarel.R

/**
 * description ：选赛划方案bean
 */
class ChoseGameBean(): Parcelable {
    /**
     * Both count and list go through the parcel; a null list stays null after unparceling.
     */
    var count: Int = 0
    var list : MutableList<ChoseGameItemBean>? = null
    /**
     * Reads must follow the order in writeToParcel: the int count first, then the typed list built
     * through the item CREATOR.
     */
    constructor(parcel: Parcel) : this() {
        count = parcel.readInt()
        list = parcel.createTypedArrayList(ChoseGameItemBean.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeTypedList(list)
    }

    /**
     * Returning 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Every field has a default, so the no-arg constructor gives a usable empty item before values
     * are assigned or unparceled.
     */
    class ChoseGameItemBean() : Parcelable {
                                                 /**团队2*/
        var team_cust_name : String =  ""
                                                 /**团队2*/
        var team_cust_icon : String =  ""
                                                 /**团队1*/
        var team_main_name : String =  ""
                                                 /**团队1*/
        var team_main_icon : String =  ""
                                                 /**赛事简称*/
        var tournament_name : String =  ""
                                                 /**方案号*/
        var plan_num :Int = 0
                                                 /**轮序*/
        var round :String = ""
                                                 /**颜色*/
        var color :String = ""
                                                 /**比赛id*/
        var id:Int = 0
                                                 /**是否为自己的方案*/
        var plan_id : Int = 0
                                                 /**比赛时间*/
        var start_time : Long = 0
        /**是否连串或单关*/
        var isGroup : Boolean = false
        /**子项目的项目数*/
        var countItem : Int = 0
                                                 /**方案状态*/
        var plan_status : Int = 0
        /**
         * Maps 0 to an empty label and 1 to 4 to fixed labels; any other value, such as 5 or -1,
         * maps to 未知.
         */
        fun plan_statusText():String{
            return when {
                plan_status == 0 -> {
                    ""
                }
                plan_status == 1 -> {
                    "审核中"
                }
                plan_status == 2 -> {
                    "已推荐"
                }
                plan_status == 3 -> {
                    "未通过"
                }
                plan_status == 4 -> {
                    "无效方案"
                }
                else -> {
                    "未知"
                }
            }
        }
        fun setPlanStatusImg(img: ImageView){
            // Hiding first clears any image left from an earlier bind, so a status of 0 or an
            // unknown value leaves the view gone; only 1 to 4 set an image and show it.
            img.visibility = View.GONE
            when {
                plan_status == 1 -> {
                    img.setImageResource(R.mipmap.ic_under_review)
                    img.visibility = View.VISIBLE
                }
                plan_status == 2 -> {
                    img.setImageResource(R.mipmap.ic_is_rcomend)
                    img.visibility = View.VISIBLE
                }
                plan_status == 3 -> {
                    img.setImageResource(R.mipmap.ic_is_nopass)
                    img.visibility = View.VISIBLE
                }
                plan_status == 4 -> {
                    img.setImageResource(R.mipmap.ic_is_noway)
                    img.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them; moving one line on
         * either side shifts every later value.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readInt()
            plan_id = parcel.readInt()
            plan_num = parcel.readInt()
            start_time = parcel.readLong()
            team_cust_name = parcel.readString().toString()
            team_cust_icon = parcel.readString().toString()
            team_main_name = parcel.readString().toString()
            team_main_icon = parcel.readString().toString()
            tournament_name = parcel.readString().toString()
            // isGroup travels as a byte, 1 for true and 0 for false; any non-zero byte reads back
            // as true.
            isGroup = parcel.readByte() != 0.toByte()
            countItem = parcel.readInt()
            plan_status = parcel.readInt()
            round = parcel.readString().toString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(plan_id)
            parcel.writeInt(plan_num)
            parcel.writeLong(start_time)
            parcel.writeString(team_cust_name)
            parcel.writeString(team_cust_icon)
            parcel.writeString(team_main_name)
            parcel.writeString(team_main_icon)
            parcel.writeString(tournament_name)
            parcel.writeByte(if (isGroup) 1 else 0)
            parcel.writeInt(countItem)
            parcel.writeInt(plan_status)
            parcel.writeString(round)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static field of that name on the item
         * class, which Android's Parcelable lookup expects. ChoseGameBean's Parcel constructor
         * also uses it to build the list.
         */
        companion object CREATOR : Parcelable.Creator<ChoseGameItemBean> {
            override fun createFromParcel(parcel: Parcel): ChoseGameItemBean {
                return ChoseGameItemBean(parcel)
            }

            /**
             * Returns an array of nulls for the caller to fill.
             */
            override fun newArray(size: Int): Array<ChoseGameItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The CREATOR companion lets Parcelable rebuild the outer bean; it restores count and list.
     */
    companion object CREATOR : Parcelable.Creator<ChoseGameBean> {
        override fun createFromParcel(parcel: Parcel): ChoseGameBean {
            return ChoseGameBean(parcel)
        }

        override fun newArray(size: Int): Array<ChoseGameBean?> {
            return arrayOfNulls(size)
        }
    }
}
