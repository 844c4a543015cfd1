/*
 * Holds one team's regular-season rank, id, name and image as mutable properties, and each setter
 * only stores the value it is given.
 */
package com.evratro.garlarel.ui.coursebk.basketball.bean

class TeamBean(regular_season_rank: Int, team_id: Int, team_name: String, team_image: String) {

    var regular_season_rank: Int = regular_season_rank
     set(value) {
         field=value
     }
    var team_id: Int = team_id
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

    init {
        this.regular_season_rank=regular_season_rank
        this.team_id=team_id
        this.team_name=team_name
        this.team_image=team_image
    }

}
