/*
 * Holds two teams' ChartBarBean lists and their cust and main GameDataRecentBean values, plus
 * filter state, as one multi-item list entry. The filter state is an all-games flag, a
 * recent-match count and a filter label. The two getters fill in defaults lazily and store them
 * back into the fields, so later reads and parcelling see the filled values. writeToParcel and
 * Creator.createFromParcel share one field order: main chart list, cust chart list, cust, main,
 * the flag, the count, then the text. Any new field must take the same place in both.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lamfire.utils.StringUtils
import com.evratro.garlarel.ui.ballgame.gameinfo.HistoryFightDialog

/**
 * 描述: 交战记录
 */
data class GameDataOpponentItem(
    // 统计数据
    val bar_chart_main: List<ChartBarBean>? = null,
    val bar_chart_cust: List<ChartBarBean>? = null,
    // 榜单对比
    val cust: GameDataRecentBean? = null,
    val main: GameDataRecentBean? = null,
    // 筛选
    var isCheckGameAll: Boolean? = true,//全战联赛
    var checkNearNum: Int = 10,// Near10
    var filterText : String? = ""//筛选文字
) : MultiItemEntity, Parcelable {

    /**
     * Treats 0 as unset: it rewrites checkNearNum to 10 and returns it, so a bean built with 0
     * reports 10 from then on. Any other value, negative ones included, passes through unchanged.
     */
    fun getCheckNearNum2(): Int{
        if(checkNearNum==0) {//默认为10
            checkNearNum=10
        }
        return checkNearNum
    }

    /**
     * When StringUtils.isEmpty reports filterText empty, builds a label from HistoryFightDialog's
     * tags. Every "[n]" in the filter tag becomes the near count (0 is read as 10), then "|" and
     * the all-games tag are appended. For example, a count of 5 puts 5 in place of [n]. The result
     * is cached in filterText, so later changes to checkNearNum leave it as it is until filterText
     * is emptied.
     */
    fun getFiltText(): String?{
        if(StringUtils.isEmpty(filterText)){//默认
            filterText = (HistoryFightDialog.getFILTER_TAG().replace("[n]",if (checkNearNum==0) "10" else checkNearNum.toString())+"|"+ HistoryFightDialog.getFILTER_GAME_ALL())
        }
        return filterText
    }



    /**
     * The multi-item adapter reads this value to pick the view type for this entry.
     */
    override val itemType: Int get() = 6

    override fun describeContents() = 0

    /**
     * Each list is written as a presence flag (0 for null, otherwise 1), then its size, then each
     * ChartBarBean in turn. A two-bar list writes 1, 2, bar, bar, while a null list writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (bar_chart_main != null) {
            writeInt(1)
            writeInt(bar_chart_main!!.size)
            for (bean in bar_chart_main!!) {
                bean.writeToParcel(dest, 0)
            }
        } else {
            writeInt(0)
        }
        if (bar_chart_cust != null) {
            writeInt(1)
            writeInt(bar_chart_cust!!.size)
            for (bean in bar_chart_cust!!) {
                bean.writeToParcel(dest, 0)
            }
        } else {
            writeInt(0)
        }
        writeParcelable(cust, flags)
        writeParcelable(main, flags)
        // The Boolean? is stored as two ints so that null stays distinct from false: null becomes
        // 0, true becomes 1, 1, and false becomes 1, 0.
        if (isCheckGameAll != null) {
            writeInt(1)
            writeInt(if (isCheckGameAll!!) 1 else 0)
        } else {
            writeInt(0)
        }
        writeInt(checkNearNum)
        writeString(filterText)
    }

    class Creator : Parcelable.Creator<GameDataOpponentItem> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // bar_chart_main, bar_chart_cust
            var bar_chart_main: ArrayList<ChartBarBean>? = null
            if (readInt() != 0) {
                var readInt = readInt()
                bar_chart_main = ArrayList(readInt)
                // Counts down from the stored size and reads one bean per pass. A size of 0 gives
                // an empty list that is not null.
                while (readInt != 0) {
                    bar_chart_main.add(ChartBarBean.CREATOR.createFromParcel(this))
                    readInt--
                }
            }
            var bar_chart_cust: ArrayList<ChartBarBean>? = null
            if (readInt() != 0) {
                var readInt = readInt()
                bar_chart_cust = ArrayList(readInt)
                while (readInt != 0) {
                    bar_chart_cust.add(ChartBarBean.CREATOR.createFromParcel(this))
                    readInt--
                }
            }
            // cust, main
            val cust = readParcelable<GameDataRecentBean>(GameDataOpponentItem::class.java.classLoader)
            // cust must be read before main to match the write order. readParcelable resolves each
            // stored class through this class's loader.
            val main = readParcelable<GameDataRecentBean>(GameDataOpponentItem::class.java.classLoader)
            // isCheckGameAll
            val isCheckGameAll = if (readInt() != 0) readInt() != 0 else null
            // checkNearNum, filterText
            GameDataOpponentItem(
                bar_chart_main, bar_chart_cust,
                cust, main,
                isCheckGameAll,
                readInt(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<GameDataOpponentItem?> = arrayOfNulls(size)
    }

    companion object {
        lateinit var CREATOR: Parcelable.Creator<GameDataOpponentItem>

        init {
            CREATOR = Creator()
        }
    }
}
