/*
 * Binds a multi-type list in which each row type gets its own layout and bean class: ranking,
 * head-to-head history, recent results, future schedule and pre-match index rows. The
 * type-to-layout table is registered at construction, and convert then picks a branch by itemType
 * and casts the item to the matching bean. Each branch sets its localized labels and fills a
 * nested vertical RecyclerView. That nested list's adapter is created once per row view and then
 * reused, while its data is pushed again on every bind. fragmentManager must be set before
 * recent-result rows will bind at all.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.gamedata.adapter.history.GameHistoryListAdapter
import com.evratro.garlarel.ui.ballgame.gamedata.adapter.recent.GameDataRecentListAdapter
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataFutureBean
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataFutureItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataHistoryItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRankBean
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRankItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataRecentItem
import com.evratro.garlarel.ui.ballgame.gamedata.bean.PreCompetitionIndexitem
import com.evratro.garlarel.ui.ballgame.summary.adapter.OddsListAdapter
import com.evratro.garlarel.view.FullyLinearLayoutManager
import com.evratro.garlarel.view.MyInnerRecyclerView
import skin.support.content.res.SkinCompatResources

/**
 * 数据数据界面 adapter
 */
class GameDatasAdapter2(
    data: MutableList<MultiItemEntity>
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * BaseMultiItemQuickAdapter picks the layout to inflate by each entity's itemType, so every
     * type a bean can report needs an entry here; only the five constants from the companion
     * object are registered.
     */
    init {
        addItemType(ITEM_RANK, R.layout.item_gamedata_rank)
        addItemType(ITEM_HISTORY, R.layout.item_gamedata_historyfight)
        addItemType(ITEM_RECENT, R.layout.item_gamedata_recent2)
        addItemType(ITEM_GAME_FUTURE, R.layout.item_gamedata_future)
        // 添加盘前指数item
        addItemType(ITEM_PRE_COMPETITION_INDEX, R.layout.item_pre_competition_index)
    }

    /**
     * Defaults to an anonymous ItemDecoration that overrides nothing, so until replaced it adds no
     * offsets and draws nothing.
     */
    var itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {}

    /**
     * Set from outside after construction; in this adapter it is only checked for null, and a null
     * value makes every ITEM_RECENT row skip binding.
     */
    var fragmentManager: FragmentManager? = null

    /**
     * These values must equal what the bean classes return from itemType, because convert
     * dispatches on them; 5 and 6 have no branch or layout here.
     */
    companion object {

        // item类型 - 积分排名
        const val ITEM_RANK = 1

        // item类型 - 历史交锋
        const val ITEM_HISTORY = 2

        /**
         * Recent-results rows, handled by the GameDataRecentItem branch of convert.
         */
        const val ITEM_RECENT = 3

        // item类型 - 未来赛程
        const val ITEM_GAME_FUTURE = 4

        // item类型 - 盘前指数
        const val ITEM_PRE_COMPETITION_INDEX = 7

    }

    /**
     * Every label below is resolved once, when the adapter instance is built, with the second
     * argument as the fallback text. A language change afterwards shows up only in a newly created
     * adapter.
     */
    private val TABLE_ITEM_RANK = LgTools.getString("EventDetail_BaseData_IntegralRank", "积分排名") // 积分排名
    private val TABLE_ITEM_FUTURESCHEDULE = LgTools.getString("EventDetail_BaseData_FutureSchedule", "未来赛程") // 未来赛程

    // 盘前指数标题
    val EventDetail_BaseData_PreMatchOdds = LgTools.getString("EventDetail_BaseData_PreMatchOdds", "赛前指数") // 赛前指数
    /*
    盘前指数头部 - 指数
    */
    val EventDetail_BaseData_PreMatchOdds_Header_ZS =
        LgTools.getString("EventDetail_BaseData_PreMatchOdds_Header_ZS", "指数") // 指数


    // 盘前指数中 类型
    val APP_H2H_Type = LgTools.getString("APP_H2H_Type", "类型") // 类型
    // 盘前指数中 初始
    val APP_Odds_Initial = LgTools.getString("APP_Odds_Initial", "初始") // 初始
    // 盘前指数中 即时
    val APP_Odds_Ongoing = LgTools.getString("APP_Odds_Ongoing", "即时") // 即时

    // 历史交战 标签
    val APP_H2H_SameHome = LgTools.getString("EventDetail_BaseData_Filter_TZK", "同主客") // 同主客
    /**
     * Shared by the history and recent rows, which both have a sameGameCb filter checkbox.
     */
    val APP_H2H_SameLeagues = LgTools.getString("APP_H2H_SameLeagues", "同赛事") // 同赛事
    /**
     * Used only by the history row's near10Cb checkbox.
     */
    val APP_H2H_Last10 = LgTools.getString("APP_H2H_Last10", "近10场") // 近10场
    /**
     * Used only by the recent row's near20Cb checkbox.
     */
    val APP_H2H_Last20 = LgTools.getString("APP_H2H_Last20", "近20场") // 近20场
    val EventDetail_BaseData_Standings = LgTools.getString("EventDetail_BaseData_Standings", "近期战绩") // 近期战绩
    /**
     * The key is EventDetail_BaseData_Filter_BSJ rather than the name of this field; it labels the
     * ranking row's this-season radio button.
     */
    val APP_H2H_ThisSeason = LgTools.getString("EventDetail_BaseData_Filter_BSJ", "本赛季") // 本赛季
    val APP_H2H_LastSeason = LgTools.getString("APP_H2H_LastSeason", "上赛季") // 上赛季
    val EventDetail_BaseData_History = LgTools.getString("EventDetail_BaseData_History", "历史交锋") // 历史交锋
    /**
     * Shown only by the pre-match index row when its list is null or empty.
     */
    val NO_DATA = LgTools.getString("MT_NoData", "暂无数据~") // 暂无数据

    /**
     * Computed once from the global context at construction and not read anywhere else in this
     * adapter.
     */
    val dp1: Int = Utils.dipToPx(BaseManager.getInstance().context, 1f)


    /**
     * Called for every bind, including rebinds of recycled views, so each branch has to overwrite
     * all row state it relies on. An item type with no matching branch leaves the view untouched.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {

        when(item.itemType) {
            ITEM_RANK -> {
                // 积分排名
                item as GameDataRankItem
                // Labels are reset on every bind because a recycled view may have been inflated
                // before the current strings were read.
                holder.itemView.findViewById<TextView>(R.id.rank_tv).text = TABLE_ITEM_RANK
                holder.itemView.findViewById<RadioButton>(R.id.this_season_rb).text = APP_H2H_ThisSeason
                holder.itemView.findViewById<RadioButton>(R.id.last_season_rb).text = APP_H2H_LastSeason

                var adapter :RecyclerView.Adapter<*>? =
                    holder.itemView.findViewById<MyInnerRecyclerView>(R.id.rankRv)
                        .adapter
                // Null only for a freshly inflated row. A recycled row keeps the
                // GameDataRankListAdapter from its earlier bind, which this branch reuses and
                // refills.
                if(adapter == null) {
                    // 排名列表
                    val layoutManager = FullyLinearLayoutManager(
                        holder.itemView.findViewById<MyInnerRecyclerView>(R.id.rankRv)
                        .context
                    )
                    layoutManager.orientation = RecyclerView.VERTICAL
                    holder.itemView.findViewById<MyInnerRecyclerView>(R.id.rankRv).layoutManager = layoutManager
                    adapter = GameDataRankListAdapter(
                        holder.itemView.findViewById<MyInnerRecyclerView>(R.id.rankRv)
                            .context
                    )
                    holder.itemView.findViewById<MyInnerRecyclerView>(R.id.rankRv).adapter = adapter
                }

                // 数据源
                val teams: MutableList<GameDataRankBean> = mutableListOf()
                // The list always holds exactly two entries in a fixed order: item.tm with
                // setIsMain(true) first, then item.tc with setIsMain(false). setIsMain's return
                // value is what gets stored.
                teams.add(item.tm.setIsMain(true))
                teams.add(item.tc.setIsMain(false))
                (adapter as GameDataRankListAdapter).setData(teams)

                // 排名赛季切换, 0 = 本赛季, 1 = 上赛季
                holder.itemView.findViewById<RadioButton>(R.id.this_season_rb).setOnClickListener {
                    (adapter as GameDataRankListAdapter).setThisSj(true)
                }
                // Listeners are replaced on every bind so that clicks reach the adapter of the
                // current binding. This season sends setThisSj(true) and last season sends
                // setThisSj(false).
                holder.itemView.findViewById<RadioButton>(R.id.last_season_rb).setOnClickListener {
                    (adapter as GameDataRankListAdapter).setThisSj(false)
                }

            }
            // Head-to-head row; the two logos fall back to icon_defual_news when their image
            // values cannot be loaded.
            ITEM_HISTORY -> {
                // 历史交锋
                item as GameDataHistoryItem

                // 设置主客队图标
                ImageLoaderHelper.loadImageByGlide(
                    holder.itemView.findViewById<RoundedImageView>(R.id.mainLogoAIv),
                    item.team_main_images,
                    R.mipmap.icon_defual_news,
                    null
                )
                // Second logo, bound to mainLogoBIv from team_cust_images.
                ImageLoaderHelper.loadImageByGlide(
                    holder.itemView.findViewById<RoundedImageView>(R.id.mainLogoBIv),
                    item.team_cust_images,
                    R.mipmap.icon_defual_news,
                    null
                )

                // These three checkboxes act as filters; each click calls updateData(holder) on
                // the same nested adapter.
                holder.itemView.findViewById<CheckBox>(R.id.sameMainCustTv).text = APP_H2H_SameHome
                holder.itemView.findViewById<CheckBox>(R.id.sameGameCb).text = APP_H2H_SameLeagues
                holder.itemView.findViewById<CheckBox>(R.id.near10Cb).text = APP_H2H_Last10
                holder.itemView.findViewById<TextView>(R.id.history_tv).text = EventDetail_BaseData_History

                // Looked up once here and reused, unlike the ranking branch, which repeats
                // findViewById for every access.
                val recyclerView = holder.itemView.findViewById<MyInnerRecyclerView>(R.id.historyFightRv)

                var adapter : RecyclerView.Adapter<*>? =
                    recyclerView.adapter
                // The nested list and its adapter are built only the first time this row view is
                // bound.
                if(adapter == null) {

                    val layoutManager = FullyLinearLayoutManager(
                        recyclerView.context
                    )
                    layoutManager.orientation = RecyclerView.VERTICAL
                    recyclerView.layoutManager = layoutManager

                    adapter = GameHistoryListAdapter(
                        recyclerView.context
                    )
                    // curTeamId is written only here, on creation, from item.tmid; a later bind
                    // that reuses this adapter does not reassign it.
                    adapter.curTeamId = item.tmid
                    recyclerView.adapter = adapter

                }
                (adapter as GameHistoryListAdapter).historyItem(item, holder)


                // 同主客
                holder.itemView.findViewById<CheckBox>(R.id.sameMainCustTv).setOnClickListener{
                    (adapter as GameHistoryListAdapter).updateData(holder)
                }
                
                // 同赛事
                holder.itemView.findViewById<CheckBox>(R.id.sameGameCb).setOnClickListener{
                    (adapter as GameHistoryListAdapter).updateData(holder)
                }
                
                //近10场
                holder.itemView.findViewById<CheckBox>(R.id.near10Cb).setOnClickListener{
                    (adapter as GameHistoryListAdapter).updateData(holder)
                }
            }
            // Recent-results row, with two early exits that leave the view exactly as it was.
            ITEM_RECENT -> {

                // No labels, data or listeners are set while fragmentManager is null.
                if(fragmentManager == null) return
                item as GameDataRecentItem
                // The row is also skipped when either item.tm or item.tc is null; this check runs
                // after the cast, so a wrong bean type throws first.
                if(item.tm == null || item.tc == null) return

                // The recent row reuses the sameMainCustTv and sameGameCb ids from the history
                // row, but here it has near20Cb instead of near10Cb.
                holder.itemView.findViewById<TextView>(R.id.recent_tv).text = EventDetail_BaseData_Standings

                holder.itemView.findViewById<CheckBox>(R.id.sameMainCustTv).text = APP_H2H_SameHome
                holder.itemView.findViewById<CheckBox>(R.id.sameGameCb).text = APP_H2H_SameLeagues
                holder.itemView.findViewById<CheckBox>(R.id.near20Cb).text = APP_H2H_Last20


                var adapter : RecyclerView.Adapter<*>? =
                    holder.itemView.findViewById<RecyclerView>(R.id.recentListRv).adapter
                // As in the other branches, a non-null adapter means a recycled view whose
                // GameDataRecentListAdapter is reused.
                if(adapter == null) {

                    val layoutManager = FullyLinearLayoutManager(
                        holder.itemView.findViewById<RecyclerView>(R.id.recentListRv)
                            .context
                    )
                    layoutManager.orientation = RecyclerView.VERTICAL
                    holder.itemView.findViewById<RecyclerView>(R.id.recentListRv)
                        .layoutManager = layoutManager

                    adapter = GameDataRecentListAdapter(
                        holder.itemView.findViewById<RecyclerView>(R.id.recentListRv)
                            .context
                    )
                    // setModel(1) is called only when the adapter is created, so a reused adapter
                    // keeps whatever model it already had.
                    adapter.setModel(1)
                    holder.itemView.findViewById<RecyclerView>(R.id.recentListRv)
                        .adapter = adapter

                }
                
                (adapter as GameDataRecentListAdapter).historyItem(item, holder)


                //同主客
                holder.itemView.findViewById<CheckBox>(R.id.sameMainCustTv).setOnClickListener{
                    (adapter as GameDataRecentListAdapter).updateData(holder)
                }

                // 同赛事
                holder.itemView.findViewById<CheckBox>(R.id.sameGameCb).setOnClickListener{
                    (adapter as GameDataRecentListAdapter).updateData(holder)
                }

                // 近20场
                holder.itemView.findViewById<CheckBox>(R.id.near20Cb).setOnClickListener{
                    (adapter as GameDataRecentListAdapter).updateData(holder)
                }
            }

            // Future-schedule row.
            ITEM_GAME_FUTURE -> {
                // 未来赛程
                item as GameDataFutureItem

                // A null item.tm or item.tc is replaced by an empty GameDataFutureBean, and the
                // replacement is stored back on the item. Later binds therefore find non-null
                // values, and the list below always has two entries.
                if(item.tm == null) item.tm = GameDataFutureBean()
                if(item.tc == null) item.tc = GameDataFutureBean()

                // The title is set before the adapter check, so it is refreshed on every bind.
                val recyclerView = holder.itemView.findViewById<MyInnerRecyclerView>(R.id.futureListRv)
                holder.itemView.findViewById<TextView>(R.id.future_tv).text = TABLE_ITEM_FUTURESCHEDULE

                var adapter :RecyclerView.Adapter<*>? = recyclerView.adapter
                if(adapter == null) {

                    val layoutManager = FullyLinearLayoutManager(
                        recyclerView.context
                    )
                    layoutManager.orientation = RecyclerView.VERTICAL
                    recyclerView.layoutManager = layoutManager
                    // 未来赛程列表
                    adapter = GameDataFutureListAdapter(recyclerView.context)
                    recyclerView.adapter = adapter
                }

                // 数据源
                val teams: MutableList<GameDataFutureBean> = mutableListOf()
                // The order is fixed as item.tm first, then item.tc, matching the ranking row.
                teams.add(item.tm)
                teams.add(item.tc)
                (adapter as GameDataFutureListAdapter).setData(teams)

            }


            // 盘前指数
            ITEM_PRE_COMPETITION_INDEX -> {
                // Pre-match index row; the cast keeps a typed reference so that indexItem.l can be
                // read below.
                val indexItem = item as PreCompetitionIndexitem
                // The header background comes from SkinCompatResources on every bind, so the
                // drawable follows the active skin.
                holder.itemView.findViewById<View>(R.id.oddsHeader).background =
                    SkinCompatResources.getDrawable(
                        context, R.drawable.bg_gamedata_tableheader
                    );
                /**
                 * 盘前指数
                 */
                holder.itemView.findViewById<TextView>(R.id.itemTitleTv)
                    .text = EventDetail_BaseData_PreMatchOdds

                // Three column headings for the nested odds table: type, initial and ongoing.
                holder.itemView.findViewById<TextView>(R.id.columnTv1)
                    .text = APP_H2H_Type
                holder.itemView.findViewById<TextView>(R.id.columnTv2)
                    .text = APP_Odds_Initial
                holder.itemView.findViewById<TextView>(R.id.columnTv3)
                    .text = APP_Odds_Ongoing

                // 无数据提示
                holder.itemView.findViewById<TextView>(R.id.noDataTv).text = NO_DATA
                // A null or empty indexItem.l shows the no-data text and skips the nested list
                // entirely, without creating its adapter or pushing data to it.
                if (indexItem.l.isNullOrEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.noDataTv).visibility =
                        View.VISIBLE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.noDataTv).visibility =
                        View.GONE
                    var realtimeIndexAdapter =
                        holder.itemView.findViewById<MyInnerRecyclerView>(R.id.realtimeIndexIngListRv)?.adapter
                    // The adapter is rebuilt when it is missing or of another type, which
                    // guarantees an OddsListAdapter for the setData call below.
                    if(realtimeIndexAdapter == null || realtimeIndexAdapter !is OddsListAdapter) {
                        // 初始化列表
                        val realtimeIndexfingLm = FullyLinearLayoutManager(
                            holder.itemView.findViewById<MyInnerRecyclerView>(R.id.realtimeIndexIngListRv)?.context
                        )
                        realtimeIndexfingLm.orientation = RecyclerView.VERTICAL
                        holder.itemView.findViewById<MyInnerRecyclerView>(R.id.realtimeIndexIngListRv)?.let {
                            it.layoutManager = realtimeIndexfingLm
                        }
                        realtimeIndexAdapter =
                            OddsListAdapter(holder.itemView.findViewById<MyInnerRecyclerView>(R.id.realtimeIndexIngListRv)?.context!!)
                        holder.itemView.findViewById<MyInnerRecyclerView>(R.id.realtimeIndexIngListRv)?.let { it.adapter = realtimeIndexAdapter }
                    }
                    // The local variable is smart-cast to OddsListAdapter here, since both paths
                    // through the check above leave it as one.
                    realtimeIndexAdapter.setData(indexItem.l)
                }
            }

        }

    }


}
