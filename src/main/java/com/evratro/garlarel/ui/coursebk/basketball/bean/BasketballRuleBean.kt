/*
 * Describes a knockout bracket by stage. The eighth_finals, quarter_final and half_final stages
 * each split their FrontTeamBean matchups into top and bottom row lists. The last stage, finals,
 * is a single FinalsBean pairing.
 */
package com.evratro.garlarel.ui.coursebk.basketball.bean

class BasketballRuleBean(
    var eighth_finals: FinalBean,
    var quarter_final: FinalBean,
    var half_final: FinalBean,
    var finals: FinalsBean,
) {
    class FinalBean(
        var top_rows: List<FrontTeamBean>,
        var bottom_rows: List<FrontTeamBean>
    )

    /**
     * Inside BasketballRuleBean, the name FinalsBean resolves to this nested class, not to the
     * top-level one.
     */
    class FinalsBean(
        var top_final_team: TeamBean,
        var bottom_final_team: TeamBean,
        var rounds: String,
        var score: String,
        var promotion_team_id : Int
    )

}
