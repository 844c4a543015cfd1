/*
 * Carries the sections of one match summary response. Every section is nullable and defaults to
 * null except wordsItem and eventsItem, which have no default and so must be passed to the
 * constructor.
 */
package com.evratro.garlarel.ui.ballgame.summary.bean

import com.evratro.garlarel.ui.ballgame.gamedata.bean.OddsItem
import com.evratro.garlarel.ui.ballgame.index2.bean.GameExponentialBeanNew
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryTeam

data class GetSummaryDataResp(
    var competition_process: CompetitionProcessItem? = null,
    var injury_arrest_cust: InjuryTeam? = null,
    var injury_arrest_main: InjuryTeam? = null,
    // 积分排名
    var integral_rank: IntegralRankItem? = null,
    var odds_list: OddsItem? = null,
    var technical_statistics: TechnicalStatisticsItem? = null,
    // 预测指数
    var forecast_index: MutableList<ForecastBean>? = null,
    var odds_list_response: List<GameExponentialBeanNew>? = null,
    // 文字直播
    var wordsItem: WordChatItem,
    var eventsItem: EventsItem,
)
