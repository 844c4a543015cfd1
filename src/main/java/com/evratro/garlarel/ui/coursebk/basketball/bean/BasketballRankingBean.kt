/*
 * Groups zoned team standings, the knockout bracket as a BasketballRuleBean, and the rule text as
 * a String.
 */
package com.evratro.garlarel.ui.coursebk.basketball.bean

class BasketballRankingBean(
        var team_ranking_list :List<RankingListBean>,
        var team_clash_map:BasketballRuleBean,
        var basketball_rule :String
        )
