/*
 * Carries the enhanced match data as seven sections, including goal timing, first goal, averages,
 * index trends, corner kicks, cards and season features. It is Parcelable so it can be passed
 * between Android components. writeToParcel writes each section into one Parcel in a fixed order,
 * and CREATOR reads them back in that same order through each section type's own CREATOR.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.bean

import android.os.Parcel
import android.os.Parcelable

data class GetGameEnhancedDataResp(
    var goal_ball_time: GameEnhancedDataGoalTimeItem,
    var first_ball: GameEnhancedDataFirstGoalItem,

    // 平均数据对比
    var average_data: GameEnhancedAverageItem,

    // 指数走势
    var index_statistics: GameIndexStatisticsItem,

    // 角球统计
    var corner_statistics: GameCornerKickStatisticsItem,

    // 黄红牌统计
    var card_statistics: GameHYCardStatisticsItem,

    // 赛季特征
    var features: GameSeasonFeaturesItem

    ): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetGameEnhancedDataResp> = object : Parcelable.Creator<GetGameEnhancedDataResp> {
            // Each section's CREATOR reads its bytes from the shared parcel position, so this
            // order must match writeToParcel exactly; moving one section would misalign every
            // section after it.
            override fun createFromParcel(parcel: Parcel): GetGameEnhancedDataResp {
                return GetGameEnhancedDataResp(
                    GameEnhancedDataGoalTimeItem.CREATOR.createFromParcel(parcel),
                    GameEnhancedDataFirstGoalItem.CREATOR.createFromParcel(parcel),

                    // 平均数据对比
                    GameEnhancedAverageItem.CREATOR.createFromParcel(parcel),

                    // 指数走势
                    GameIndexStatisticsItem.CREATOR.createFromParcel(parcel),

                    // 角球统计
                    GameCornerKickStatisticsItem.CREATOR.createFromParcel(parcel),

                    // 黄红牌统计
                    GameHYCardStatisticsItem.CREATOR.createFromParcel(parcel),

                    // 赛季特征
                    GameSeasonFeaturesItem.CREATOR.createFromParcel(parcel)
                )
            }
            // Only allocates a null-filled array of the requested size, as Parcelable array
            // support needs.
            override fun newArray(size: Int): Array<GetGameEnhancedDataResp?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sections are written inline rather than through writeParcelable, so no class name or null
     * marker is stored; every section must be non-null and is read back directly by the matching
     * CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        goal_ball_time.writeToParcel(parcel, 0)
        first_ball.writeToParcel(parcel, 0)
        average_data.writeToParcel(parcel, 0)
        index_statistics.writeToParcel(parcel, 0)
        corner_statistics.writeToParcel(parcel, 0)
        card_statistics.writeToParcel(parcel, 0)
        features.writeToParcel(parcel, 0)
    }
}
