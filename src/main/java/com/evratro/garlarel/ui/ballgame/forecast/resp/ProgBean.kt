/*
 * Represents one handicap line of a prediction list item, takes its adapter view type from
 * play_type, and makes itself Parcelable. Nullable ints are written as a presence flag followed by
 * the value, and the list as a flag, a count and each ProgDataBean's own fields. Strings are
 * written directly. createFromParcel reads the same sequence and rebuilds the bean through the
 * primary constructor.
 */
package com.evratro.garlarel.ui.ballgame.forecast.resp

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 预测列表适配器 子竹条目 - 盘口数据
 * @param is_hit 是否命中  0没结果 1命中 2没命中 3退还  竞足:  1:未开奖    2:赛果确认中    3:未中奖    4:腰斩    5:已腰斩    6:已中奖
 * @param list 预测数据列表
 * @param play_name 盘口名称
 * @param result_status 当前盘口预测结果状态
 * @param score 赛果比分
 * @param total 奖金
 */
data class ProgBean(
    var is_hit: Int? = 0,
    val list: List<ProgDataBean>? = null,
    var play_name: String? = null,
    var play_type: Int = 0,
    var result_status: Int? = 0,
    var score: String? = null,
    var total: Int? = 0
) : MultiItemEntity,Parcelable {
    /**
     * Builds an item that carries only a view type, with every data field left at its default.
     */
    constructor(play_type: Int) : this() {
        this.play_type = play_type
    }

    override val itemType: Int get() {
        return this.play_type
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A null is written as a single 0, and a value as 1 followed by the value, so is_hit =
            // 3 becomes 1, 3. This lets the reader tell null apart from zero.
            if(is_hit != null){
                writeInt(1)
                writeInt(is_hit!!)
            }else{
                writeInt(0)
            }
            if(list != null){
                writeInt(1)
                writeInt(list.size)
                list.forEach {
                    // Elements are written inline without a class name, so the reader must call
                    // ProgDataBean.createFromParcel directly rather than use a generic list
                    // reader.
                    it.writeToParcel(this,0)
                }
            }else{
                writeInt(0)
            }

            writeString(play_name)
            writeInt(play_type)
            if(result_status != null){
                writeInt(1)
                writeInt(result_status!!)
            }else{
                writeInt(0)
            }
            writeString(score)
            if(total != null){
                writeInt(1)
                writeInt(total!!)
            }else{
                writeInt(0)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<ProgBean> {
        override fun createFromParcel(parcel: Parcel): ProgBean {
            val isHit = if(parcel.readInt() != 0) parcel.readInt() else null
            val list = if(parcel.readInt() != 0){
                var size = parcel.readInt()
                val tmpList = ArrayList<ProgDataBean>(size)
                while(size != 0){
                    tmpList.add(ProgDataBean.createFromParcel(parcel))
                    size--
                }
                tmpList
            } else null
            val playName = parcel.readString()
            val playType = parcel.readInt()
            val resultStatus = if(parcel.readInt() != 0) parcel.readInt() else null
            val score = parcel.readString()
            val total = if(parcel.readInt() != 0) parcel.readInt() else null

            return ProgBean(isHit,list,playName,playType,resultStatus,score,total)
        }

        override fun newArray(size: Int): Array<ProgBean?> {
            return arrayOfNulls(size)
        }
    }
}
