/*
 * Shows the match overview as cards of several kinds, choosing each card's layout by item type.
 * init maps every type to a layout, then convert dispatches on the same type, casts the item to
 * that type's bean class and fills the card, taking titles from LgTools with a Chinese fallback.
 * The cards with nested lists build a new layout manager and adapter on each bind. tournamentName
 * is the only state held outside the items; setting it rebinds every card.
 */
package com.evratro.garlarel.ui.ballgame.summary

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlarel.modulelanguage.impl.LgTools
import com.eldebex.R
import com.evratro.garlarel.ui.ballgame.gamedata.bean.OddsItem
import com.evratro.garlarel.ui.ballgame.gameinfo.adapter.GameInfoEventsAdapter
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryItem
import com.evratro.garlarel.ui.ballgame.summary.adapter.OddsListAdapter
import com.evratro.garlarel.ui.ballgame.summary.bean.CompetitionProcessItem
import com.evratro.garlarel.ui.ballgame.summary.bean.EventsItem
import com.evratro.garlarel.ui.ballgame.summary.bean.ForecastItem
import com.evratro.garlarel.ui.ballgame.summary.bean.IntegralRankItem
import com.evratro.garlarel.ui.ballgame.summary.bean.RealTimeIndexItem
import com.evratro.garlarel.ui.ballgame.summary.bean.TechnicalStatisticsItem
import com.evratro.garlarel.ui.ballgame.summary.bean.WordChatItem
import com.evratro.garlarel.ui.ballgame.view.ForecastItemView
import com.evratro.garlarel.ui.ballgame.view.SummaryLeagueItemView
import com.evratro.garlarel.ui.ballgame.view.SummaryProcessBar
import com.evratro.garlarel.ui.ballgame.view.TechnicalStatisticsView
import kotlin.jvm.internal.Ref

/**
 * 描述：总览卡片列表. One card per item type, in the order SummaryFragment builds the list:
 * forecast (1), league table (2), injuries, real-time odds (4) before the match; odds (6),
 * technical statistics (7), match progress (8), live text (9) and events (10) once it started.
 */
