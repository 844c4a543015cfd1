/*
 * Groups standings by zone: each bean pairs a zone name with the teamIntnfoBean rows for that
 * zone. Each row holds one team's rank, id, name, image and season record. Every setter, in the
 * outer and nested class, only stores the value it is given, so reads return what was last
 * assigned.
 */
package com.evratro.garlarel.ui.coursebk.basketball.bean

class TeamRankingListBean(zone_name: String, team_info: List<teamIntnfoBean>) {
    var zone_name: String = zone_name
        set(value) {
            field=value
        }
    /**
     * Keeps the reference to the list it was given, so changes made to that list by whoever passed
     * it show up here.
     */
    var team_info: List<teamIntnfoBean> = team_info
        set(value) {
            field=value
        }

    init {
        this.zone_name=zone_name
        this.team_info=team_info
    }

    /**
     * win_rate and win_difference are stored exactly as passed; nothing here derives them from win
     * and losses.
     */
    class teamIntnfoBean(regular_season_rank: Int, id: Int, team_name: String, team_image: String, win: Int, losses: Int, win_rate: Int, win_difference: Int, recently_data: String) {
        var regular_season_rank: Int = regular_season_rank
            set(value) {
                field=value
            }
        var id: Int = id
            set(value) {
                field=value
            }
        var team_name: String = team_name
            set(value) {
                field=value
            }
        var team_image: String = team_image
            set(value) {
                field=value
            }
        var win: Int = win
            set(value) {
                field=value
            }
        var losses: Int = losses
            set(value) {
                field=value
            }
        var win_rate: Int = win_rate
            set(value) {
                field=value
            }
        var win_difference: Int = win_difference
            set(value) {
                field=value
            }
        /**
         * Kept as a plain string; nothing in this class reads or splits it.
         */
        var recently_data: String = recently_data
            set(value) {
                field=value
            }

        init {
            this.regular_season_rank=regular_season_rank
            this.id=id
            this.team_name=team_name
            this.team_image=team_image
            this.win=win
            this.losses=losses
            this.win_rate=win_rate
            this.win_difference=win_difference
            this.recently_data=recently_data
        }
    }
}
