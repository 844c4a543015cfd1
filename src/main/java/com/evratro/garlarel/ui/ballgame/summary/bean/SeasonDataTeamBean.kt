/*
 * Stores one team's season standing (results, goals, rank, recent form, identity, win rate,
 * optional statistics and overall score) and flattens it into a Parcel field by field. The Creator
 * must read values in exactly the order writeToParcel writes them, because a Parcel holds no field
 * names. Any field added to one side has to be added at the same position on the other side. Two
 * fields need framing: the result list is preceded by its length, and the nullable statistics are
 * preceded by a presence flag.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import android.os.Parcel
import android.os.Parcelable

import com.evratro.garlarel.ui.ballgame.gamedata.bean.Statistics

data class SeasonDataTeamBean(
    // 失球
    val conceded : Int,
    // 平
    val draw: Int,
    // 进球
    val goal: Int,
    // 净胜球
    val goal_difference: Int,
    // 胜点
    val integral: Int,
    // 负
    val lose: Int,
    // 场次
    val match: Int,
    // 排名
    val rank: Int,
    // 近期战绩
    val result: List<Int>,
    // 球队id
    var team_id: Int,
    // 球队名称
    var team_name: String,
    // 球队 log
    var team_logo: String,
    // 胜
    val win: Int,
    // 胜率
    val win_rate: String,
    // 统计信息
    val graphical_statistics: Statistics?,
    // 综合评分
    val final_score: Float
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(conceded)
        parcel.writeInt(draw)
        parcel.writeInt(goal)
        parcel.writeInt(goal_difference)
        parcel.writeInt(integral)
        parcel.writeInt(lose)
        parcel.writeInt(match)
        parcel.writeInt(rank)
        // The length prefix tells the reader how many ints follow. For example, result [1,0,2] is
        // written as 3,1,0,2.
        parcel.writeInt(result.size)
        result.forEach {
            parcel.writeInt(it)
        }
        parcel.writeInt(team_id)
        parcel.writeString(team_name)
        parcel.writeString(team_logo)
        parcel.writeInt(win)
        parcel.writeString(win_rate)
        // Writes a flag of 1 or 0 before the optional statistics so the reader knows whether a
        // nested Statistics record follows. The reader treats any nonzero value as present.
        if (graphical_statistics != null) {
            parcel.writeInt(1)
            graphical_statistics.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeFloat(final_score)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SeasonDataTeamBean> {
        override fun createFromParcel(parcel: Parcel): SeasonDataTeamBean {
            return SeasonDataTeamBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                ArrayList<Int>().apply {
                    // Counts down from the stored length and reads one int per step. A stored 3
                    // reads three ints, and a stored 0 skips the loop and yields an empty list.
                    var size = parcel.readInt()
                    while (size != 0){
                        add(parcel.readInt())
                        size --
                    }
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() != 0){
                    Statistics.CREATOR.createFromParcel(parcel)
                } else null,
                parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<SeasonDataTeamBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // lateinit exposes CREATOR as a public static field for the Parcelable framework
        lateinit var CREATOR: Parcelable.Creator<SeasonDataTeamBean>

        init {
            CREATOR = Creator()
        }
    }
}