class SummaryAdapter(list: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {

    /**
     * Read only by the league table card; null shows as an empty title.
     */
    private var tournamentName: String? = null

    init {
        addItemType(1, R.layout.item_summary_forecast)
        addItemType(2, R.layout.item_summary_integral)
        addItemType(InjuryItem.TYPE, R.layout.item_summary_injury)
        // Types 4 and 9 share one text layout, so both read titleTv and contentTv.
        addItemType(4, R.layout.item_summary_text)
        addItemType(6, R.layout.item_summary_odds)
        addItemType(7, R.layout.item_summary_technical)
        addItemType(8, R.layout.item_summary_process)
        addItemType(9, R.layout.item_summary_text)
        addItemType(10, R.layout.item_summary_events)
    }

    /** The league name shown on the league table card. */
    fun setTournamentName(name: String?) {
        tournamentName = name
        // A full refresh rather than one item, because the league card's position is not tracked
        // here.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            // Each cast assumes the item's class matches its type; an item of type 1 that is not a
            // ForecastItem throws ClassCastException here.
            1 -> {
                holder.getView<TextView>(R.id.itemTitleTv).text =
                    LgTools.getString("EventDetail_Overview_Forecast", "预测")
                holder.getView<ForecastItemView>(R.id.foreCastV).setData(item as ForecastItem)
            }
            2 -> {
                val rank = item as IntegralRankItem
                holder.getView<TextView>(R.id.titleTv).text = tournamentName ?: ""
                // A null current_season hands null to both rows, so SummaryLeagueItemView must
                // accept null.
                holder.getView<SummaryLeagueItemView>(R.id.homeV).setData(rank.current_season?.home)
                holder.getView<SummaryLeagueItemView>(R.id.awayV).setData(rank.current_season?.away)
            }
            InjuryItem.TYPE -> {
                val injury = item as InjuryItem
                holder.getView<TextView>(R.id.titleTv).text =
                    LgTools.getString("EventDetail_Lineup_Injury", "伤停")
                holder.getView<TextView>(R.id.mainTv).text = injuryText(injury.main_team)
                holder.getView<TextView>(R.id.custTv).text = injuryText(injury.cust_team)
            }
            4 -> {
                val index = item as RealTimeIndexItem
                holder.getView<TextView>(R.id.titleTv).text =
                    LgTools.getString("EventDetail_Overview_Odds", "实时指数")
                holder.getView<TextView>(R.id.contentTv).text =
                    index.mapTitle.values.joinToString("  ")
            }
            6 -> {
                val odds = item as OddsItem
                holder.getView<TextView>(R.id.titleTv).text = odds.c ?: ""
                val rv = holder.getView<RecyclerView>(R.id.oddsRv)
                // A recycled holder gets a new manager and adapter each bind, so the nested list
                // always shows the current item's rows.
                rv.layoutManager = LinearLayoutManager(context)
                val oddsAdapter = OddsListAdapter(context)
                // A null odds list becomes an empty mutable list, so the nested adapter never
                // receives null.
                oddsAdapter.setData(odds.l?.toMutableList() ?: mutableListOf())
                rv.adapter = oddsAdapter
            }
            7 -> {
                val stats = item as TechnicalStatisticsItem
                holder.getView<TextView>(R.id.titleTv).text =
                    "${stats.home?.team_name ?: ""}  VS  ${stats.away?.team_name ?: ""}"
                // Missing teams or values count as 0 on both sides of each bar.
                holder.getView<TechnicalStatisticsView>(R.id.attacksV).setBarPersent(
                    LgTools.getString("EventDetail_Overview_Attacks", "进攻"),
                    stats.home?.attacks ?: 0, stats.away?.attacks ?: 0
                )
                holder.getView<TechnicalStatisticsView>(R.id.dangerousV).setBarPersent(
                    LgTools.getString("EventDetail_Overview_DangerousAttacks", "危险进攻"),
                    stats.home?.dangerous_attacks ?: 0, stats.away?.dangerous_attacks ?: 0
                )
                holder.getView<TechnicalStatisticsView>(R.id.possessionV).setBarPersent(
                    LgTools.getString("EventDetail_Overview_Possession", "控球率"),
                    stats.home?.possession ?: 0, stats.away?.possession ?: 0
                )
            }
            8 -> {
                val process = item as CompetitionProcessItem
                holder.getView<SummaryProcessBar>(R.id.processBar)
                    .setData(process.progress ?: mutableListOf(), process.minute ?: 0)
            }
            9 -> {
                val words = item as WordChatItem
                holder.getView<TextView>(R.id.titleTv).text =
                    LgTools.getString("EventDetail_Overview_Live", "文字直播")
                holder.getView<TextView>(R.id.contentTv).text =
                    words.list?.joinToString("\n") { it.comment ?: "" } ?: ""
            }
            10 -> {
                val events = item as EventsItem
                holder.getView<TextView>(R.id.titleTv).text =
                    LgTools.getString("EventDetail_Overview_Event", "比赛事件")
                val rv = holder.getView<RecyclerView>(R.id.eventsRv)
                rv.layoutManager = LinearLayoutManager(context)
                val eventsAdapter = GameInfoEventsAdapter(mutableListOf())
                rv.adapter = eventsAdapter
                val goalCb = holder.getView<CheckBox>(R.id.onlyGoalCb)
                // The holder may be recycled from another events card, so its old listener, which
                // still points at that card's item, is removed before anything else is done.
                goalCb.setOnCheckedChangeListener(null)
                if (events.eventResp != null) {
                    // The box's current checked state decides whether the list starts filtered;
                    // with no event data the adapter stays empty.
                    eventsAdapter.rData(events.eventResp, goalCb.isChecked)
                }
                val adapterRef = Ref.ObjectRef<GameInfoEventsAdapter>()
                adapterRef.element = eventsAdapter
                val beanRef = Ref.ObjectRef<EventsItem>()
                beanRef.element = events
                // The new listener reaches this card's adapter and item through the Ref holders.
                goalCb.setOnCheckedChangeListener(GoalsCheckedChangeListener(adapterRef, beanRef))
                holder.getView<View>(R.id.eventsRv).visibility =
                    if (events.eventResp == null) View.GONE else View.VISIBLE
            }
        }
    }

    private fun injuryText(team: com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryTeam?): String {
        if (team == null) return ""
        // Renders "name: count"; a team named "Home" with 3 entries gives "Home: 3", a null name
        // gives ": 3", a null list counts 0.
        return "${team.team_name ?: ""}: ${team.l?.size ?: 0}"
    }
}
