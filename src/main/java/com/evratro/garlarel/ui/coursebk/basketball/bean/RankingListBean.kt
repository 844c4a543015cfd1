/*
 * Standings for one zone: zone_name plus one TeamInfo per team. Each TeamInfo carries rank, win
 * and loss counts, a Float win_rate, recently_data text and two color strings.
 */
package com.evratro.garlarel.ui.coursebk.basketball.bean

class RankingListBean(
        var zone_name: String,
        var team_info:List<TeamInfo>

) {
    class TeamInfo(
            var regular_season_rank: Int,
            var team_id: Int,
            var team_name: String,
            var team_image: String,
            var win: Int,
            var losses: Int,
            var win_rate: Float,
            var win_difference: Int,
            var recently_data: String,
            var is_collect: Boolean = true,
            var color: String,
            var dark_color: String
    )
}
