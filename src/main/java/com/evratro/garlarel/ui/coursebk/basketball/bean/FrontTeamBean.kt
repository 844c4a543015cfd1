/*
 * One matchup between front_team and late_team, with rounds and score as text, an is_bye flag, and
 * promotion_team_id and event_status_result as integers.
 */
package com.evratro.garlarel.ui.coursebk.basketball.bean

class FrontTeamBean(
        var front_team: TeamBean,
        var late_team: TeamBean,
        var rounds: String,
        var score: String,
        var is_bye: Boolean,
        var promotion_team_id: Int,
        var event_status_result: Int
)
